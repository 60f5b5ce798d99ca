/*
 * Lets the current user edit their display name and avatar in a centered popup that needs a
 * MainActivity. onCreate fills the name field from the current Firestore profile and wires the
 * confirm view to NameEditClickListener, which reads and updates this popup's name. The avatar
 * image and the random-avatar hint both lead to randomizeAvatar. The chosen avatar lives in the
 * shared FirestoreUserQueries.avatar, and each new pick is written to the user's profile document.
 */
package walkie.talkie.talk.user

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlin.random.Random
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

@SuppressLint("ViewConstructor")
class ProfileEditPopup(activity: MainActivity) : CenterPopupView(activity) {

    companion object {
        private val TAG = ProfileEditPopup::class.java.simpleName
    }

    /**
     * The last loaded or saved name; NameEditClickListener compares new input against it to skip
     * unchanged saves.
     */
    var name: String? = null

    override fun onCreate() {
        Log.e(TAG, "onCreate")
        val nameEdit: EditText? = findViewById(R.id.name_edit)
        val nameText: TextView? = findViewById(R.id.confirm)
        val avatarImage: ImageView? = findViewById(R.id.avatar)
        val randomAvatarHint: FrameLayout? = findViewById(R.id.random_avatar_hint)
        FirestoreUserQueries.currentUser?.profile?.name?.let {
            name = it
            nameEdit?.setText(it)
            // Puts the cursor after the last character; for example, a 5-letter name gives
            // position 5.
            nameEdit?.setSelection(name?.length ?: 0)
        }

        nameText?.setOnClickListener(NameEditClickListener(nameEdit, this))
        // The shown avatar comes from FirestoreUserQueries.avatar, which randomizeAvatar overwrites.
        avatarImage?.setImageResource(AvatarResources.getAvatarRes(FirestoreUserQueries.avatar))
        avatarImage?.setOnClickListener(AvatarClickListener(this))

        // The hint shows only when a profile is loaded, matching AvatarClickListener's profile
        // check.
        randomAvatarHint?.visibility = if (FirestoreUserQueries.currentUser?.profile == null) View.GONE else View.VISIBLE
        randomAvatarHint?.setOnClickListener {
            FirestoreUserQueries.currentUser.let {
                randomizeAvatar()
            }
        }
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
    }

    override fun onDismiss() {
        Log.e(TAG, "onDismiss")
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_edit_profile
    }

    /**
     * Returns 85% of the screen height, truncated; for example, 2000 px gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    /**
     * Picks one of four avatars from "0" to "3", stores it in FirestoreUserQueries.avatar, shows it, and writes
     * it to the profile.
     */
    fun randomizeAvatar() {
        val randomAvatar = Random.nextInt(0, 4).toString()
        FirestoreUserQueries.avatar = randomAvatar
        findViewById<ImageView?>(R.id.avatar)?.setImageResource(AvatarResources.getAvatarRes(FirestoreUserQueries.avatar))
        // The new avatar is shown before this write, and the write's result is not acted on.
        FirestoreUserQueries.getUserDocument()
            ?.update(linkedMapOf<String, Any?>("profile" to FirestoreUserQueries.buildUserFields(
                avatar = FirestoreUserQueries.avatar,
                firestoreUser = FirestoreUserQueries.currentUser
            )))
            ?.addOnCompleteListener {
            }?.addOnFailureListener {
            }
    }
}
