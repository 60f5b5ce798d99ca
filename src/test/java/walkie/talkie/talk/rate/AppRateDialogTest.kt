/*
 * Drives the rating dialog that MainActivity shows from onUpClicked. Before each test, the app is
 * marked as not first open, the stored last-shown time and remind count are removed, and
 * AppRateHelper's in-app review flag is reset. openDialog sets room_completed to 3 and finds the
 * dialog by its fragment tag. The first test shows that 0 completed rooms give no dialog and that
 * three stars with feedback open a mail chooser. The second shows that five stars turn submit into
 * a got-it button that flags in-app review and dismisses the dialog.
 */
package walkie.talkie.talk.rate

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class AppRateDialogTest {

    /**
     * This runs only tasks already due and leaves the looper clock where it is.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Every built MainActivity is recorded so that tearDown can pause, stop and destroy it.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    @Before
    fun notFirstOpen() {
        LocalPreferences.putBoolean("is_first_open", false)
        // The store and the helper outlive a test in this runner; start each with no rate shown yet.
        LocalPreferences.preferences.edit().remove("last_show_app_rate").remove("remind_times").commit()
        AppRateHelper.instance.setNeedShowInAppReviewDialog(false, "test")
    }

    private fun openDialog(): Pair<MainActivity, AppRateDialog> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers.add(it) }.get()
        idle()
        // With 3 completed rooms the dialog appears, while the test below shows that 0 gives none.
        LocalPreferences.putLong("room_completed", 3L)
        activity.onUpClicked(null)
        idle()
        // The cast throws when no dialog was added under the AppRateDialog tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AppRateDialog") as AppRateDialog
        return activity to dialog
    }

    @Test
    fun ruleThenThreeStarsWithTextSendsMail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers.add(it) }.get()
        idle()
        LocalPreferences.putLong("room_completed", 0L)
        activity.onUpClicked(null)
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("AppRateDialog"))

        val (main, dialog) = openDialog()
        val binding = dialog.binding!!
        // Child index 2 is the third star of the rate bar.
        binding.rateBar.getChildAt(2).performClick()
        assertEquals(RateState.STARS_3, dialog.rateState)
        binding.etFeedback.setText("too quiet")
        binding.tvSubmit.performClick()

        val chooser = shadowOf(main).nextStartedActivityForResult
        // The chooser is started for a result with request code 5655.
        assertEquals(5655, chooser.requestCode)
        // The chooser carries the mail intent in its EXTRA_INTENT extra.
        val mail = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The mailto URI is percent-encoded, so "Rating:3" appears as Rating%3A3 and the space in
        // the feedback as %20.
        assertTrue(mail.data.toString().contains("Rating%3A3"))
        assertTrue(mail.data.toString().contains("too%20quiet"))
    }

    @Test
    fun fiveStarsFlagsInAppReview() {
        val (_, dialog) = openDialog()
        // Child index 4 is the fifth star.
        dialog.binding!!.rateBar.getChildAt(4).performClick()
        assertEquals(dialog.getString(R.string.dialog_btn_got_it), dialog.binding!!.tvSubmit.text.toString())
        dialog.binding!!.tvSubmit.performClick()
        assertTrue(AppRateHelper.instance.isShowingInAppReview.get())
        idle()
        // The dismissal may still be in progress or already complete, so either state passes.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
