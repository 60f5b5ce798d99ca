/*
 * Static helpers: choosing a builder from a Uri's overflow parameter, blending two ARGB colors in
 * linear light, reading a stream as UTF-8 text, a character table lookup and numbering month
 * abbreviations. The blend f uses a and b as the sRGB-to-linear and linear-to-sRGB curves, and g
 * uses the order of h.
 */
package com.airbnb.lottie.utils

import android.net.Uri
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.util.ArrayList
import kotlin.math.pow

object b {
    @JvmStatic
    fun d(uri: Uri, width: Int, height: Int): com.yandex.div.core.view2.items.a {
        // A missing parameter, "clamp" and any unrecognised value all take a_2; only "ring"
        // selects b.
        return when (uri.getQueryParameter("overflow")) {
            null, "clamp" -> com.yandex.div.core.view2.items.a.a_2(
                width,
                height
            )

            "ring" -> com.yandex.div.core.view2.items.a.b(width, height)
            else -> {
                com.yandex.div.core.view2.items.a.a_2(width, height)
            }
        }
    }

    @JvmStatic
    fun f(
        fraction: Float,
        startInt: Int,
        endInt: Int
    ): Int {
        // Equal colors come back unchanged, skipping the round trip and its rounding.
        if (startInt == endInt) {
            return startInt
        }

        val startA = (startInt shr 24 and 0xff) / 255.0f
        var startR = (startInt shr 16 and 0xff) / 255.0f
        var startG = (startInt shr 8 and 0xff) / 255.0f
        var startB = (startInt and 0xff) / 255.0f

        var endA = (endInt shr 24 and 0xff) / 255.0f
        var endR = (endInt shr 16 and 0xff) / 255.0f
        var endG = (endInt shr 8 and 0xff) / 255.0f
        var endB = (endInt and 0xff) / 255.0f

        // convert from sRGB to linear
        startR = a(startR)
        startG = a(startG)
        startB = a(startB)

        endR = a(endR)
        endG = a(endG)
        endB = a(endB)

        // compute the interpolated color in linear space
        var a = startA + fraction * (endA - startA)
        // Alpha, on the line above, blends directly while the color channels blend in linear
        // light.
        var r = startR + fraction * (endR - startR)
        var g = startG + fraction * (endG - startG)
        var b = startB + fraction * (endB - startB)

        // convert back to sRGB in the [0..255] range
        a *= 255.0f
        // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives linear 0.5, b(0.5) ≈ 0.7354,
        // times 255 ≈ 187.5, rounded to 188, so the result is 0xFFBCBCBC.
        r = this.b(r) * 255.0f
        g = this.b(g) * 255.0f
        b = this.b(b) * 255.0f

        return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(
            b
        )
    }

    @JvmStatic
    fun a(x: Float): Float = if (x <= 0.04045f) {
        // Below 0.04045 the curve is linear, e.g. 0.04 becomes about 0.0031.
        x / 12.92f
    } else {
        ((x + 0.055f) / 1.055f).pow(2.4f)
    }

    @JvmStatic
    fun b(x: Float): Float = if (x <= 0.0031308f) {
        // Inverse of a, so b(a(x)) returns x up to float rounding.
        x * 12.92f
    } else {
        (Math.pow(x.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }

    @JvmStatic
    fun h(): ArrayList<String> {
        val arrayList = ArrayList<String>(1)
        arrayList.add("JAN")
        arrayList.add("FEB")
        arrayList.add("MAR")
        arrayList.add("APR")
        arrayList.add("MAY")
        arrayList.add("JUN")
        arrayList.add("JUL")
        arrayList.add("AUG")
        arrayList.add("SEP")
        arrayList.add("OCT")
        arrayList.add("NOV")
        arrayList.add("DEC")
        return arrayList
    }

    @JvmStatic
    fun c(stream: InputStream): String {
        val inpstreamreader: Reader = InputStreamReader(stream, Charsets.UTF_8)
        val reader: BufferedReader =
            inpstreamreader as? BufferedReader ?: BufferedReader(inpstreamreader, 8192)
        return reader.use { it.readText() }
    }

    @JvmStatic
    fun e(c: Char): Byte {
        // Codes below '~' index the table; '~' and above return 0.
        return if (c < '~') kotlinx.serialization.json.internal.c.b[c.code] else 0
    }

    @JvmStatic
    fun g(str: String): Int {
        // Matching is exact and case-sensitive: "JAN" gives 1, "DEC" 12, and any other string 0
        // because indexOf returns -1.
        return h().indexOf(str) + 1
    }
}
