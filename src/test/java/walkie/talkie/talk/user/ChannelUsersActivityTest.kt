/*
 * Tests ChannelUsersActivity under Robolectric with Firestore and Firebase Auth. The tests cover
 * its talking, listening, followed and admin lists, the mute, follow and block actions in each
 * row's menu, and its share buttons. The top-level helpers seed user documents, sign in, read
 * documents back, flush the main looper, and find rows or texts by what is visibly shown. Almost
 * every action that starts async work is followed by idle(), so listeners and callbacks finish
 * before the assertions run. setUp signs in as "me", seeds three users in ROOM, writes the
 * channel's user_list and joins the engine as uid 100, so every test starts connected.
 */
package walkie.talkie.talk.user

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageManager
import walkie.talkie.talk.base.WalkieApplication
import java.io.File

/** Records the playback volumes the app sets on the voice engine stand-in. */
@Implements(RtcEngine::class)
class ShadowRtcEngineVolumes {
    /**
     * Stores the last volume set for each uid and returns 0, so the activity gets a success code
     * and the mute test can read the value back.
     */
    @Implementation
    fun adjustUserPlaybackSignalVolume(uid: Int, volume: Int): Int {
        volumes[uid] = volume
        return 0
    }

    companion object {
        /**
         * This map is static and is never cleared, so values from one test remain in later tests
         * until they are overwritten.
         */
        val volumes = HashMap<Int, Int>()
    }
}

/**
 * Runs the tasks queued on the paused main looper, so Firestore callbacks and click handlers
 * finish before the next step.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun putUser(uid: String, uidInt: Int, name: String, channel: String = "") {
    // The write is not awaited here, so the caller must idle before reading the document back.
    FirebaseFirestore.getInstance().collection("users").document(uid).set(
        mapOf(
            "profile" to mapOf("uid" to uid, "uidInt" to uidInt, "name" to name),
            "status" to mapOf("online" to true, "currentChannel" to channel)
        )
    )
}

fun signIn(uid: String) {
    // Idling after sign-in sets the auth state before setUp writes any documents.
    FirebaseAuth.getInstance().signInWithCustomToken(backend.IssuedTokens.issue(uid))
    idle()
}

/** The document at "users/me/following/u1"-like paths, read now. */
fun doc(path: String): DocumentSnapshot {
    // The path alternates collection and document ids, so "users/me/following/u1" resolves to
    // users, me, following, u1; a path with an odd number of segments throws on parts[i + 1].
    val parts = path.split("/")
    var ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1])
    for (i in 2 until parts.size step 2) ref = ref.collection(parts[i]).document(parts[i + 1])
    val task = ref.get()
    idle()
    // The get has to finish on the looper before result is read, because Task.getResult throws on
    // a task that has not completed.
    return task.result
}

/** The visible texts under a view, in order. */
fun texts(view: View): List<String> = when {
    // A hidden parent contributes nothing, even when its children are marked VISIBLE.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Walks depth-first in child index order, so texts come out in layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the visible TextView with this text under root. */
fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // The !! makes the test fail here when no visible view shows the text.
    find(root)!!.performClick()
    idle()
}

/** Snapchat and TikTok installed: their share activities take ACTION_SEND. */
fun installSnapchatAndTiktok(pm: ShadowPackageManager) {
    // Each pair is a package and an optional MIME type; the second package gets an ACTION_SEND
    // filter with no data type.
    for ((pkg, type) in listOf("com.snapchat.android" to "text/plain", "com.zhiliaoapp.musically" to null)) {
        val component = ComponentName(pkg, "$pkg.Share")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND).apply {
            // CATEGORY_DEFAULT is needed because implicit startActivity calls only match filters
            // that declare it.
            addCategory(Intent.CATEGORY_DEFAULT)
            type?.let { addDataType(it) }
        })
    }
}

fun RecyclerView.row(name: String): View {
    // RecyclerView creates row views only after measure and layout, so this step gives it a fixed
    // 1080 by 4000 area.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    // first throws when no laid-out row contains the name.
    return (0 until childCount).map { getChildAt(it) }.first { name in texts(it) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRtcEngineVolumes::class], instrumentedPackages = ["io.agora.rtc"])
class ChannelUsersActivityTest {

