/*
 * Checks a typed secret name: a name under eight characters gets the error label, error background
 * and a shake, otherwise the Firestore secret document is fetched, with success going to
 * SecretCheckCallback and failure to FailureAnimationListener.
 */
package walkie.talkie.talk

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import java.util.Locale
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.CustomBottomPrivateChannel.CustomerPagerAdapter

class EnterSecretClickListener(
    private val textView: TextView?,
    private val view: View?,
    private val input: EditText?,
    private val pagerAdapter: CustomerPagerAdapter,
    private val layout: RelativeLayout?,
    private val channelView: CustomBottomPrivateChannel
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clearing the error state first keeps an earlier failure from showing during the new
        // check.
        textView?.isInvisible = true
        view?.setBackgroundResource(R.drawable.edittext_shape)

        val secretName = input?.text?.toString()?.uppercase(Locale.getDefault()) ?: ""
        // The isEmpty test is covered by the length check; for example "ABC1234" (7 characters)
        // fails and "ABC12345" passes.
        if (secretName.isEmpty() || secretName.length < 8) {
            textView?.isVisible = true
            view?.setBackgroundResource(R.drawable.edittext_shape_error)
            val shakeAnimation = AnimationUtils.loadAnimation(pagerAdapter.context, R.anim.shake)
            layout?.startAnimation(shakeAnimation)
        } else {
            // Secret documents are keyed with a leading underscore, so "ABC12345" reads document
            // "_ABC12345".
            val task = FirestoreUserQueries.secretsRef.document("_$secretName").get()
            val callback = pagerAdapter.SecretCheckCallback(channelView, secretName, textView, view, pagerAdapter, layout)
            task.addOnSuccessListener { callback(it) }
                .addOnFailureListener(FailureAnimationListener(textView, view, pagerAdapter, layout))
        }
        EventTracker.logEvent("user_action", "enter_secret", null, null)
    }
}
