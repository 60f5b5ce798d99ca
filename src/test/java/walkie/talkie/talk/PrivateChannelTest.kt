/*
 * Tests the channel sheet that MainActivity opens from its private button: joining a secret
 * channel by code, creating a secret channel after an ad or as a premium user, and creating a
 * global channel. It also covers keeping the channel on back, the share dialog's targets, and the
 * rules for codes and links. setUp clears preferences, grants microphone and Bluetooth
 * permissions, writes a profile for the user and starts MainActivity in touch mode; tearDown
 * destroys it and the RtcEngine. A test counts the channel as joined when the engine's connection
 * state reads 3, and it uses waitFor for joins that finish later.
 */
package walkie.talkie.talk

import android.Manifest
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.google.firebase.firestore.FirebaseFirestore
import io.agora.rtc.RtcEngine
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import walkie.talkie.talk.base.TestPurchases
import walkie.talkie.talk.base.TestWalkieApplication
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.user.installSnapchatAndTiktok
import walkie.talkie.talk.utils.InviteCodeGenerator
import walkie.talkie.talk.utils.ShareHelper
import walkie.talkie.talk.views.ShareDialog

@RunWith(RobolectricTestRunner::class)
class PrivateChannelTest {

    /**
     * Kept so tearDown can take the same MainActivity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        LocalPreferences.preferences.edit().clear().commit()
        // is_first_open is set after the clear, so every test starts as a returning user rather
        // than a first open.
        LocalPreferences.putBoolean("is_first_open", false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        // A user with a profile: MainActivity loads it at start (a new user's first join opens the share dialog).
        FirestoreUserQueries.getUserDocument()!!
            .set(mapOf("profile" to mapOf("name" to "me")))
        // A phone's screen is in touch mode, as the user taps it (Robolectric's default graphics start without it).
        Instrumentation().setInTouchMode(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Runs the start-up work MainActivity posted, such as loading the profile written above,
        // before any test taps.
        idle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        LocalPreferences.preferences.edit().clear().commit()
        BillingClient.testClearPurchases()
        // The engine is a process singleton: without this the next test's Application gets this one's engine and handler.
        RtcEngine.destroy()
    }

    /**
     * Unlike a plain idle, this moves the clock 2 s, so delayed posts within that span also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Hands this class's 2-second idle to the shared waitFor as the step it repeats between checks
     * of the condition.
     */
    private fun waitFor(condition: () -> Boolean) = waitFor(::idle, condition)

    /**
     * Returns null when the id is absent, which the tests use to prove the sheet or popup has been
     * dismissed.
     */
    private fun <T : View> view(id: Int): T? = activity.findViewById(id)

    private fun openSheet() {
        activity.binding.privateButton.performClick()
        idle()
    }

    private fun joined() = activity.rtcEngine.connectionState == 3

    private fun enterCode(code: String) {
        view<EditText>(R.id.secret_join_edt)!!.setText(code)
        view<View>(R.id.secret_join_button)!!.performClick()
        idle()
    }

    /**
     * A chooser carries the real share intent in EXTRA_INTENT, while an SMS intent puts its text
     * in sms_body instead of EXTRA_TEXT; nextStartedActivity also removes the intent from the
     * queue.
     */
    private fun startedText(): String = shadowOf(activity).nextStartedActivity.let {
        val inner = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it
        inner.getStringExtra(Intent.EXTRA_TEXT) ?: inner.getStringExtra("sms_body")!!
    }

    @Test
    fun emptyOrWrongCodeShowsErrorAndJoinsNothing() {
        openSheet()
        val error = view<TextView>(R.id.secret_join_tv)!!
        assertFalse(error.isShown)
        // An empty code shows the error line that was hidden when the sheet opened.
        enterCode("")
        assertTrue(error.isShown)
        enterCode("nosuchco")
        // Typed letters are upper-cased in the field, and an unknown code still shows the error
        // and leaves the join button on screen.
        assertEquals("NOSUCHCO", view<EditText>(R.id.secret_join_edt)!!.text.toString())
        assertTrue(error.isShown)
        assertFalse(joined())
        assertTrue(view<View>(R.id.secret_join_button)!!.isShown)
    }

