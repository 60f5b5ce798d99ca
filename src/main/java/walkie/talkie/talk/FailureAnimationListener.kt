/*
 * Shows the same error state EnterSecretClickListener uses for a too-short name when the Firestore
 * lookup fails: the label appears, the field gets the error background and the layout shakes.
 */
package walkie.talkie.talk

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.tasks.OnFailureListener
import walkie.talkie.talk.CustomBottomPrivateChannel.CustomerPagerAdapter

class FailureAnimationListener(
    private val textView: TextView?,
    private val view: View?,
    private val pagerAdapter: CustomerPagerAdapter,
    private val layout: RelativeLayout?
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        textView?.isVisible = true
        view?.setBackgroundResource(R.drawable.edittext_shape_error)
        // The animation is loaded from the adapter's context, as the listener holds no context of
        // its own.
        val shakeAnimation = AnimationUtils.loadAnimation(pagerAdapter.context, R.anim.shake)
        layout?.startAnimation(shakeAnimation)
    }
}
