/*
 * Click helpers that wrap a lambda in ViewClickListener, which drops repeat clicks arriving within
 * an interval of the last accepted one. Also a touch listener that shrinks a view while it is
 * pressed, a visibility toggle, and a shortcut that builds a ViewModelFactory from the
 * WalkieApplication. Several extension functions are aliases routing to the same listener, with
 * 600 ms as the default interval. The three objects expose some of them to Java through
 * @JvmStatic.
 */
package walkie.talkie.talk.kotlinEx

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.viewmodels.ViewModelFactory

/** Runs [action] with the clicked view, ignoring clicks that come within [intervalMs] of the last one. */
class ViewClickListener<T : View>(private val action: (T) -> Unit, private val intervalMs: Long) : View.OnClickListener {
    /**
     * Zero means no accepted click yet, so the first click always runs.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        // elapsedRealtime does not jump when the wall clock is changed. Example with intervalMs
        // 600: a click at 10000 runs, one at 10400 is dropped (400 < 600), and one at 10600 runs.
        // Dropped clicks do not move lastClick.
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        // The cast is unchecked. Through the extensions below, the listener is always set on the
        // receiver itself, so v is that T.
        @Suppress("UNCHECKED_CAST")
        action(v as T)
    }
}

/** Shrinks [view] to [scale] while it is pressed, over [durationMs]; the touch goes on to the click listener. */
class TouchScaleListener(private val view: View, private val scale: Float, private val durationMs: Long) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(scale).scaleY(scale).setDuration(durationMs).start()
            // CANCEL also restores full size, so a press that slides off the view does not leave
            // it shrunk.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(durationMs).start()
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // fires.
        return false
    }
}

/**
 * Each call builds a new listener, so setting it again also resets the throttle.
 */
fun <T : View> T.setOnClickListener(intervalMs: Long, action: (T) -> Unit) = setOnClickListener(ViewClickListener(action, intervalMs))

fun <T : View> T.click(intervalMs: Long, action: (T) -> Unit) = setOnClickListener(intervalMs, action)

fun <T : View> T.onClickDelayed(intervalMs: Long, action: (T) -> Unit) = setOnClickListener(intervalMs, action)

fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = setOnClickListener(600L, action)

/**
 * Adapts a plain OnClickListener, widening the Int interval to Long.
 */
fun View.setDebounceClickListener(intervalMs: Int, listener: View.OnClickListener) =
    setOnClickListener(ViewClickListener<View>({ listener.onClick(it) }, intervalMs.toLong()))

fun <T : TextView> T.setOnActionListener(action: (T) -> Unit) = setOnClickListener(600L, action)

fun View.visible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisible(visible: Boolean) = visible(visible)

fun Activity.getViewModelFactory(): ViewModelFactory {
    // The cast assumes the application class is WalkieApplication, and a new factory is built on
    // every call.
    val app = application as WalkieApplication
    return ViewModelFactory(app, app.repository)
}

object ViewExtensions {
    @JvmStatic
    fun <T : View> setIntervalClickListener(view: T, intervalMs: Long, action: (T) -> Unit) = view.setOnClickListener(intervalMs, action)

    @JvmStatic
    fun <T : View> setClickListener(view: T, action: (T) -> Unit) = view.setOnClickListener(600L, action)
}

object ActivityExt {
    @JvmStatic
    fun viewModelFactory(activity: Activity) = activity.getViewModelFactory()
}

object ActivityExtensions {
    @JvmStatic
    fun viewModelFactory(activity: Activity) = activity.getViewModelFactory()
}