    @Test
    fun existingCodeJoinsTheSecretChannelMasked() {
        // The secret is stored under the code with a leading underscore; the code is typed in
        // lower case below and still matches.
        FirebaseFirestore.getInstance().collection("secrets").document("_ABCDEFGH").set(mapOf("user_count" to 1L))
        openSheet()
        enterCode("abcdefgh")
        waitFor { joined() }
        // The channel field shows the first two characters of the code and hides the other six as
        // asterisks, and the join button is gone because the sheet closed.
        assertEquals("AB******", activity.binding.channelInput.text.toString())
        assertTrue(activity.binding.lockIcon.isShown)
        assertNull(view(R.id.secret_join_button))
    }

    @Test
    fun createSecretAfterRewardedAdShowsCodeAndShares() {
        openSheet()
        view<View>(R.id.secret_join_create_secret_tv)!!.performClick()
        // The stand-in ad loads, shows and closes; closing it creates the code.
        waitFor { joined() }
        // The created code is read from the QR panel; its first two letters must match the masked
        // channel name, so a code starting with KP shows KP******.
        val code = view<TextView>(R.id.channel_qr_code_source)!!.text.toString()
        assertEquals(8, code.length)
        assertEquals("${code.take(2)}******", activity.binding.channelInput.text.toString())

        // Clears starts from earlier steps, so the next started activity is the share chooser.
        shadowOf(activity).clearNextStartedActivities()
        (view<View>(R.id.channel_qr_code_source)!!.parent as View).findViewById<View>(R.id.share_button).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The message holds the code between spaces and, in the link, the URL-encoded
        // passcode=<code> parameter.
        assertTrue(text, text.contains(" $code ") && text.contains("passcode%3D$code"))
    }

    @Test
    fun premiumCreatesSecretWithoutAd() {
        // A subscribed user gets the code after a plain idle, with no waitFor for an ad to finish.
        TestPurchases.subscribe()
        openSheet()
        view<View>(R.id.secret_join_create_secret_tv)!!.performClick()
        idle()
        assertTrue(view<TextView>(R.id.channel_qr_code_source)!!.isShown)
    }

    @Test
    fun createGlobalJoinsIt_shortNameIgnored() {
        openSheet()
        val name = view<EditText>(R.id.secret_create_edt)!!
        name.setText("a")
        // A one-letter name is ignored: the sheet stays open with its name field still shown.
        view<View>(R.id.secret_create_join_tv)!!.performClick()
        idle()
        assertTrue(name.isShown)
        name.setText("room")
        view<View>(R.id.secret_create_join_tv)!!.performClick()
        waitFor { joined() }
        // The name is upper-cased and joined as a global channel, marked by the global label.
        assertEquals("ROOM", activity.binding.channelInput.text.toString())
        assertTrue(activity.binding.globalLabel.isShown)
    }

    private fun back() {
        // Both the key-down and key-up events are dispatched, as a real back press produces both.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    private fun createGlobal(name: String) {
        openSheet()
        view<EditText>(R.id.secret_create_edt)!!.setText(name)
        view<View>(R.id.secret_create_join_tv)!!.performClick()
        idle()
    }

    @Test
    fun backOnTheSheetAndTheSharePopupKeepsTheChannel() {
        createGlobal("room")
        waitFor { joined() }
        openSheet()
        // Back on the sheet only closes it; the channel stays connected under the same name.
        back()
        assertTrue(joined())
        assertEquals("Connected", activity.binding.statusText.text.toString())
        assertEquals("ROOM", activity.binding.channelInput.text.toString())

        openSheet()
        view<View>(R.id.secret_join_create_secret_tv)!!.performClick()
        waitFor { view<TextView>(R.id.channel_qr_code_source)?.isShown == true }
        val code = view<TextView>(R.id.channel_qr_code_source)!!.text.toString()
        // Back on the code popup removes it but keeps the new secret channel connected and masked.
        back()
        assertNull(view(R.id.channel_qr_code_source))
        assertEquals("Connected", activity.binding.statusText.text.toString())
        assertEquals("${code.take(2)}******", activity.binding.channelInput.text.toString())
        // The activity must still be registered with the application's RTC event handler after the
        // popups close.
        assertTrue((activity.application as WalkieApplication).rtcEventHandler.handlers.contains(activity))
    }

