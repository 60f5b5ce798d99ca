/*
 * Popup whose content comes from the pop_layout_main_welcome layout. Its width and height getters
 * return 0, and the max sizes and animator are left to the superclass. p attaches the click
 * handling: close calls h directly, and getItForFree goes through onClick, which also calls h.
 */
package walkie.talkie.talk.views

import android.view.View
import com.lxj.xpopup.animator.PopupAnimator
import walkie.talkie.talk.R
import walkie.talkie.talk.WelcomeActivityPSNew

class WelcomeGuidePopup(context: WelcomeActivityPSNew): com.lxj.xpopup.core.f(context),View.OnClickListener {
    companion object {
        const val defaultCode = 0
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_layout_main_welcome
    }

    override fun getPopupWidth(): Int {
        return  0
    }

    override fun getPopupHeight(): Int {
        return  0
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    /**
     * Matches by view id, so only a click whose id equals the getItForFree view's id reaches h.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            findViewById<View?>(R.id.getItForFree)?.id -> {
                h()
            }
        }
    }

    override fun p() {
        findViewById<View?>(R.id.close)?.apply {
            setOnClickListener {
                h()
            }
        }
        findViewById<View?>(R.id.getItForFree)?.apply {
            setOnClickListener(this@WelcomeGuidePopup)
        }
    }
}
