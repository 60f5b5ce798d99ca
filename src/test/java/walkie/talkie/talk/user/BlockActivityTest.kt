package walkie.talkie.talk.user

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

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
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, activity.adapter.itemCount)
        val row = list.findViewHolderForAdapterPosition(0) as UserAdapter.ItemUserBlockInChannelViewHolder
        assertEquals("Bad Guy", row.binding.nameText.text.toString())

        row.binding.moreIcon.performClick()
        idle()
        find(activity.window.decorView, activity.getString(walkie.talkie.talk.R.string.un_block))!!.performClick()
        idle()
        val me = users.document("me").get()
        idle()
        assertEquals(emptyList<Any>(), me.result.get("blockList"))
        assertEquals(0, activity.adapter.itemCount)
    }
}
