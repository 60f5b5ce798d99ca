/*
 * Lists the accounts the current user follows, in a UserAdapter of UserType.FOLLOWING. Three
 * snapshot listeners built from this fragment are attached. They watch the following collection
 * ordered by updatedAt, the followers collection and the user's own document. Every non-null
 * registration is collected so onDestroyView can remove them all in one pass. A NoticeEvent
 * subscription on RxBus redraws the list on the main thread. loadUsers queries at most ten uids,
 * and a FollowingUsersLoader receives the results.
 */
package walkie.talkie.talk.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import walkie.talkie.talk.base.BaseFragment
import walkie.talkie.talk.databinding.FragmentFollowingBinding
import walkie.talkie.talk.event.NoticeEvent
import walkie.talkie.talk.repository.model.UserType
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.RxBus
import walkie.talkie.talk.views.WrapLinearLayoutManager

class FollowingFragment : BaseFragment<FragmentFollowingBinding>() {

    val adapter =
        UserAdapter(
            UserType.FOLLOWING
        )

    /**
     * Holds only the registrations that were actually created. A reference that came back null
     * adds nothing.
     */
    private val registrations = mutableListOf<ListenerRegistration>()
    private var noticeDisposable: Disposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFollowingBinding {

        return FragmentFollowingBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val llm = WrapLinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = llm
        binding?.recyclerView?.adapter = adapter

        FirestoreUserQueries.getFollowingRef()
            ?.orderBy("updatedAt")
            ?.addSnapshotListener(FollowingListListener(this))
            ?.let { registrations.add(it) }

        FirestoreUserQueries.getFollowersRef()
            ?.addSnapshotListener(FollowingUsersListener(this))
            ?.let { registrations.add(it) }

        FirestoreUserQueries.getUserDocument()
            ?.addSnapshotListener(CurrentUserListener(this))
            ?.let { registrations.add(it) }

        // observeOn moves handling to the main thread, because notifyDataSetChanged must run
        // there.
        noticeDisposable = RxBus.instance.toObservable(NoticeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    adapter.notifyDataSetChanged()
                },
                {
                    // An error ends the subscription. After that, later NoticeEvents no longer
                    // refresh the list.
                    it.printStackTrace()
                }
            )
    }

    override fun onDestroyView() {
        // Clearing after removal keeps the list empty for the next onViewCreated, so old
        // registrations are not removed twice.
        registrations.forEach { it.remove() }
        registrations.clear()
        noticeDisposable?.dispose()
        noticeDisposable = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun loadUsers(
            fragment: FollowingFragment,
            list: List<String>
        ) {
            // Only the first chunk of ten (the whereIn limit) is queried; the loader also gets the whole list
            val x = if (list.size >= 10) {
                list.subList(
                    0,
                    10
                )
            } else {
                list
            }

            walkie.talkie.talk.repository.remote.FirestoreUserQueries
                .queryUsersByUids(
                    x,
                    FollowingUsersLoader(
                        x,
                        fragment,
                        list
                    ),
                    true
                )
        }
    }
}