    /**
     * The getter reads the engine again on every access, and the !! fails if the application holds
     * no engine.
     */
    private val engine get() = (RuntimeEnvironment.getApplication() as WalkieApplication).rtcEngine!!

    @Before
    fun setUp() {
        signIn("me")
        putUser("me", 100, "Me", "ROOM")
        putUser("u1", 101, "Talker", "ROOM")
        putUser("u2", 102, "Listener", "ROOM")
        // The Firestore stand-in keeps documents across tests.
        for (c in listOf("following", "followers")) FirebaseFirestore.getInstance().collection("users").document("me").collection(c).document("u1").delete()
        FirebaseFirestore.getInstance().collection("channels").document("ROOM")
            .set(mapOf("user_list" to listOf(100, 101, 102)))
        // Joins as 100, the same uidInt as "me"; closesWhenNotConnected reverses this by leaving
        // the channel.
        engine.joinChannel(null, "ROOM", null, 100)
        idle()
    }

    /**
     * Passing 101 in talking_users marks Talker as speaking when the activity opens, so Talker
     * shows in the talking list and the other users show as listeners.
     */
    private fun open(channel: String = "ROOM"): ChannelUsersActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelUsersActivity::class.java)
            .putExtra("channel", channel)
            .putIntegerArrayListExtra("talking_users", arrayListOf(101))
        val activity = Robolectric.buildActivity(ChannelUsersActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun listsUsersAndMutesFollowsBlocksFromTheRowMenu() {
        val activity = open()
        assertEquals(listOf("Talker"), activity.talkingAdapter.users.map { it.profile?.name })
        assertEquals(listOf("Me", "Listener"), activity.listenAdapter.users.map { it.profile?.name })

        // Mute: the confirm popup sets the volume to 0 and the mute list shows it.
        clickMenu(activity, activity.binding.memberList, "Listener", "Mute")
        activity.findViewById<View>(walkie.talkie.talk.R.id.confirm).performClick()
        idle()
        assertEquals(0, ShadowRtcEngineVolumes.volumes[102])
        // Each entry is converted through Number to Long, so the check holds whatever integer type
        // the read returns.
        assertEquals(listOf(102L), (doc("users/me").get("muteList") as List<*>).map { (it as Number).toLong() })
        assertTrue("Muted" in texts(activity.binding.memberList.row("Listener")))
        clickMenu(activity, activity.binding.memberList, "Listener", "Unmute")
        // Unmute sets the playback volume back to 100 for uid 102.
        assertEquals(100, ShadowRtcEngineVolumes.volumes[102])
        assertEquals(emptyList<Any>(), doc("users/me").get("muteList"))

        // Follow: the following document is written.
        clickMenu(activity, activity.binding.guestList, "Talker", "Follow")
        assertTrue(doc("users/me/following/u1").exists())
        clickMenu(activity, activity.binding.guestList, "Talker", "Unfollow")
        assertFalse(doc("users/me/following/u1").exists())

        // Block: the block popup writes the block list.
        clickMenu(activity, activity.binding.guestList, "Talker", "Block")
        activity.findViewById<View>(walkie.talkie.talk.R.id.userBlockButton).performClick()
        idle()
        assertEquals(listOf("u1"), doc("users/me").get("blockList"))
        clickMenu(activity, activity.binding.guestList, "Talker", "Unblock")
        assertEquals(emptyList<Any>(), doc("users/me").get("blockList"))
    }

    /**
     * Taps the row's more_icon, then searches the whole window for the menu item by its text.
     */
    private fun clickMenu(activity: ChannelUsersActivity, list: RecyclerView, name: String, item: String) {
        list.row(name).findViewById<View>(walkie.talkie.talk.R.id.more_icon).performClick()
        idle()
        clickText(activity.window.decorView, item)
    }

    @Test
    fun listsTakeEveryBatchAndFollowRtcEventsAndMutualFollows() {
        // 14 users in the channel (more than one whereIn batch of 10), u1 talking.
        for (i in 0 until 12) putUser("b$i", 140 + i, "Big$i", "BIG")
        FirebaseFirestore.getInstance().collection("channels").document("BIG")
            .set(mapOf("user_list" to listOf(100, 101) + (140 until 152)))
        // u1 and I follow each other: u1 is in the followed list.
        val users = FirebaseFirestore.getInstance().collection("users")
        users.document("me").collection("following").document("u1").set(mapOf("updatedAt" to 1))
        users.document("me").collection("followers").document("u1").set(mapOf("createdAt" to 1))
        val activity = open("BIG")
        // u1 is missing from the listeners because talking_users marks it as speaking.
        assertEquals(listOf("Me") + (0 until 12).map { "Big$it" }, activity.listenAdapter.users.map { it.profile?.name })
        // The followed list fills only after the followers snapshot starts a second fetch for
        // following, which one idle may not finish, so the test polls for up to 5 seconds, idling
        // every 20 ms.
        val end = System.currentTimeMillis() + 5000
        while (activity.followedAdapter.users.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertEquals(listOf("Talker"), activity.followedAdapter.users.map { it.profile?.name })
        // The admin list is expected to be visible in this state, with the followed list already
        // filled.
        assertTrue(activity.binding.adminList.isVisible)

        // b0 starts talking, u1 leaves.
        val rtc = (RuntimeEnvironment.getApplication() as WalkieApplication).rtcEventHandler
        // A volume of 50 for uid 140 marks Big0 as talking, and it is appended after Talker.
        rtc.onAudioVolumeIndication(arrayOf(IRtcEngineEventHandler.AudioVolumeInfo().apply { uid = 140; volume = 50 }), 50)
        idle()
        assertEquals(listOf("Talker", "Big0"), activity.talkingAdapter.users.map { it.profile?.name })
        // Taking uid 101 offline removes Talker from the talking list.
        rtc.onUserOffline(101, 0)
        idle()
        assertEquals(listOf("Big0"), activity.talkingAdapter.users.map { it.profile?.name })

        // u1 stops following me: the followed list empties and its poll stops, so it can't refill it.
        users.document("me").collection("followers").document("u1").delete()
        // The now-empty followers snapshot takes ChannelFollowersListener's else branch, which
        // disposes the subscription, sets it to null and clears the followed list.
        idle()
        assertEquals(emptyList<Any>(), activity.followedAdapter.users)
        assertNull(activity.subscription)
    }

    @Test
    fun smsShareButtonSendsTheChannelLink() {
        val activity = open()
        activity.findViewById<View>(walkie.talkie.talk.R.id.kick_icon).performClick()
        idle()
        val sms = shadowOf(activity).nextStartedActivity
        // The link sits in the body URL-encoded, so "channel=ROOM" appears as channel%3DROOM.
        assertEquals("smsto:", sms.data.toString())
        assertTrue(sms.getStringExtra("sms_body")!!.contains("channel%3DROOM"))
    }

    @Test
    fun whatsAppShareWithoutWhatsAppOpensTheChooser() {
        val activity = open()
        // As on a device: an app that isn't installed can't be started; the system chooser can.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        activity.findViewById<View>(walkie.talkie.talk.R.id.invite_icon).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The shared text is carried inside the chooser's EXTRA_INTENT, not on the chooser itself.
        assertTrue(started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("channel%3DROOM"))
    }

    @Test
    fun snapchatAndTiktokGetTheImagesTheyAreSent() {
        val activity = open()
        installSnapchatAndTiktok(shadowOf(activity.packageManager))
        activity.findViewById<View>(walkie.talkie.talk.R.id.action_icon).performClick()
        idle()
        val snap = shadowOf(activity).nextStartedActivity
        assertEquals("com.snapchat.android", snap.`package`)
        assertTrue(snap.getStringExtra(Intent.EXTRA_TEXT)!!.contains("channel%3DROOM"))
        // The sticker image must be written to disk and be non-empty before the share starts.
        assertTrue(File(snap.getStringExtra("snap.sticker.path")!!).length() > 0)
        activity.findViewById<View>(walkie.talkie.talk.R.id.invite_tiktok).performClick()
        idle()
        val paths = shadowOf(activity).nextStartedActivity.getStringArrayListExtra("tiktok.share.image_paths")!!
        // Two image files are expected, and each must exist with content.
        assertEquals(2, paths.size)
        assertTrue(paths.all { File(it).length() > 0 })
    }

    @Test
    fun closesWhenNotConnected() {
        // After leaving the channel, the activity is expected to finish during setup, even without
        // talking_users.
        engine.leaveChannel()
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelUsersActivity::class.java).putExtra("channel", "ROOM")
        val activity = Robolectric.buildActivity(ChannelUsersActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
