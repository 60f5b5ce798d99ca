package com.applovin.mediation.adapters.moloco

import android.view.View

// [c] selects the click handler; [d] holds the object that handler works on.
class b(@JvmField val d: Any?, @JvmField val c: Int) : View.OnClickListener {

    /**
     * Code 0 passes the view and the lambda to the adapter. Any other code needs d to be the error
     * view and runs its stored callback. If d is the wrong type, the cast throws
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (c) {
            0 -> MolocoMediationAdapter.b(view, d as () -> Unit)
            else -> {
                val errorView = d as com.yandex.div.core.view2.errors.a
                com.yandex.div.core.view2.errors.a.f_3
                errorView.d.invoke()
            }
        }
    }
}
