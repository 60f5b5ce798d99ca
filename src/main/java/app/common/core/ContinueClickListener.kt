package app.common.core

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import walkie.talkie.talk.R

/** Continue on a welcome screen's first page: moves its pager on one page (the pager stops at its last). */
class ContinueClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The pager is looked up on every click, so the layout must contain R.id.viewPager.
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = pager.currentItem + 1
    }
}
