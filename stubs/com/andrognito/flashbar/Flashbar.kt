// Stand-in for Flashbar (andrognito; not served here): a bar laid at the top or bottom of the activity for its duration.
package com.andrognito.flashbar

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.andrognito.flashbar.anim.FlashAnimBarBuilder

class Flashbar private constructor(private val builder: Builder) {

    enum class Gravity { TOP, BOTTOM }

    enum class DismissEvent { TIMEOUT, MANUAL, TAP_OUTSIDE }

    interface OnTapListener {
        fun onTap(flashbar: Flashbar)
    }

    interface OnBarShowListener {
        fun onShowing(bar: Flashbar)
        fun onShowProgress(bar: Flashbar, progress: Float)
        fun onShown(bar: Flashbar)
    }

    interface OnBarDismissListener {
        fun onDismissing(bar: Flashbar, isSwiping: Boolean)
        fun onDismissProgress(bar: Flashbar, progress: Float)
        fun onDismissed(bar: Flashbar, event: DismissEvent)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var root: View? = null
    private var bar: View? = null

    fun isShowing() = root != null

    fun show() {
        if (root != null) return
        val activity = builder.activity
        val barView = buildBar()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            if (builder.gravity == Gravity.TOP) android.view.Gravity.TOP else android.view.Gravity.BOTTOM)
        val outsideTap = builder.outsideTapListener
        val rootView = if (outsideTap == null) barView.also { it.layoutParams = params } else
            FrameLayout(activity).apply {
                setOnClickListener { outsideTap.onTap(this@Flashbar) }
                addView(barView, params)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(rootView)
        root = rootView
        bar = barView
        builder.showListener?.onShowing(this)
        barView.post {
            animate(barView, builder.enterAnim, entering = true) {
                builder.showListener?.onShown(this)
                if (builder.duration > 0) handler.postDelayed({ dismiss(DismissEvent.TIMEOUT) }, builder.duration)
            }
        }
    }

    fun dismiss() = dismiss(DismissEvent.MANUAL)

    private fun dismiss(event: DismissEvent) {
        val rootView = root ?: return
        val barView = bar ?: return
        root = null
        bar = null
        handler.removeCallbacksAndMessages(null)
        // This stub has no swipe handling, so isSwiping is always false and a bar is never
        // dismissed by swiping. The Flashbar library reports true when a bar with swipe-to-dismiss
        // enabled is swiped away.
        builder.dismissListener?.onDismissing(this, false)
        animate(barView, builder.exitAnim, entering = false) {
            (rootView.parent as? ViewGroup)?.removeView(rootView)
            builder.dismissListener?.onDismissed(this, event)
        }
    }

    private fun buildBar(): View {
        val activity = builder.activity
        val row = LinearLayout(activity)
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad, pad, pad)
        row.gravity = android.view.Gravity.CENTER_VERTICAL
        builder.backgroundRes?.let { row.setBackgroundResource(it) }
        if (builder.castShadow) row.elevation = builder.shadowStrength * activity.resources.displayMetrics.density
        if (builder.showIcon) {
            val size = (48 * builder.iconScale * activity.resources.displayMetrics.density).toInt()
            row.addView(ImageView(activity).apply {
                scaleType = builder.iconScaleType
                builder.iconRes?.let { setImageResource(it) }
            }, LinearLayout.LayoutParams(size, size).apply { marginEnd = pad })
        }
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        builder.title?.let { text ->
            column.addView(TextView(activity).apply {
                this.text = text
                builder.titleColorRes?.let { setTextColor(ContextCompat.getColor(activity, it)) }
            })
        }
        builder.message?.let { text ->
            column.addView(TextView(activity).apply {
                this.text = text
                builder.messageColorRes?.let { setTextColor(ContextCompat.getColor(activity, it)) }
            })
        }
        row.addView(column)
        row.setOnClickListener { builder.barTapListener?.onTap(this) }
        return row
    }

    private fun animate(view: View, anim: FlashAnimBarBuilder?, entering: Boolean, end: () -> Unit) {
        val offset = (if (builder.gravity == Gravity.TOP) -1f else 1f) * view.height
        if (entering) {
            view.translationY = offset
            if (anim?.fade == true) view.alpha = 0f
        }
        view.animate()
            .translationY(if (entering) 0f else offset)
            .alpha(if (!entering && anim?.fade == true) 0f else 1f)
            .setDuration(anim?.duration ?: 0L)
            .setInterpolator(anim?.interpolator)
            .setUpdateListener {
                if (entering) builder.showListener?.onShowProgress(this, it.animatedFraction)
                else builder.dismissListener?.onDismissProgress(this, it.animatedFraction)
            }
            .withEndAction(end)
            .start()
    }

    class Builder(internal val activity: Activity) {
        internal var gravity = Gravity.BOTTOM
        internal var backgroundRes: Int? = null
        internal var title: String? = null
        internal var titleColorRes: Int? = null
        internal var message: String? = null
        internal var messageColorRes: Int? = null
        internal var showIcon = false
        internal var iconScale = 1f
        internal var iconScaleType = ImageView.ScaleType.CENTER_CROP
        internal var iconRes: Int? = null
        internal var enterAnim: FlashAnimBarBuilder? = null
        internal var exitAnim: FlashAnimBarBuilder? = null
        internal var barTapListener: OnTapListener? = null
        internal var outsideTapListener: OnTapListener? = null
        internal var showListener: OnBarShowListener? = null
        internal var dismissListener: OnBarDismissListener? = null
        internal var duration = DURATION_INDEFINITE
        internal var castShadow = true
        internal var shadowStrength = 4

        fun gravity(gravity: Gravity) = apply { this.gravity = gravity }
        fun backgroundDrawable(drawableRes: Int) = apply { backgroundRes = drawableRes }
        fun title(title: String) = apply { this.title = title }
        fun titleColorRes(colorRes: Int) = apply { titleColorRes = colorRes }
        fun message(message: String) = apply { this.message = message }
        fun messageColorRes(colorRes: Int) = apply { messageColorRes = colorRes }
        fun showIcon(scale: Float, scaleType: ImageView.ScaleType) = apply {
            showIcon = true
            iconScale = scale
            iconScaleType = scaleType
        }
        fun icon(iconRes: Int) = apply { this.iconRes = iconRes }
        fun enterAnimation(builder: FlashAnimBarBuilder) = apply { enterAnim = builder }
        fun exitAnimation(builder: FlashAnimBarBuilder) = apply { exitAnim = builder }
        fun listenBarTaps(listener: OnTapListener) = apply { barTapListener = listener }
        fun listenOutsideTaps(listener: OnTapListener) = apply { outsideTapListener = listener }
        fun barShownListener(listener: OnBarShowListener) = apply { showListener = listener }
        fun barDismissListener(listener: OnBarDismissListener) = apply { dismissListener = listener }
        fun duration(millis: Long) = apply { duration = millis }
        fun castShadow(shadow: Boolean, strength: Int) = apply {
            castShadow = shadow
            shadowStrength = strength
        }
        fun build() = Flashbar(this)
    }

    companion object {
        const val DURATION_INDEFINITE = -1L
    }
}
