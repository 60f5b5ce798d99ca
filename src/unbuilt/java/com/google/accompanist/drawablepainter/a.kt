/*
 * Connects a Drawable to a DrawablePainter. An invalidation bumps the painter's counter and
 * refreshes its stored size, and scheduled runnables go to the main-thread handler a_5.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable

class a(@JvmField val c: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        c.d.value += 1
        c.e.value = a(c.c)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        a_5.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        a_5.value.removeCallbacks(what)
    }
}
