/*
 * Calls the premium activity's buy action when the text view is clicked.
 */
package walkie.talkie.talk

import android.widget.TextView

class PremiumTextClickHandler(private val activity: PremiumActivity) : Function1<TextView, Unit> {

    override fun invoke(view: TextView) {
        activity.buyButton()
    }
}
