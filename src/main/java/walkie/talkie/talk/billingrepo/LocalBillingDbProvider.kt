/*
 * Lazily opens the Room database behind the billing cache, stores it on the lifecycle, and returns
 * the DAO's observePurchased result on every call.
 */
package walkie.talkie.talk.billingrepo

import androidx.room.Room
import walkie.talkie.talk.billingrepo.localdb.LocalBillingDb

internal class LocalBillingDbProvider(
    private val lifecycle: BillingClientLifecycle
) : () -> Any? {
    override fun invoke(): Any? {
        if (lifecycle.localCacheBillingClient == null) {
            val context = lifecycle.context
            val instance = LocalBillingDb.instance ?: synchronized(LocalBillingDb) {
                // Rechecked inside the lock so racing callers build only one database; destructive
                // migration recreates tables when no migration path exists.
                LocalBillingDb.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalBillingDb::class.java,
                    "purchase_db"
                ).fallbackToDestructiveMigration().build().also { LocalBillingDb.instance = it }
            }
            lifecycle.localCacheBillingClient = instance
        }
        return lifecycle.localCacheBillingClient!!.premiumVipDao().observePurchased()
    }
}