    @Test
    fun globalChannelFromTheSheetWhileConnected_joinsUnderTheLanguageSuffix() {
        // With the language set to German, a global channel is entered on the backend under its
        // name plus _DE.
        LocalPreferences.setLanguage("de")
        createGlobal("room")
        waitFor { joined() }
        createGlobal("lighthouse")
        // A second global channel created while already connected must produce exactly one
        // enterChannel for LIGHTHOUSE_DE, while the field shows the name without the suffix.
        waitFor { TestWalkieApplication.backend.channelEvents["LIGHTHOUSE_DE"] == listOf("enterChannel") }
        assertEquals("Connected", activity.binding.statusText.text.toString())
        assertEquals("LIGHTHOUSE", activity.binding.channelInput.text.toString())
    }

    @Test
    fun shareDialogSendsToEachTarget() {
        openSheet()
        view<EditText>(R.id.secret_create_edt)!!.setText("room")
        view<View>(R.id.secret_create_join_tv)!!.performClick()
        waitFor { joined() }
        idle()
        // A new user with a profile gets the share dialog on joining.
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        // The share dialog opened on its own when this user joined, as setUp gave the user a
        // profile.
        assertTrue(dialog.isShowing)
        installSnapchatAndTiktok(shadowOf(activity.packageManager))
        shadowOf(activity).clearNextStartedActivities()
        // Each tap reopens the dialog from the share button, taps one target and peeks at the
        // started intent without removing it, so startedText can read and remove it before the
        // next tap.
        fun tap(id: Int): Intent {
            activity.binding.shareButton.performClick()
            (ShadowDialog.getLatestDialog() as ShareDialog).findViewById<View>(id).performClick()
            idle()
            return shadowOf(activity).peekNextStartedActivity()
        }
        // The SMS target opens smsto: and sends the channel name followed by the room link.
        assertEquals("smsto:", tap(R.id.share_dialog_sms).data.toString())
        assertTrue(startedText().contains(" ROOM https://"))
        assertEquals("com.whatsapp", tap(R.id.share_dialog_whatsapp).`package`)
        assertTrue(startedText().contains("channel%3DROOM"))
        // The more target opens a system chooser whose message names the app.
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.share_dialog_more).action)
        assertTrue(startedText().contains("Walkie Talkie"))
        assertEquals("com.snapchat.android", tap(R.id.share_dialog_snapchat).`package`)
        assertTrue(startedText().contains("channel%3DROOM"))
        val tiktok = tap(R.id.share_dialog_tiktok)
        assertEquals("com.zhiliaoapp.musically", tiktok.`package`)
        // TikTok gets an image file written to disk, passed as the first path in its list, and
        // that file must not be empty.
        assertTrue(java.io.File(tiktok.getStringArrayListExtra("tiktok.share.image_paths")!![0]).length() > 0)
    }

    @Test
    fun codeAndLinkRules() {
        // Fifty codes sample the generator: each must have eight characters, and each character is
        // either A or from ALPHABET.
        repeat(50) {
            val code = InviteCodeGenerator.generateCode()
            assertEquals(8, code.length)
            assertTrue(code, code.all { it == 'A' || it in InviteCodeGenerator.ALPHABET })
        }
        // A secret id drops its underscore and becomes the passcode parameter, while a global name
        // becomes the channel parameter.
        assertTrue(ShareHelper.buildRoomLink("_ABCDEFGH").endsWith("?passcode=ABCDEFGH"))
        assertTrue(ShareHelper.buildRoomLink("ROOM").endsWith("?channel=ROOM"))
    }
}
