/*
 * Builds a horizontal row of star ImageViews from XML attributes and shows a rating by lighting
 * every star up to currentRating. The constructor reads the attributes, creates the stars and
 * paints them once. Each star's click goes to RatingBarClickHandler, which updates currentRating,
 * repaints through updateStars and reports the index to onSelectedCallback.
 */
package walkie.talkie.talk.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import walkie.talkie.talk.R
import walkie.talkie.talk.kotlinEx.click

class CastBoxRatingBar : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        orientation = HORIZONTAL

        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.CastBoxRatingBar)
        val starCount = attrs.getInt(R.styleable.CastBoxRatingBar_starCount, 5)
        // Zero-based index of the last lit star; the default -1 leaves every star unselected.
        currentRating = attrs.getInt(R.styleable.CastBoxRatingBar_checkedPosition, -1)
        selectedResId = attrs.getResourceId(R.styleable.CastBoxRatingBar_checkedStarResId, selectedResId)
        unselectedResId = attrs.getResourceId(R.styleable.CastBoxRatingBar_unCheckedStarResId, unselectedResId)
        // The defaults are a 12dp gap and 32dp stars, converted with the system display metrics
        // rather than this view's context.
        val starInterval = attrs.getDimension(R.styleable.CastBoxRatingBar_starInterval, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics))
        val starHeight = attrs.getDimension(R.styleable.CastBoxRatingBar_starHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics))
        val starWidth = attrs.getDimension(R.styleable.CastBoxRatingBar_starWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics))
        attrs.recycle()

        // With a count of zero or less, no stars are created and nothing is painted.
        if (starCount > 0) {
            removeAllViews()

            for (i in 0 until starCount) {
                val params = LayoutParams(starWidth.toInt(), starHeight.toInt())
                // Only stars before the last get a trailing gap, so 5 stars give four gaps and no
                // space after the row.
                params.marginEnd = when {
                    i < starCount - 1 -> starInterval.toInt()
                    else -> 0
                }

                val starIv = ImageView(context)
                starIv.layoutParams = params
                starIv.click(600L, RatingBarClickHandler(this))

                addView(starIv, params)
            }
            updateStars()
        }
    }


    internal var currentRating = -1
    internal var canClick = true
    var onSelectedCallback: ((Int) -> Unit)? = null

    fun updateStars() {
        for (i in 0 until childCount) {
            val iv = getChildAt(i)
            when (iv) {
                is ImageView -> iv.setImageResource(
                    when {
                        // A star is lit when its index is at most currentRating: with
                        // currentRating 2, stars 0 to 2 are selected.
                        i <= currentRating -> selectedResId
                        else -> unselectedResId
                    }
                )
            }
        }
    }

    private var unselectedResId: Int = R.drawable.icon_star_unselect
    private var selectedResId: Int = R.drawable.icon_star_seclect

    fun setCanClick(canClick: Boolean) {
        this.canClick = canClick
    }

    /**
     * Converts the zero-based index to a count: -1 gives 0, and index 4 gives 5.
     */
    fun getRateCount() = currentRating + 1

}
