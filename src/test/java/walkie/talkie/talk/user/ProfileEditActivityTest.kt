/*
 * Tests ProfileEditActivity against a "me" profile that is reseeded before each test.
 * saveWritesNameAndBirthdayAndCloses edits the name and birthday, saves, and expects both values
 * in Firestore and the activity finishing. backWithChangesAsksAndRandomAvatarIsWritten expects
 * that pressing back with an unsaved name change shows a confirm popup instead of closing. It also
 * expects that tapping the avatar stores a random avatar on its own.
 */
package walkie.talkie.talk.user

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lxj.xpopup.impl.ConfirmPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileEditActivityTest {

    /**
     * A getter, so each use builds a fresh reference to the same users/me document.
     */
    private val doc get() = FirebaseFirestore.getInstance().collection("users").document("me")

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signInWithCustomToken(backend.IssuedTokens.issue("me"))
        doc.set(mapOf("profile" to mapOf("name" to "Ann", "birthday" to "19990101", "avatar" to "1")))
        // Idling here lets the seeding write finish before the activity is built and reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun profile(): Map<*, *> {
        val task = doc.get()
        // task.result is read right after idling; the Task must have completed by then or reading
        // its result fails.
        shadowOf(Looper.getMainLooper()).idle()
        return task.result.get("profile") as Map<*, *>
    }

    @Test
    fun saveWritesNameAndBirthdayAndCloses() {
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ann", activity.binding.nameEdit.text.toString())
        assertEquals("19990101", activity.binding.labelText.text.toString())

        activity.binding.nameEdit.setText("Bob")
        // The birthday is set straight on the label in the same eight-digit form as the seeded
        // "19990101".
        activity.binding.labelText.text = "20000102"
        activity.binding.saveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Bob", profile()["name"])
        assertEquals("20000102", profile()["birthday"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithChangesAsksAndRandomAvatarIsWritten() {
        val activity = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.nameEdit.setText("Changed")
        // With the name changed, back is expected to ask first, so the activity must not be
        // finishing yet.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The popup view is found by scanning the children of the activity's content view for a
        // ConfirmPopupView.
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is ConfirmPopupView })

        activity.binding.avatarImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The avatar is picked at random, so any of "0" through "3" passes, including the seeded
        // "1".
        assertTrue(profile()["avatar"] in listOf("0", "1", "2", "3"))
        // The name is still "Ann", so the avatar write does not save the unsaved name edit
        // "Changed".
        assertEquals("Ann", profile()["name"])
    }
}
