package com.draratix.android.sdk.om

import android.content.Context
import java.io.File

/**
 * Its path matches the directory that PutFileToDiskTask writes to.
 */
internal class OpenFileTask(private val context: Context, private val fileName: String) {
    /**
     * Returns the cached file for [fileName]. Note that this file may not exist.
     */
    fun open() = File(context.cacheDir.absolutePath + "/draratix_omsdk/$fileName")
}
