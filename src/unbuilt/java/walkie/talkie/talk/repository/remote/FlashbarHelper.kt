/*
 * Shows a Flashbar at the top of the given activity, with the text as a black title beside a fixed
 * icon. The bar fades and overshoots in, eases out, casts no shadow and hides itself after a set
 * time. Tapping the bar runs onFlashbarDismiss and then dismisses it, so the timed hide never
 * calls that callback.
 */
package walkie.talkie.talk.repository.remote

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnim
import sg.bigo.ads.R
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.user.UserInfoPopup

object FlashbarHelper {
    @JvmField
    var currentUser: UserInfoPopup? = null
    @JvmField
    var lastUser: UserInfoPopup? = null

    @JvmStatic
    fun showFlashbar(activity: BaseActivity, text: String,
                     onFlashbarDismiss: () -> Unit) {
        val builder = Flashbar.Builder(activity)
            .gravity(Flashbar.Gravity.TOP)
            .backgroundDrawable(2131231623)
        // An empty text leaves the bar without a title.
        if (text.isNotEmpty()) {
            builder.title(text)
                .titleColorRes(R.color.black)
        }
        // No message is shown, only the title
        val message = ""
        if (message.isNotEmpty()) {
            builder.message(message)
                .messageColorRes(R.color.black)
        }
        builder
            .showIcon(1f, ImageView.ScaleType.CENTER_CROP)
            .icon(2131230950)
            .enterAnimation(FlashAnim.with(activity).animateBar()
                .duration(400)
                .alpha()
                .overshoot())
            .exitAnimation(FlashAnim.with(activity).animateBar()
                .duration(400)
                .accelerateDecelerate())
            .listenBarTaps(object : Flashbar.OnTapListener {
                override fun onTap(flashbar: Flashbar) {
                    // The caller's callback runs before dismissal, so it sees the bar still
                    // showing.
                    onFlashbarDismiss()
                    flashbar.dismiss()
                }
            })
            .listenOutsideTaps(object : Flashbar.OnTapListener {
                override fun onTap(flashbar: Flashbar) {
                }
            })
            .barShownListener(object : Flashbar.OnBarShowListener {
                override fun onShowing(bar: Flashbar) {}
                override fun onShowProgress(bar: Flashbar, progress: Float) {}
                override fun onShown(bar: Flashbar) {}
            })
            .duration(3000)
            .castShadow(false, 4)
            .build().show()
    }
}
