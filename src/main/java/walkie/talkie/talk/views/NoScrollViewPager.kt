/*
 * ViewPager whose swiping can be turned off with setScroll(false). Both touch methods then return
 * false, so the pager neither intercepts nor consumes touches, and they go to its children or its
 * parent.
 */
package walkie.talkie.talk.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var isScrollEnabled = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isScrollEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isScrollEnabled && super.onTouchEvent(event)
    }

    fun setScroll(isScroll: Boolean) {
        isScrollEnabled = isScroll
    }
}
