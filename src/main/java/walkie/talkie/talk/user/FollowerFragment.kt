/*
 * Lists the users who follow the current user, in a UserAdapter of UserType.FOLLOWER. When the
 * view is created, two snapshot listeners built from this fragment are attached. One is on the
 * followers collection, ordered by createdAt. The other is on the following collection. Both
 * registrations are tied to the view and removed in onDestroyView. loadUsers is the entry point
 * that turns a list of uids into a user query whose results go to a FollowerUserLoader.
 */
package walkie.talkie.talk.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import walkie.talkie.talk.base.BaseFragment
import walkie.talkie.talk.databinding.FragmentFollowerBinding
import walkie.talkie.talk.repository.model.UserType
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class FollowerFragment : BaseFragment<FragmentFollowerBinding>() {

    val adapter =
        UserAdapter(
            UserType.FOLLOWER
        )

    /**
     * Each registration is null when its reference was unavailable; the safe calls in
     * onDestroyView allow for that.
     */
    private var followersRegistration: ListenerRegistration? = null
    private var followingRegistration: ListenerRegistration? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFollowerBinding {
        return FragmentFollowerBinding.inflate(
            inflater, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        // If the binding is null, no layout manager or adapter is set.
        binding?.recyclerView?.layoutManager = llm
        binding?.recyclerView?.adapter = adapter

        followersRegistration = FirestoreUserQueries.getFollowersRef()
            ?.orderBy("createdAt")
            ?.addSnapshotListener(FollowerListListener(this))

        followingRegistration = FirestoreUserQueries.getFollowingRef()
            ?.addSnapshotListener(FollowerUidListListener(this))
    }

    /**
     * The listeners are removed with the view, so a recreated view registers fresh ones instead of
     * adding duplicates.
     */
    override fun onDestroyView() {
        followersRegistration?.remove()
        followersRegistration = null
        followingRegistration?.remove()
        followingRegistration = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun loadUsers(fragment: FollowerFragment, list: List<String>) {
            // Only the first chunk of ten (the whereIn limit) is queried; the loader also gets the whole list
            val x = if (list.size >= 10) {
                list.subList(
                    0,
                    10
                )
            } else {
                list
            }

            FirestoreUserQueries
                .queryUsersByUids(
                    x,
                    FollowerUserLoader(x, fragment, list),
                    true
                )
        }
    }
}
