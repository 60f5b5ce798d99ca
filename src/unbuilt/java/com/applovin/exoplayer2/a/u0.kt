package com.applovin.exoplayer2.a

import android.view.View
import android.view.ViewGroup
import com.google.firebase.inappmessaging.internal.f
import com.google.internal.firebase.inappmessaging.v1.sdkserving.e
import com.yandex.div.internal.widget.tabs.k

class u0(@JvmField val d: Any?, @JvmField val c: Int) : com.applovin.exoplayer2.l.p.a<Any?>, k.a, io.reactivex.functions.b<Any?> {
    override fun invoke(value: Any?) {
        a.X(d as b.a?, c, value as b?)
    }

    /**
     * Returns the tab height at position for width c. It is -1 when n_2 is null, and the bottom
     * padding is added only when n_2 exists.
     */
    override fun a(position: Int): Int {
        val tabsLayout: com.yandex.div.internal.widget.tabs.a = d as com.yandex.div.internal.widget.tabs.a
        val tabsWidth: Int = c
        val tabsLayoutView: com.yandex.div.internal.widget.tabs.b =
            (tabsLayout.b as androidx.constraintlayout.core.state.a).c as com.yandex.div.internal.widget.tabs.b
        var tabHeight: Int = -1
        if (tabsLayoutView.n_2 != null) {
            val verticalPadding: Int = tabsLayoutView.f_3?.getCollapsiblePaddingBottom() ?: 0
            val items: List<*> = tabsLayoutView.n_2.b()
            if (position >= 0) items.size
            // position must be a valid item index or get throws.
            val availableTabItems: com.yandex.div.internal.widget.tabs.b.g.a = items.get(position) as com.yandex.div.internal.widget.tabs.b.g.a
            val protectedHeight: Int? = availableTabItems.a()
            // A height from a() is used as is, with no measuring.
            if (protectedHeight != null) tabHeight = protectedHeight.toInt() else {
                // A missing holder is created once and cached in i_3, so later calls reuse it.
                var tabHolder: com.yandex.div.internal.widget.tabs.b.e? = tabsLayoutView.i_3.get(position) as com.yandex.div.internal.widget.tabs.b.e?
                val parent: View = if (tabHolder == null) {
                    val parent2: ViewGroup = tabsLayoutView.a.b(tabsLayoutView.j) as ViewGroup
                    tabHolder = tabsLayoutView.e(parent2, availableTabItems, position)
                    tabsLayoutView.i_3.put(position, tabHolder)
                    parent2
                } else {
                    tabHolder.a
                }
                tabHolder.a()
                // Without forceLayout, measure could return a cached size for the same specs.
                parent.forceLayout()
                // The width is exact; spec mode 0 is UNSPECIFIED, so the height is unbounded.
                parent.measure(View.MeasureSpec.makeMeasureSpec(tabsWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0))
                tabHeight = parent.measuredHeight
            }
            return tabHeight + verticalPadding
        }
        return tabHeight
    }

    /**
     * c 0 and 1 pass value to d. Any other c stores value in d.d.
     */
    override fun accept(value: Any?) {
        when {
            c == 0 -> {
                val callback: Function1<Any?, Unit> = d as Function1<Any?, Unit>
                callback(value)
            }
            c == 1 -> {
                val premiumCallback: Function1<Any?, Unit> = d as Function1<Any?, Unit>
                premiumCallback(value)
            }
            else -> (d as f).d = value as e?
        }
    }
}
