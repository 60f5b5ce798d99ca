/*
 * Handles RecyclerView scroll events: after the base onScrolled runs, every scroll callback throws
 * NullPointerException.
 */
package guru.ads.applovin.max.adapter

import androidx.recyclerview.widget.RecyclerView

class ScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        throw NullPointerException()
    }
}
