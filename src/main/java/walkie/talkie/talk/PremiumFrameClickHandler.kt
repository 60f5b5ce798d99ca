/*
 * Calls the premium activity's buy action when the frame layout is clicked.
 */
package walkie.talkie.talk

import android.widget.FrameLayout

class PremiumFrameClickHandler(private val activity: PremiumActivity) : Function1<FrameLayout, Unit> {

    override fun invoke(view: FrameLayout) {
        activity.buyButton()
    }
}
