/*
 * Profile screen that shows the signed-in user's name and follower and following counts from three
 * live Firestore listeners. It also enables bio editing once a profile exists and manages a banner
 * ad. Each listener registration is kept in one list and removed in onDestroy. The banner is
 * attached in onStart and on each purchases change, and detached in onStop, so it is only attached
 * while the screen is started.
 */
package walkie.talkie.talk.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.firestore.ListenerRegistration
import com.jaeger.library.StatusBarUtil
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.R
import walkie.talkie.talk.SettingsActivity
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityProfileBinding
import walkie.talkie.talk.event.PlaceholderEvent
import walkie.talkie.talk.kotlinEx.ActivityExtensions
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.BannerAdViewModel
import walkie.talkie.talk.utils.RxBus
import walkie.talkie.talk.viewmodels.MainViewModel

class ProfileActivity : BaseActivity<ActivityProfileBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Replaced by each user-document snapshot. It becomes null when the snapshot is null or has no
     * data.
     */
    var user: FirestoreUser? = null

    private val snapshotListeners = mutableListOf<ListenerRegistration>()

    /**
     * Created on first access, which is the purchases observe in onCreate. It uses this activity's
     * ViewModelStore and the app's factory.
     */
    private val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreSupplier(this),
        { ActivityExtensions.viewModelFactory(this) }
    )

    override fun createBinding() = ActivityProfileBinding.inflate(layoutInflater)

    override fun getBackgroundView() = binding.blockRow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        binding.bioText.apply {
            // Evaluated before any snapshot arrives; user is still null here, so the bio row starts
            // disabled and dimmed until the user document loads.
            isEnabled = user?.profile != null
            alpha = if (isEnabled) 1F else 0.5F
            setOnClickListener {
                startActivity(Intent(this@ProfileActivity, ProfileEditActivity::class.java))
            }
        }

        binding.followersRow.setOnClickListener {
            startActivity(Intent(this, FollowsActivity::class.java).apply {
                putExtra("tab", "follower")
            })
        }

        binding.followingRow.setOnClickListener {
            startActivity(Intent(this, FollowsActivity::class.java))
        }

        // Each listener is registered with no lifecycle owner and is removed in onDestroy;
        // when the query reference is null, no listener is registered.
        FirestoreUserQueries.getUserDocument()?.addSnapshotListener { documentSnapshot, _ ->
            user = documentSnapshot?.toObject(FirestoreUser::class.java)

            user?.profile?.apply {
                binding.nameText.text = name
            }
            binding.bioText.isEnabled = user?.profile != null
            binding.bioText.alpha = if (binding.bioText.isEnabled) 1F else 0.5F
        }?.let { snapshotListeners.add(it) }

        FirestoreUserQueries.getFollowingRef()?.addSnapshotListener { querySnapshot, _ ->
            binding.following.text = (querySnapshot?.size() ?: 0).toString()
        }?.let { snapshotListeners.add(it) }

        FirestoreUserQueries.getFollowersRef()?.addSnapshotListener { querySnapshot, _ ->
            binding.followers.text = (querySnapshot?.size() ?: 0).toString()
        }?.let { snapshotListeners.add(it) }

        // Runs on every creation of this screen, including recreation after a configuration
        // change.
        LocalPreferences.putBoolean("push_follower_dot", false)
        RxBus.instance.post(PlaceholderEvent())
        // Tied to this activity's lifecycle. A purchase arriving while the screen is open hides
        // the banner on the next emission.
        viewModel.purchases.observe(this) {
            loadBannerAd()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reattaches the banner that onStop detached, after re-checking SDK readiness and
        // purchases.
        loadBannerAd()
    }

    override fun onStop() {
        super.onStop()
        BannerAdViewModel.instance.detachBannerAd(binding.bannerMopubview)
    }

    override fun onDestroy() {
        // Removing each registration stops further snapshot callbacks from writing into the
        // binding. Clearing the list keeps a second pass from removing them twice.
        snapshotListeners.forEach { it.remove() }
        snapshotListeners.clear()
        super.onDestroy()
    }

    // Shows the banner only while the ad SDK is ready and nothing has been purchased.
    fun loadBannerAd() {
        // A null purchases value counts the same as an empty list, so ads show before purchases
        // have loaded.
        if (AppLovinSdk.getInstance(applicationContext).isInitialized
            && viewModel.purchases.value.isNullOrEmpty()
        ) {
            binding.bannerMopubview.isVisible = true
            BannerAdViewModel.instance.attachBannerAd(binding.bannerMopubview)
            BannerAdViewModel.instance.showBannerAd()
            EventTracker.logEvent("ads_load")
        } else {
            // Hiding the view in the else branch covers a purchase made after the banner was
            // shown.
            binding.bannerMopubview.isVisible = false
        }
    }

    fun onSettings(view: View) {
        startActivity(Intent(this, SettingsActivity::class.java).apply {
            putExtra("from", "")
        })
    }

    fun onInvite(view: View) {
        val title: String = getString(R.string.invite)
        val download: String = getString(R.string.txt_download)
        // Any exception from building or starting the share chooser is ignored, and nothing is
        // shown to the user.
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, download)
            startActivity(Intent.createChooser(shareIntent, title))
        } catch (ex: Exception) {
        }

    }

    fun onBlock(view: View) {
        startActivity(Intent(this, BlockActivity::class.java))
    }

}
