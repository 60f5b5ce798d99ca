package walkie.talkie.talk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that grows with its content up to [maxHeight] pixels (0: no limit).
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    var maxHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST caps the height but still lets shorter content wrap. The parent's own height
        // spec is then dropped.
        val spec = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
