package walkie.agora.advancedaudio.component.utils

import android.content.Context
import java.io.File

object LogFileUtils {

    /** The RTC engine's log file, in the app's external files folder (internal when none). */
    @JvmStatic
    fun getLogFilePath(context: Context): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "logs")
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs()
        return File(dir, "agora-rtc.log").absolutePath
    }
}
