package walkie.talkie.talk.user

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.e
import com.lxj.xpopup.util.d
import kotlin.random.Random
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * Popup for editing the current user's name and avatar.
 */
@SuppressLint("ViewConstructor")
class ProfileEditPopup(activity: MainActivity) : e(activity) {

    companion object {
        private val TAG = ProfileEditPopup::class.java.simpleName
    }

    var name: String? = null

    override fun p() {
        Log.e(TAG, "onCreate")
        val nameEdit: EditText? = findViewById(R.id.name_edit)
        val nameText: TextView? = findViewById(R.id.confirm)
        val avatarImage: ImageView? = findViewById(R.id.avatar)
        val randomAvatarHint: FrameLayout? = findViewById(R.id.random_avatar_hint)
        // The name field is pre-filled only when a profile name exists, with the cursor placed at
        // its end.
        FirestoreUserQueries.currentUser?.profile?.name?.let {
            name = it
            nameEdit?.setText(it)
            nameEdit?.setSelection(name?.length ?: 0)
        }

        nameText?.setOnClickListener(NameEditClickListener(nameEdit, this))
        // The shown avatar comes from lastChannelId, which randomizeAvatar overwrites.
        avatarImage?.setImageResource(AvatarResources.getAvatarResource(FirestoreUserQueries.lastChannelId))
        avatarImage?.setOnClickListener(AvatarClickListener(this))

        // The random-avatar hint is shown only when a profile exists.
        randomAvatarHint?.visibility = if (FirestoreUserQueries.currentUser?.profile == null) View.GONE else View.VISIBLE
        randomAvatarHint?.setOnClickListener {
            // This let does no null check, so the hint still randomizes when currentUser is null.
            FirestoreUserQueries.currentUser.let {
                randomizeAvatar()
            }
        }
    }

    override fun r() {
        Log.e(TAG, "onShow")
    }

    override fun q() {
        Log.e(TAG, "onDismiss")
        super.q()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_profile
    }

    override fun getMaxHeight(): Int {
        return (d.f(context) * 0.85f).toInt()
    }

    /**
     * Picks one of four avatars from "0" to "3", stores it in lastChannelId, shows it, and writes
     * it to the profile.
     */
    fun randomizeAvatar() {
        // The upper bound 4 is exclusive; widening the avatar set means raising it.
        val randomAvatar = Random.nextInt(0, 4).toString()
        FirestoreUserQueries.lastChannelId = randomAvatar
        findViewById<ImageView?>(R.id.avatar)?.setImageResource(AvatarResources.getAvatarResource(FirestoreUserQueries.lastChannelId))
        // The outcome of the write is ignored, so the local avatar stays changed even if saving
        // fails.
        FirestoreUserQueries.getUserDocument()
            ?.h(linkedMapOf("profile" to FirestoreUserQueries.buildUserFields(
                avatarValue = FirestoreUserQueries.lastChannelId,
                currentUser = FirestoreUserQueries.currentUser
            )))
            ?.addOnCompleteListener {
            }?.addOnFailureListener {
            }
    }
}
