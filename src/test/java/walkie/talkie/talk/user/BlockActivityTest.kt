/*
 * Signs in as me with a token from backend.IssuedTokens and writes users bad and me, where me's
 * blockList holds bad. It opens BlockActivity and checks the row for Bad Guy. The row's more icon
 * and the un_block menu text must then remove bad from the stored blockList and from the adapter.
 */
package walkie.talkie.talk.user

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockActivityTest {

    @Test
    fun showsBlockedUserAndUnblockRemovesIt() {
        FirebaseAuth.getInstance().signInWithCustomToken(backend.IssuedTokens.issue("me"))
        val users = FirebaseFirestore.getInstance().collection("users")
        users.document("bad").set(mapOf("profile" to mapOf("name" to "Bad Guy", "uid" to "bad")))
        users.document("me").set(mapOf("profile" to mapOf("name" to "Ann", "uid" to "me"), "blockList" to listOf("bad")))
        idle()

        val activity = Robolectric.buildActivity(BlockActivity::class.java).setup().get()
        idle()
        val list = activity.binding.blockedList
        // A RecyclerView creates view holders only after layout, so without a fixed measure and
        // layout findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, activity.adapter.itemCount)
        val row = list.findViewHolderForAdapterPosition(0) as UserAdapter.ItemUserBlockInChannelViewHolder
        assertEquals("Bad Guy", row.binding.nameText.text.toString())

        row.binding.moreIcon.performClick()
        idle()
        clickText(activity.window.decorView, activity.getString(walkie.talkie.talk.R.string.un_block))
        val me = users.document("me").get()
        idle()
        // The unblock leaves an empty list rather than deleting the field.
        assertEquals(emptyList<Any>(), me.result.get("blockList"))
        assertEquals(0, activity.adapter.itemCount)
    }
}
