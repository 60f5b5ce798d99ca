/*
 * Returns one disk cache shared by every caller. Under a lock on coil.util.p, it reuses p.b, or
 * builds a cache under the app's cache directory and stores it in p.b first.
 */
package coil

import okio.c0

class f(@JvmField val d: h.a): () -> coil.disk.f? {

    override fun invoke(): coil.disk.f? {
        val context = d.a
        return synchronized(coil.util.p){
            var diskCache = coil.util.p.b
            if(diskCache == null){
                val builder = coil.disk.a.a()
                val cacheDir = context.cacheDir
                cacheDir.mkdirs()
                val directory = kotlin.io.g.e(cacheDir)
                builder.a = c0.a.b(directory)
                diskCache = builder.a()
                coil.util.p.b = diskCache
            }
            diskCache
        }
    }


}
