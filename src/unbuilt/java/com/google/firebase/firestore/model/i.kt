package com.google.firebase.firestore.model

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v

import java.util.Comparator

/**
 * Shared comparator; [c] selects which ordering [compare] applies.
 */
class i(@JvmField val c: Int) : Comparator<Any?> {

    /**
     * Case 0 orders j values ascending. Any other c value orders y values. A mismatched element
     * type throws ClassCastException.
     */
    override fun compare(o: Any?, o1: Any?): Int {
        return when (c) {
            0 -> (o as j).compareTo(o1 as j)
            else -> {
                val vr1 = o as y
                val vr2 = o1 as y
                // Descending order of the value computed by v.e
                val secondValue = v.e(vr2)
                secondValue.compareTo(v.e(vr1))
            }
        }
    }
}
