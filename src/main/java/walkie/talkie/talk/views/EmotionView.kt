/*
 * Draws bitmap particles that move frame by frame and hides itself once all of them have left the
 * screen. onDraw does the stepping: each particle whose delay has passed since startTime moves by
 * its dx and dy and is drawn. The view then either requests another frame with postInvalidate or,
 * when allOffScreen holds, notifies stopListener, sets GONE and clears animating. Nothing is drawn
 * unless animating is true.
 */
package walkie.talkie.talk.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Display
import android.view.View
import android.view.WindowManager
import java.io.Serializable
import java.util.Random

open class EmotionView(private val context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private var particles = ArrayList<EmotionView.Particle>()
    private val paint: Paint = Paint().apply { color =
        Color.RED
    }
    var duration = 2000
    /**
     * Base time in milliseconds from which each particle's delay is measured in onDraw.
     */
    var startTime: Long = 0
    var random = Random()
    var animating = false
    var stopListener: Stoppable? = null

    private var scaleX = 0f
    private var scaleY = 0f
    private var matrix = Matrix()

    /**
     * True when every particle that has a bitmap sits at or past the screen's longer side;
     * particles without a bitmap are skipped, so an empty list also gives true.
     */
    val allOffScreen: Boolean
        get() {
            for (particle in particles) {
                if (particle.bitmap != null) {
                    val defaultDisplay: Display =
                        (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    // longer side of the screen
                    if(particle.y <
                        (if (defaultDisplay.width < defaultDisplay.height) defaultDisplay.height else defaultDisplay.width)) {
                        return false
                    }
                }
            }
            return true
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animating && particles.isNotEmpty()) {
            for (i in particles.indices) {
                val particle = particles[i]
                val bitmap = particle.bitmap
                // Elapsed milliseconds since startTime; a particle with delay 500 stays hidden and
                // still for the first 500 ms.
                val period = System.currentTimeMillis() - startTime
                if (bitmap != null && !bitmap.isRecycled) {
                    val defaultDisplay: Display =
                        (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                    // longer side of the screen
                    val screenLongSide =
                        if (defaultDisplay.width < defaultDisplay.height) defaultDisplay.height else defaultDisplay.width
                    // A particle past the longer screen side is neither moved nor drawn again.
                    if (particle.y <= screenLongSide
                        && period >= particle.delay
                    ) {
                        matrix.reset()
                        // Dividing by the bitmap's own size makes the drawn image scaleX by scaleY
                        // pixels, whatever size the bitmap is.
                        matrix.setScale(
                            scaleX / bitmap.width,
                            scaleY / bitmap.height
                        )
                        // The position advances once per drawn frame, so the speed in pixels per
                        // second depends on the frame rate.
                        val x = (particle.x + particle.dx).also { particle.x = it }

                        val y = (particle.y + particle.dy).also { particle.y = it }

                        matrix.postTranslate(
                            x.toFloat(), y.toFloat()
                        )

                        canvas.drawBitmap(bitmap, matrix, paint)
                    }
                }
            }
            // The redraw loop ends here; while any particle is still on screen, postInvalidate
            // keeps requesting another onDraw.
            if (allOffScreen) {
                if (stopListener != null) {
                    stopListener!!.stop()
                }
                visibility = GONE
                animating = false
            } else {
                postInvalidate()
            }
        }
    }

    /**
     * One particle's position and per-frame step in pixels, its start delay in milliseconds and
     * the bitmap to draw.
     */
    internal inner class Particle : Serializable {
        var x = 0
        var y = 0
        var dx = 0
        var dy = 0
        var delay: Long = 0
        var bitmap: Bitmap? = null
    }

    interface Stoppable {
        fun stop()
    }

    /** Ends the animation now: hides the view and drops the particles. */
    fun stop() {
        // Unlike the end of onDraw, this path does not call stopListener.
        animating = false
        particles.clear()
        visibility = GONE
    }
}
