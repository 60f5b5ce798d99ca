@file:JvmName("b")

package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.geometry.Size

/**
 * LazyThreadSafetyMode.NONE means creation is not synchronized, so the first access should come
 * from one thread.
 */
@JvmField
val a_5: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

// Only returns a finite size if the drawable has an intrinsic size
fun a(drawable: Drawable): Size =
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
        /**
         * A width or height of zero still counts as intrinsic. Only a negative value, such as -1,
         * gives Unspecified.
         */
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    else Size.Unspecified
