package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File

internal class PutFileToDiskTask(
    private val context: Context,
    private val fileName: String,
    private val content: String
) {
    /**
     * Writes the OM JS SDK String to disk.
     * [fileName] - The name of the cached file.
     */
    fun put() {
        val directory =
            File(context.cacheDir.absolutePath + "/draratix_omsdk/")

        // delete the files and the parent directory and clear the cache
        if (directory.exists()) {
            var allCleared = true
            // Bottom-up order deletes the files before their directory, so the directory is empty
            // when its turn comes. A file that is already gone still counts as cleared.
            directory.walkBottomUp().forEach { file ->
                allCleared = (file.delete() || file.exists().not()) && allCleared
            }
            DraraTixLog.d("Cleaning cache directory successful = $allCleared")
        }

        // Recreates the directory just wiped, so only the newest library file stays in the cache.
        directory.mkdir()
        val jsFile = File(directory, fileName)

        jsFile.writeText(content)
    }
}
