/*
 * Shows the signed-in user's blocked users in a list backed by a UserAdapter fixed to
 * UserType.BLOCKED. In onCreate the list is attached and a snapshot listener built from this
 * activity is registered on the current user's document. The registration is kept so onDestroy can
 * remove it. UsersCallback is the path by which a loaded user list reaches the screen: it replaces
 * the adapter's contents on the UI thread.
 */
package walkie.talkie.talk.user

import android.os.Bundle
import android.view.View
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityBlockUsersBinding
import walkie.talkie.talk.repository.model.UserType
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.views.WrapLinearLayoutManager

/**
 * Screen listing blocked users; the adapter is fixed to UserType.BLOCKED and starts empty.
 */
class BlockActivity : BaseActivity<ActivityBlockUsersBinding>() {

    val TAG = BlockActivity::class.java.name

    /**
     * Set only when getUserDocument returned a document; otherwise no listener runs and the list
     * stays empty.
     */
    private var blockListRegistration: com.google.firebase.firestore.ListenerRegistration? = null

    val adapter =
        UserAdapter(
            UserType.BLOCKED
        )

    override fun createBinding(): ActivityBlockUsersBinding {
        return ActivityBlockUsersBinding.inflate(
            layoutInflater
        )
    }

    override fun getBackgroundView(): View = binding.contentPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.jaeger.library.StatusBarUtil.setLightMode(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.blockedList.layoutManager = WrapLinearLayoutManager(this)
        binding.blockedList.adapter = adapter

        blockListRegistration =
            FirestoreUserQueries.getUserDocument()?.addSnapshotListener(BlockListCallback(this))
    }

    override fun onDestroy() {
        // Removing the listener stops snapshots from reaching this activity after it is destroyed.
        blockListRegistration?.remove()
        blockListRegistration = null
        super.onDestroy()
    }

    class UsersCallback(private val activity: BlockActivity) :
        Function1<List<walkie.talkie.talk.repository.model.FirestoreUser?>, Unit> {

        override fun invoke(users: List<walkie.talkie.talk.repository.model.FirestoreUser?>) {
            // The adapter is changed on the main thread, so invoke may be called from any thread.
            this.activity.runOnUiThread {
                // Null entries are dropped, so [a, null, b] shows two rows.
                val filtered: MutableList<walkie.talkie.talk.repository.model.FirestoreUser> =
                    users.filterNotNull().toMutableList()
                activity.adapter.users = filtered
                // The whole list is replaced at once, so every row is redrawn.
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
