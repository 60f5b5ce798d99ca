/*
 * Receives RecyclerView adapter change notifications: each callback, whether a whole-data change
 * or a ranged insert, change (with or without payload), removal or move, throws
 * NullPointerException. No notification is ever handled quietly, so any adapter it is registered
 * on raises that exception on its next data change.
 */
package guru.ads.applovin.max.adapter

import androidx.recyclerview.widget.RecyclerView

class OriginalAdapterDataObserver : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        throw NullPointerException()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        throw NullPointerException()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        throw NullPointerException()
    }
}
