/*
 * Opens FollowsActivity for a user seeded in Firestore and checks its tabs, lists and user card
 * actions. setUp signs in a new uid and writes its profile. It adds twelve followed friends f0 to
 * f11, where only f0 is in channel PARTY8_DE, and three followers g1, g2 and f0. Because f0 is
 * also followed, only g1 and g2 lack a follow-back. openFromMain reaches the screen through
 * MainActivity's avatar tap and the intent it starts. pageList picks the recycler view of the
 * following (0) or followers (1) fragment, and row, clickText and doc come from this package. The
 * second test follows back, invites and joins a friend while in a channel, then blocks and
 * unblocks from the more menu.
 */
package walkie.talkie.talk.user

import android.Manifest
import android.view.View
import com.google.firebase.firestore.FirebaseFirestore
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
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.R
import walkie.talkie.talk.base.TestWalkieApplication
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class FollowsActivityTest {

    /**
     * A getter, so every use asks FirebaseFirestore for its instance at that moment.
     */
    private val users get() = FirebaseFirestore.getInstance().collection("users")
    // The Firestore stand-in keeps its documents across tests: each test is a new user.
    private val me = "fan" + System.nanoTime()

    @Before
    fun setUp() {
        signIn(me)
        putUser(me, 200, "Fan")
        // I follow 12 users (more than one whereIn batch); 2 users and f0 follow me.
        for (i in 0 until 12) {
            // The uid numbers run 210 to 221, and only f0 gets a channel.
            putUser("f$i", 210 + i, "Friend$i", if (i == 0) "PARTY8_DE" else "")
            users.document(me).collection("following").document("f$i").set(mapOf("updatedAt" to i))
        }
        for (uid in listOf("g1", "g2", "f0")) {
            // g1 and g2 get 231 and 232, and f0 is skipped because its profile was written above.
            if (uid != "f0") putUser(uid, 230 + uid.last().digitToInt(), "Fol$uid")
            users.document(me).collection("followers").document(uid).set(mapOf("createdAt" to 1))
        }
        idle()
    }

    private fun openFromMain(): FollowsActivity {
        // The flag is written before MainActivity is built, which takes the app past its
        // first-open path.
        LocalPreferences.putBoolean("is_first_open", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.binding.avatarImage.performClick()
        // The application's shadow holds the intent MainActivity started for the avatar tap.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Building from that intent gives FollowsActivity the same extras a real start would.
        val activity = Robolectric.buildActivity(FollowsActivity::class.java, next).setup().get()
        idle()
        return activity
    }

    private fun pageList(activity: FollowsActivity, page: Int) =
        activity.supportFragmentManager.fragments.first { if (page == 0) it is FollowingFragment else it is FollowerFragment }
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)

    @Test
    fun tabsCountAndListEveryoneAndFollowBack() {
        val activity = openFromMain()
        assertEquals("Fan", activity.binding.titleText.text.toString())
        // The titles are 12 following and 3 followers, with f0 counted among the followers.
        assertEquals(listOf("12 following", "3 followers"), activity.pagerAdapter!!.titles)
        val following = activity.supportFragmentManager.fragments.filterIsInstance<FollowingFragment>().single()
        // Names are compared as sets, so list order is free.
        assertEquals((0 until 12).map { "Friend$it" }.toSet(), following.adapter.users.map { it.profile?.name }.toSet())

        // g1 is not followed back: its follow-back button writes the following document.
        val row = pageList(activity, 1).row("Folg1")
        val followBack = row.findViewById<View>(R.id.dismiss_view)
        // The button shows only for a follower not followed back, and it is gone after the tap.
        assertEquals(View.VISIBLE, followBack.visibility)
        followBack.performClick()
        idle()
        assertTrue(doc("users/$me/following/g1").exists())
        assertEquals(View.GONE, pageList(activity, 1).row("Folg1").findViewById<View>(R.id.dismiss_view).visibility)
    }

    @Test
    fun userCardFollowsBackInvitesJoinsAndBlocks() {
        val activity = Robolectric.buildActivity(FollowsActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        // Card of g2 (a follower I don't follow): follow back.
        pageList(activity, 1).row("Folg2").performClick()
        idle()
        clickText(root, "Follow back")
        assertTrue(doc("users/$me/following/g2").exists())

        // Card of f0 (a friend in PARTY8_DE) while I'm connected: invite, then join.
        val engine = (RuntimeEnvironment.getApplication() as WalkieApplication).rtcEngine!!
        // Joining with uid 200, the number given to me in setUp, puts the user in ROOM, so the
        // card offers Invite.
        engine.joinChannel(null, "ROOM", null, 200)
        idle()
        pageList(activity, 0).row("Friend0").performClick()
        idle()
        clickText(root, "Invite")
        val invites = users.document("f0").collection("channelInvitationMsgs").get()
        idle()
        // Exactly one invitation is expected, and it must carry my uid.
        assertEquals(me, invites.result.documents.single().get("uid"))

        pageList(activity, 0).row("Friend0").performClick()
        idle()
        clickText(root, "Join")
        val join = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, join.component!!.className)
        // The main screen reads the link and joins the friend's channel, language and all.
        LocalPreferences.putBoolean("is_first_open", false)
        // Audio and Bluetooth permissions are granted before the second MainActivity handles the
        // join link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        Robolectric.buildActivity(MainActivity::class.java, join).setup()
        val end = System.currentTimeMillis() + 5000
        // The loop waits up to 5 s for any event on PARTY8_DE without failing itself; the assert
        // below checks the result.
        while (TestWalkieApplication.backend.channelEvents["PARTY8_DE"] == null && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        // The exact list means a single enterChannel and no other event for that channel.
        assertEquals(listOf("enterChannel"), TestWalkieApplication.backend.channelEvents["PARTY8_DE"])

        // More menu: block, then unblock.
        pageList(activity, 0).row("Friend0").performClick()
        idle()
        root.findViewById<View>(R.id.more).performClick()
        idle()
        clickText(root, "Block")
        // Block stores f0 as the only entry in my blockList.
        assertEquals(listOf("f0"), doc("users/$me").get("blockList"))
        pageList(activity, 0).row("Friend0").performClick()
        idle()
        root.findViewById<View>(R.id.more).performClick()
        idle()
        clickText(root, "Unblock")
        assertEquals(emptyList<Any>(), doc("users/$me").get("blockList"))
        // Blocking and unblocking from the card leave the screen open.
        assertFalse(activity.isFinishing)
    }
}
