/*
 * Robolectric tests of the main walkie screen, run against Firestore and
 * TestWalkieApplication.backend. They cover joining and leaving by typed name, switching channels,
 * and the list order with up/down stepping. They also cover the user limit under the
 * language-suffixed name, secret-channel masking, deep links, push-to-talk and a denied mic. Tests
 * seed channel and user documents, then launch from the launcher intent. They drive the screen
 * through text, clicks and engine callbacks on app.rtcEventHandler. They then wait on Firestore
 * tasks and on the per-channel backend event lists.
 */
package walkie.talkie.talk

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.android.gms.tasks.Task
import io.agora.rtc.IRtcEngineEventHandler
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import walkie.talkie.talk.base.TestWalkieApplication
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.event.ChannelEvent
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.RxBus
import walkie.talkie.talk.utils.StringListPreferences

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as WalkieApplication
    private lateinit var activity: MainActivity
    /**
     * Nullable so tearDown also works when a test failed before launching.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun setUp() {
        LocalPreferences.putBoolean("is_first_open", false)
        LocalPreferences.setLanguage("en")
        // Drops the stored English default channel so a value from an earlier test does not carry
        // over.
        LocalPreferences.preferences.edit().remove("default_channel_en").commit()
        // No recent secret channels from earlier tests (they head the channel list).
        StringListPreferences.preferences.edit().clear().commit()
        // The rate prompt (another screen's job) is kept away: it was "just shown".
        LocalPreferences.putLong("last_show_app_rate", System.currentTimeMillis())
    }

    @After
    fun tearDown() {
        // The activity goes through its full teardown, and idle runs what that posts, before the
        // preferences are reset.
        controller?.pause()?.stop()?.destroy()
        idle()
        LocalPreferences.putBoolean("premium_user", false)
        // g_user_limit is set only by limitIsCheckedUnderTheSuffixedName; removing it keeps the
        // limit out of other tests.
        LocalPreferences.preferences.edit().remove("g_user_limit").commit()
    }

    /** Starts the app from its launcher intent, as a user does. */
    private fun launch(micGranted: Boolean = true): MainActivity {
        // Bluetooth is always granted; only the mic is switched, so micDenied_showsHintAndAsks can
        // test the denied path.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        if (micGranted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(launch)
    }

    private fun start(intent: android.content.Intent): MainActivity {
        // setup() takes the activity through create, start, postCreate, resume and visible, in
        // that order, before idle runs what they posted.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller!!.get()
        idle()
        return activity
    }

    /**
     * Advances the main looper's clock 600 ms, running delayed UI work posted within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Gives idle to the two-argument waitFor as the step run between checks of condition.
     */
    private fun waitFor(condition: () -> Boolean) = waitFor(::idle, condition)

    /**
     * Waits for a Firestore task to finish and returns its result. result throws if the task
     * failed, so a failed read or write fails the test.
     */
    private fun <T> done(task: Task<T>): T {
        waitFor { task.isComplete }
        return task.result
    }

    /**
     * Seeds a channel document with its name and user_count and blocks until the write completes.
     */
    private fun channel(name: String, count: Long) =
        done(db.collection("channels").document(name).set(mapOf("name" to name, "user_count" to count)))

    private fun typeAndDone(text: String) {
        activity.binding.channelInput.setText(text)
        activity.binding.channelInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Depth-first search of the view tree for the first Button whose text matches; null if none
     * does.
     */
    private fun button(text: String, view: View = activity.binding.root): View? = when (view) {
        is Button -> view.takeIf { it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(text, view.getChildAt(it)) }
        else -> null
    }

    private fun status() = activity.binding.statusText.text.toString()

    /**
     * Reads status.currentChannel from the signed-in user's document; null when that document has
     * no status map.
     */
    private fun userStatusChannel(): Any? {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        return (done(db.collection("users").document(uid).get()).get("status") as Map<*, *>?)?.get("currentChannel")
    }

    /**
     * assertEquals on the indicator relies on PorterDuffColorFilter comparing colour and mode, so
     * the expected filter is built the same way.
     */
    private fun filter(colorRes: Int) = PorterDuffColorFilter(ContextCompat.getColor(activity, colorRes), PorterDuff.Mode.SRC_ATOP)

    @Test
    fun joinByTypedName_showsCountReportsAndNotifies_thenLeaves() {
        // Seeded at 3, so the joining user should raise the shown count to 4.
        channel("ROOM", 3)
        // The signed-in user's document, as the heartbeat would have written it.
        done(db.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(mapOf("status" to mapOf("currentChannel" to ""))))
        launch()
        assertEquals("Disconnected", status())

        // Typed in lower case; the field then reads ROOM, so the name is upper-cased before the
        // join.
        typeAndDone("room")
        idle()

        assertEquals("ROOM", activity.binding.channelInput.text.toString())
        assertEquals("Connected", status())
        // The backend counts the joining user in.
        waitFor { activity.binding.userCountText.text.toString() == "4" }
        // channelEvents records, per channel name, the backend calls in order; here exactly one
        // enterChannel.
        waitFor { TestWalkieApplication.backend.channelEvents["ROOM"] == listOf("enterChannel") }
        waitFor { userStatusChannel() == "ROOM" }
        // The foreground service shows its "connected" notification while in the channel.
        val started = shadowOf(app).nextStartedService
        assertEquals(CustomRecorderService::class.java.name, started.component!!.className)
        // Robolectric only records the start request, so the service is created and started by
        // hand to get its notification.
        Robolectric.buildService(CustomRecorderService::class.java, started).create().startCommand(0, 1)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("connected", shadowOf(nm).getNotification(153).channelId)

        // button() matches visible text, so this depends on the English label Leave set up in
        // setUp.
        button("Leave")!!.performClick()
        idle()

        assertEquals("Disconnected", status())
        // A stop request for the same service follows the leave.
        assertEquals(CustomRecorderService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        waitFor { TestWalkieApplication.backend.channelEvents["ROOM"] == listOf("enterChannel", "leaveChannel") }
        // The status written on leave no longer names the channel.
        waitFor { userStatusChannel() == "" }
    }

    @Test
    fun switchChannels_whileConnected() {
        launch()
        typeAndDone("FIRST")
        idle()
        assertEquals("Connected", status())

        // A channel event (as from a user card) switches the engine channel.
        RxBus.instance.post(ChannelEvent("SECOND"))
        idle()
        assertEquals("Connected", status())
        assertEquals("SECOND", activity.binding.channelInput.text.toString())

        // A list pick while connected leaves and joins the picked channel.
        val adapter = activity.binding.channelRecycler.adapter!!
        // Binds row 0 by hand. With no recent secret channels, that row is WALKIE, the first
        // default.
        val row = adapter.createViewHolder(activity.binding.channelRecycler, 0).also { adapter.bindViewHolder(it, 0) }
        row.itemView.performClick()
        idle()
        assertEquals("Connected", status())
        assertEquals("WALKIE", activity.binding.channelInput.text.toString())
        // SECOND shows an enter then a leave, so the pick switched channels rather than joining a
        // second one.
        assertEquals(listOf("enterChannel", "leaveChannel"), TestWalkieApplication.backend.channelEvents["SECOND"])

        button("Leave")!!.performClick()
        idle()
        assertEquals("Disconnected", status())
        // After Leave, the activity is no longer among the app's engine event handlers.
        assertFalse(app.rtcEventHandler.handlers.contains(activity))
    }

    @Test
    fun channelList_defaultsThenChannelsByUserCount_upDownAndPick() {
        // Two channels with different counts, to check the order after the defaults.
        channel("QUIET", 2)
        channel("BUSY", 9)
        launch()
        val adapter = activity.binding.channelRecycler.adapter!!
        val names = (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(activity.binding.channelRecycler, 0)
            adapter.bindViewHolder(holder, i)
            holder.itemView
        }
        val texts = names.map { it.findViewById<TextView>(R.id.channel_name).text.toString() }
        // The five default channels come first, in a fixed order.
        assertEquals(listOf("WALKIE", "TALKIE", "FRIENDS", "GAMING", "MUSIC"), texts.take(5))
        // BUSY (9 users) sits after the defaults and before QUIET (2), so the seeded channels
        // follow in falling user_count.
        assertTrue(texts.indexOf("BUSY") in 5 until texts.indexOf("QUIET"))
        // Each row shows its channel's user_count.
        assertEquals("9", names[texts.indexOf("BUSY")].findViewById<TextView>(R.id.user_count).text.toString())

        // Down from the start channel (not listed) goes to the first, then steps on; up steps back.
        button("Down")!!.performClick()
        assertEquals("WALKIE", activity.binding.channelInput.text.toString())
        button("Down")!!.performClick()
        assertEquals("TALKIE", activity.binding.channelInput.text.toString())
        button("Up")!!.performClick()
        assertEquals("WALKIE", activity.binding.channelInput.text.toString())

        // Picking a row joins it.
        names[texts.indexOf("BUSY")].performClick()
        idle()
        assertEquals("Connected", status())
        assertEquals("BUSY", activity.binding.channelInput.text.toString())
    }

    @Test
    fun tappingTheChannelField_showsTheListAndAPickJoins() {
        launch()
        // The list stays hidden until the field gets focus.
        assertFalse(activity.binding.channelRecycler.isShown)
        activity.binding.channelInput.requestFocus()
        idle()
        assertTrue(activity.binding.channelRecycler.isShown)

        // Child 0 is the first laid-out row, WALKIE, now that the list is shown.
        activity.binding.channelRecycler.getChildAt(0).performClick()
        idle()
        assertEquals("Connected", status())
        assertEquals("WALKIE", activity.binding.channelInput.text.toString())
        // A pick joins the channel and also hides the list again.
        assertFalse(activity.binding.channelRecycler.isShown)

        // While connected, tapping the field again and leaving it without typing keeps the channel.
        activity.binding.channelInput.clearFocus()
        activity.binding.channelInput.requestFocus()
        idle()
        assertEquals("Connected", status())
        activity.binding.channelInput.clearFocus()
        idle()
        assertEquals("WALKIE", activity.binding.channelInput.text.toString())
    }

    @Test
    fun unseededChannel_getsItsDocumentCountAndCasters() {
        launch()
        // No document exists for UNSEEDED, so a count of 1 means the joining user alone.
        typeAndDone("UNSEEDED")
        waitFor { activity.binding.userCountText.text.toString() == "1" }
        // The uid 43 user document is written before the engine reports uid 43 as speaking, so the
        // strip has a profile to show.
        done(db.collection("users").document("u43").set(mapOf("profile" to mapOf("uidInt" to 43, "name" to "Bo"))))
        app.rtcEventHandler.onAudioVolumeIndication(arrayOf(IRtcEngineEventHandler.AudioVolumeInfo().apply { uid = 43; volume = 80 }), 80)
        waitFor { activity.binding.liveCasterList.adapter!!.itemCount == 1 }

        button("Leave")!!.performClick()
        // After Leave, the document's user_count falls back to 0 and its name is kept.
        waitFor { done(db.collection("channels").document("UNSEEDED").get()).getLong("user_count") == 0L }
        assertEquals("UNSEEDED", done(db.collection("channels").document("UNSEEDED").get()).get("name"))
    }

    @Test
    fun pushToTalk_rolesIndicatorSpeakersAndCasterStrip() {
        channel("PTT", 1)
        launch()
        typeAndDone("PTT")
        idle()
        // The local user's numeric id, expected as the only speakers entry while talking.
        val me = LocalPreferences.getUser()!!.uidInt
        val talk = activity.binding.talkButton

        // A raw ACTION_DOWN on the talk button starts talking; the ACTION_UP below stops it.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
        // Role 1: the indicator turns white and the user is written as a speaker.
        assertEquals(filter(R.color.white), activity.binding.talkingIndicator.colorFilter)
        // Firestore returns the numbers in speakers as Long, so each is converted before comparing
        // with the Int id.
        waitFor { (done(db.collection("channels").document("PTT").get()).get("speakers") as List<*>?)?.map { (it as Number).toInt() } == listOf(me) }

        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        // Releasing the button turns the indicator back to colorG.
        assertEquals(filter(R.color.colorG), activity.binding.talkingIndicator.colorFilter)

        // A remote user heard by the engine joins the speakers and the live-caster strip.
        done(db.collection("users").document("u42").set(mapOf("profile" to mapOf("uidInt" to 42, "name" to "Ann"))))
        app.rtcEventHandler.onAudioVolumeIndication(arrayOf(IRtcEngineEventHandler.AudioVolumeInfo().apply { uid = 42; volume = 80 }), 80)
        waitFor { activity.binding.liveCasterList.adapter!!.itemCount == 1 }
        // An empty volume report empties the strip, so casters stay listed only while the engine
        // reports them.
        app.rtcEventHandler.onAudioVolumeIndication(arrayOf(), 0)
        waitFor { activity.binding.liveCasterList.adapter!!.itemCount == 0 }
    }

    @Test
    fun limitIsCheckedUnderTheSuffixedName() {
        // Under German, the typed CROWD and ROOMY are looked up as CROWD_DE and ROOMY_DE.
        LocalPreferences.setLanguage("de")
        // With a limit of 20, CROWD_DE at 20 counts as full and ROOMY_DE at 19 still has room, so
        // reaching the limit is enough to refuse.
        LocalPreferences.putLong("g_user_limit", 20L)
        channel("CROWD_DE", 20)
        channel("ROOMY_DE", 19)
        launch()
        typeAndDone("CROWD")
        // The full message shows at once, then gives way to Disconnected after idle.
        assertEquals("This channel is full", status())
        idle()
        assertEquals("Disconnected", status())
        // No backend call at all is made for the full channel.
        assertEquals(null, TestWalkieApplication.backend.channelEvents["CROWD_DE"])

        typeAndDone("ROOMY")
        idle()
        assertEquals("Connected", status())
        waitFor { TestWalkieApplication.backend.channelEvents["ROOMY_DE"] == listOf("enterChannel") }

        // The engine dropping the connection (3 -> 1) shows the disconnected controls.
        app.rtcEventHandler.onConnectionStateChanged(1, 0)
        idle()
        // The talk button is no longer activated once the engine reports the drop.
        assertFalse(activity.binding.talkButton.isActivated)
    }

    @Test
    fun secretChannel_isMaskedAndShortCodeDoesNotCrash() {
        launch()
        // A name starting with an underscore is shown masked, with the lock icon.
        RxBus.instance.post(ChannelEvent("_SECRET12"))
        idle()
        idle()
        assertEquals("Connected", status())
        // SECRET12 keeps its first two characters, followed by six asterisks.
        assertEquals("SE******", activity.binding.channelInput.text.toString())
        assertTrue(activity.binding.lockIcon.isShown)
        RxBus.instance.post(ChannelEvent("_S"))
        idle()
        // A one-character code keeps that character and still gets six asterisks.
        assertEquals("S******", activity.binding.channelInput.text.toString())
    }

    @Test
    fun deepLinkChannel_joinsInTheLinksLanguage() {
        LocalPreferences.setLanguage("de")
        // The link names party with ln=de, so the join goes to PARTY_DE while the field shows
        // PARTY.
        val uri = android.net.Uri.parse("https://walkie.example/join?channel=party&ln=de")
        // start is called directly here rather than through launch, so the permissions are granted
        // by hand.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        start(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
        waitFor { status() == "Connected" }
        assertEquals("PARTY", activity.binding.channelInput.text.toString())
        waitFor { TestWalkieApplication.backend.channelEvents["PARTY_DE"] == listOf("enterChannel") }

        // An English link joins the English channel, whatever the app's language.
        controller!!.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://walkie.example/join?channel=party&ln=en")))
        waitFor { TestWalkieApplication.backend.channelEvents["PARTY"] == listOf("enterChannel") }
    }

    @Test
    fun micDenied_showsHintAndAsks() {
        launch(micGranted = false)
        typeAndDone("NOMIC")
        // Without the mic, the join does not happen and a RECORD_AUDIO request is made.
        assertEquals("Disconnected", status())
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // The denial is delivered by hand, with request code 16 and result -1, which is
        // PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(16, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(-1))
        assertTrue(activity.binding.hintLayout.isShown)
        // The activity never registers with the engine's event handler.
        assertFalse(app.rtcEventHandler.handlers.contains(activity))
    }
}
