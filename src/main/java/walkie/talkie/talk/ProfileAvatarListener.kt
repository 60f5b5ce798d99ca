package walkie.talkie.talk

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.user.ProfileEditActivity

/**
 * Task listener: on success the result goes to the callback stored in _target.
 * On failure _target is the ProfileEdit activity; the fallback avatar is set before the Toast.
 */
class ProfileAvatarListener(
    private val _target: Any,
    private val _kind: Int,
) : OnSuccessListener<Any?>, OnFailureListener {

    /**
     * Both branches invoke the callback the same way, so _kind does not change the outcome.
     */
    override fun onSuccess(result: Any?) {
        when (_kind) {
            Kind.SUCCESS -> (_target as (Any?) -> Unit).invoke(result)
            else -> (_target as (Any?) -> Unit).invoke(result)
        }
    }

    override fun onFailure(e: Exception) {
        // Throws ClassCastException if _target is not a ProfileEditActivity, as when it holds a
        // callback.
        val activity = _target as ProfileEditActivity
        activity.binding.cameraIcon.setImageResource(
            AvatarResources.getAvatarRes(FirestoreUserQueries.avatar)
        )
        Toast.makeText(activity, "Update avatar failed!", Toast.LENGTH_LONG).show()
    }

    private object Kind {
        val SUCCESS = 0
    }
}
