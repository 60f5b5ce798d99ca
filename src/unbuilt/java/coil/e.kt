/*
 * Builds the image memory cache. It takes 15% of the app's memory class on low-RAM devices and 20%
 * otherwise, sizes a strong cache from that share, and pairs it with a weak cache.
 */
package coil

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import coil.memory.RealStrongMemoryCache

class e(@JvmField val d: h.a): () -> coil.memory.c {

    override fun invoke(): coil.memory.c {
        val context = d.a
        var percent = 0.2
        try {
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
            if (activityManager.isLowRamDevice) {
                percent = 0.15
            }
        } catch (e: Exception) {}

        val weakCache = coil.memory.d()
        // The strong cache gets a fraction of the app's memory class, in bytes.
        val maxSize = if(0.0 < percent){
            // 256 is kept if the ActivityManager lookup throws. Apps with a large heap use
            // largeMemoryClass instead.
            var memoryClass = 256
            try {
                val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                val largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            } catch (e: Exception) {}
            // memoryClass is in megabytes. For example, 0.2 × 256 × 1024 × 1024 gives 53,687,091
            // bytes after truncation.
            val bytesPerUnit = 1024.0
            (percent * memoryClass * bytesPerUnit * bytesPerUnit).toInt()
        }
        else{
            0
        }

        // A size of zero or less gets coil.memory.a around the weak cache instead.
        val strongCache: coil.memory.e = if(maxSize > 0) RealStrongMemoryCache(maxSize, weakCache) else coil.memory.a(
            weakCache
        )
        return coil.memory.c(strongCache, weakCache)
    }
}
