/*
 * Parsing helpers. a tells whether a ParsingException has one of three kinds. b cuts a name out of
 * text through c and adds it, with its value, to a header list.
 */
package com.google.android.ump

import com.yandex.div.json.ParsingException

object h {

    @JvmStatic
    fun a(e: ParsingException): Boolean {
        return e.c == com.yandex.div.json.f.MISSING_VARIABLE || e.c == com.yandex.div.json.f.INVALID_VALUE ||
            e.c == com.yandex.div.json.f.TYPE_MISMATCH
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(headers: kotlin.h<*>, text: String, start: Int, end: Int, value: String) {
        val trimmed = c(start, end, text)
        // An empty name is dropped, and no header is added.
        if (trimmed.isEmpty()) {
            return
        }
        (headers.value as ArrayList<io.ktor.http.h>).add(io.ktor.http.h(trimmed, value))
    }

    @JvmStatic
    fun c(startIndex: Int, endIndex: Int, text: String): String {
        val part = text.substring(startIndex, endIndex)
        return kotlin.text.r.Y(part).toString()
    }
}
