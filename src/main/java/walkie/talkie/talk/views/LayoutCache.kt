package walkie.talkie.talk.views

import android.util.LruCache

object LayoutCache {
    // Define the cache using a LruCache with a maximum capacity of 50
    @JvmField
    val layoutCache = LayoutLruCache()
    // Create the LayoutLruCache class
    class LayoutLruCache : LruCache<Any?, Any?>(50) {
        protected override fun create(key: Any?): Any? {
            return null
        }

        override fun sizeOf(key: Any?, value: Any?): Int {
            return 1
        }

        protected override fun entryRemoved(
            evicted: Boolean, key: Any?, oldValue: Any?, newValue: Any?
        ) {
        }
    }
}
