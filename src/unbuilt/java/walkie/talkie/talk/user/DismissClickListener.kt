/*
 * Calls h() on the given IapTipPopup on each click.
 */
package walkie.talkie.talk.user

import android.view.View

class DismissClickListener(val popup: IapTipPopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.h()
    }
}
