/*
 * Image view that always measures as an exact square, taking the side from either the width spec
 * or the height spec according to the fixOrientation attribute. The constructor reads that
 * attribute once. onMeasure logs both incoming specs through Timber, then passes two identical
 * EXACTLY specs to the parent measure.
 */
package walkie.talkie.talk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import timber.log.Timber
import walkie.talkie.talk.R

class SquareImageView : AppCompatImageView {
    /**
     * 0 takes the side from the width; any other value takes it from the height.
     */
    var fixOrientation = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = getContext().obtainStyledAttributes(
            attrs, R.styleable.SquareImageView,
            defStyle, 0
        )
        // If reading the attribute throws, fixOrientation keeps 0 and the array is still recycled
        // in finally.
        try {
            fixOrientation = typedArray.getInteger(R.styleable.SquareImageView_fixOrientation, 0)
        } catch (throwable: Exception) {
            // keeps the default orientation
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Timber.d(
            "widthMeasureSpec:[%d,%s] heightMeasureSpec[%d,%s]",
            MeasureSpec.getSize(widthMeasureSpec),
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.AT_MOST -> "AT_MOST"
                MeasureSpec.EXACTLY -> "EXACTLY"
                MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
                else -> "UNSPECIFIED"
            },
            MeasureSpec.getSize(heightMeasureSpec),
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.AT_MOST -> "AT_MOST"
                MeasureSpec.EXACTLY -> "EXACTLY"
                MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
                else -> "UNSPECIFIED"
            }
        )
        // The spec mode is ignored: a width of 300 AT_MOST with a height of 500 gives a 300 by 300
        // view.
        val size = when (fixOrientation) {
            0 -> MeasureSpec.getSize(widthMeasureSpec)
            else -> MeasureSpec.getSize(heightMeasureSpec)
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }
}
