/*
 * Click handler for one star: when the bar allows clicks, it stores the star's child index as the
 * rating, repaints and reports it.
 */
package walkie.talkie.talk.views

import android.widget.ImageView

internal class RatingBarClickHandler(private val ratingBar: CastBoxRatingBar) :
    (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        if (ratingBar.canClick) {
            ratingBar.currentRating = ratingBar.indexOfChild(view)
            ratingBar.updateStars()
            ratingBar.onSelectedCallback?.invoke(ratingBar.currentRating)
        }
    }
}
