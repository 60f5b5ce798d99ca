/*
 * Hosts a two-tab pager: the following list on page 0 and the follower list on page 1. An optional
 * "tab" intent extra picks the first page shown. onCreate also makes a one-time read of the user's
 * document, handled by ProfileNameListener. It registers snapshot listeners on the following and
 * followers collections, and onDestroy removes them. TabTitleAdapter makes the fragments and reads
 * tab labels from its titles list.
 */
package walkie.talkie.talk.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.firebase.firestore.ListenerRegistration
import walkie.talkie.talk.R
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityFollowsBinding
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class FollowsActivity : BaseActivity<ActivityFollowsBinding>() {

    /**
     * Created in onCreate; null before that.
     */
    var pagerAdapter: TabTitleAdapter? = null
    private var followingRegistration: ListenerRegistration? = null
    private var followersRegistration: ListenerRegistration? = null

    override fun createBinding(): ActivityFollowsBinding {
        return ActivityFollowsBinding.inflate(layoutInflater)
    }

    override fun getBackgroundView(): View = binding.contentPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.jaeger.library.StatusBarUtil.setLightMode(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        pagerAdapter =
            TabTitleAdapter(
                this,
                supportFragmentManager
            )
        binding.pager.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive whichever tab is shown.
        binding.pager.offscreenPageLimit = 2
        // The tabs take their labels from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.pager)

        val tab = intent.getStringExtra("tab")
        if (null != tab) {
            // Only "follower" opens page 1, and it does so without a scroll animation. A missing
            // or other value leaves page 0.
            when (tab) {
                "follower" -> {
                    binding.pager.setCurrentItem(
                        1,
                        false
                    )
                }
            }
        }
        // This is a single read rather than a listener, so nothing needs removing in onDestroy.
        FirestoreUserQueries.getUserDocument()
            ?.get()
            ?.addOnCompleteListener(ProfileNameListener(this))

        followingRegistration = FirestoreUserQueries.getFollowingRef()
            ?.addSnapshotListener(FollowsCountListener(this))

        followersRegistration = FirestoreUserQueries.getFollowersRef()
            ?.addSnapshotListener(FollowsTabTitleListener(this))
    }

    override fun onDestroy() {
        followingRegistration?.remove()
        followersRegistration?.remove()
        super.onDestroy()
    }

    inner class TabTitleAdapter(
        context: Context,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {

        val pageCount = 2
        /**
         * getPageTitle indexes this list by position, so it must hold at least pageCount entries
         * in page order.
         */
        var titles: ArrayList<String>

        init {
            titles = arrayListOf(
                context.getString(R.string.label_following),
                context.getString(R.string.label_follower)
            )
        }

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Because super is not called, the state adapter neither removes a page's fragment nor
         * saves its state.
         */
        override fun destroyItem(
            container: View,
            position: Int,
            `object`: Any
        ) {
            // Pages are kept instead of being destroyed
        }

        /**
         * The pager asks only for positions below getCount, that is 0 or 1. Any other position
         * leaves fragment null, and the !! throws.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position) {
                0 -> {
                    // The arguments bundle is empty; the fragments get nothing through it.
                    val bundle = Bundle()
                    fragment = FollowingFragment()
                    fragment.arguments = bundle
                }
                1 -> {
                    val bundle = Bundle()
                    fragment = FollowerFragment()
                    fragment.arguments = bundle
                }
            }
            return fragment!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
