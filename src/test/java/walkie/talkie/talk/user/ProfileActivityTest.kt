/*
 * Launches ProfileActivity under Robolectric against seeded data and checks both what it shows and
 * which screens its rows open. The test signs in as "me" and gives that user a profile named Ann,
 * two "following" entries and one "followers" entry. It also sets the follower-dot preference,
 * then expects the name, both counts and a cleared dot flag. Each click is matched to the next
 * intent the activity started.
 */
package walkie.talkie.talk.user

import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Test
    fun showsNameAndCountsAndOpensFollowersAndEdit() {
        // The custom token is issued for "me", the same id as the users document seeded below, so
        // the activity reads this data for the signed-in user.
        FirebaseAuth.getInstance().signInWithCustomToken(backend.IssuedTokens.issue("me"))
        val me = FirebaseFirestore.getInstance().collection("users").document("me")
        me.set(mapOf("profile" to mapOf("name" to "Ann", "uid" to "me")))
        me.collection("following").document("u1").set(mapOf("uid" to "u1"))
        me.collection("following").document("u2").set(mapOf("uid" to "u2"))
        me.collection("followers").document("u3").set(mapOf("uid" to "u3"))
        LocalPreferences.putBoolean("push_follower_dot", true)

        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Draining the main looper lets the queued Firestore callbacks fill the views before the
        // asserts read them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ann", activity.binding.nameText.text.toString())
        assertEquals("2", activity.binding.following.text.toString())
        assertEquals("1", activity.binding.followers.text.toString())
        // The default passed here is true, so this passes only if the activity stored false for
        // the flag.
        assertFalse(LocalPreferences.getBoolean("push_follower_dot", true))

        activity.binding.followersRow.performClick()
        // nextStartedActivity removes the oldest unchecked intent, so each later check sees only
        // the intent from its own click.
        val follows = shadowOf(activity).nextStartedActivity
        assertEquals(FollowsActivity::class.java.name, follows.component?.className)
        assertEquals("follower", follows.getStringExtra("tab"))

        assertTrue(activity.binding.bioText.isEnabled)
        activity.binding.bioText.performClick()
        assertEquals(ProfileEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.binding.blockRow.performClick()
        assertEquals(BlockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Called directly with any View as the argument, since only the started chooser intent is
        // checked.
        activity.onInvite(activity.binding.bioText)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    }
}
