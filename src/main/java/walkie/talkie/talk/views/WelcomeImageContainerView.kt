/*
 * Frame layout that measures normally, then remeasures its first child as an exact square whose
 * side is the container's shorter measured side.
 */
package walkie.talkie.talk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class WelcomeImageContainerView : FrameLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth > 0 && measuredHeight > 0) {
            //设置图片view的宽高为容器的短边
            val childSize = measuredWidth.coerceAtMost(measuredHeight)
            val child: View = getChildAt(0)
            child.measure(
                MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY)
            )
        }
    }
}
