package walkie.talkie.talk.billingrepo.localdb

import androidx.room.RoomDatabase

/**
 * The billing cache (premium_vip, purchase_table). Room.databaseBuilder loads the hand-written
 * LocalBillingDb_Impl next to it (no annotation processing in this build).
 */
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun premiumVipDao(): PremiumVipDao

    abstract fun purchaseDao(): PurchaseDao

    companion object {
        /**
         * Volatile, so an instance built on one thread is seen by the others.
         */
        @Volatile
        @JvmField
        var instance: LocalBillingDb? = null
    }
}
