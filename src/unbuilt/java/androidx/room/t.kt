package androidx.room

import android.view.View
import android.view.animation.AlphaAnimation
import com.inmobi.media.h9
import com.smaato.sdk.core.ad.AdStateMachine
import com.smaato.sdk.core.csm.CsmAdPresenter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import walkie.talkie.talk.WelcomeActivityAnim

/**
 * c selects the action; d must match the type that branch casts to.
 */
class t(@JvmField val d: Any, @JvmField val c: Int) : Runnable {
    override fun run() {
        when(c){
            0 -> QueryInterceptorStatement.h((d as QueryInterceptorStatement))
            1 -> h9.a((d as h9))
            2 -> (d as CsmAdPresenter).release()
            3 -> {
                val listener = d as com.smaato.sdk.richmedia.ad.g.c
                // The weak reference may already be cleared, so the view is handled only if
                // present.
                val adContentView: RichMediaAdContentView? =
                        listener.`this$0`.contentViewRef.get() as RichMediaAdContentView?
                Objects.onNotNull(
                        adContentView,
                        com.smaato.sdk.richmedia.ad.h(0)
                )
                // Clicks are dropped while the app is in the background and only logged.
                if (listener.`this$0`.appBackgroundDetector.isAppInBackground) {
                    listener.`this$0`.logger.info(LogDomain.AD, "skipping click event, because app is in background")
                } else {
                    listener.`this$0`.adInteractor.onEvent(AdStateMachine.Event.CLICK)
                }
            }
            else -> {
                val activity = d as WelcomeActivityAnim
                // Fades in only on the last page; pages are zero-based, so with 4 pages that is
                // currentPage 3.
                if (activity.currentPage == activity.pageCount - 1) {
                    val binding = activity.binding
                    binding.fadeInView.visibility = View.VISIBLE
                    // Ends at 0.4 alpha over half a second, leaving the overlay partly
                    // transparent.
                    val alphaAnimation = AlphaAnimation(0.0f, 0.4f)
                    alphaAnimation.duration = 500
                    binding.fadeInView.startAnimation(alphaAnimation)
                    // Set only once the last page has been reached.
                    activity.firstOpen = true
                }
            }
        }
    }

}
