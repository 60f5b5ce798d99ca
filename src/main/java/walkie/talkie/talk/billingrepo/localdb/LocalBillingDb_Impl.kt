/*
 * Supplies Room with an open helper for schema version 1. On first open it creates both billing
 * tables plus Room's master table and stores the identity hash. On every open it hands the
 * database to the invalidation tracker, and validation reports success without checking columns.
 * The two DAO implementations are built on first request and then reused.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The Room implementation of [LocalBillingDb], written by hand in the form Room generates (this
 * build runs no annotation processor). Room.databaseBuilder finds it by name.
 */
@Suppress("unchecked_cast", "ClassName")
public class LocalBillingDb_Impl : LocalBillingDb() {
  /**
   * Built on the first premiumVipDao() call; Kotlin's lazy is synchronized, so concurrent first
   * calls still share one instance.
   */
  private val _premiumVipDao: PremiumVipDao by lazy { PremiumVipDaoImpl(this) }

  private val _purchaseDao: PurchaseDao by lazy { PurchaseDaoImpl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The same IDENTITY_HASH serves as both identity hash and legacy hash, and is checked against
    // the hash stored in room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // premium_vip takes ids supplied by the caller, while purchase_table ids are assigned by
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium_vip` (`sku` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `premium_vip`")
        db.execSQL("DROP TABLE IF EXISTS `purchase_table`")
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase must be set before the tracker initialises on this connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult = RoomOpenHelper.ValidationResult(true, null)
    }, IDENTITY_HASH, IDENTITY_HASH)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Writes to either table notify the Room observers of that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, HashMap(0), HashMap(0), "premium_vip", "purchase_table")

  public override fun clearAllTables() {
    // Rejects calls on the main thread; both deletes share one transaction, so the tables are
    // emptied together or not at all.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `premium_vip`")
      _db.execSQL("DELETE FROM `purchase_table`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a delete throws; if setTransactionSuccessful was not reached, the
      // transaction rolls back.
      super.endTransaction()
    }
  }

  public override fun premiumVipDao(): PremiumVipDao = _premiumVipDao

  public override fun purchaseDao(): PurchaseDao = _purchaseDao

  private companion object {
    const val IDENTITY_HASH: String = "walkie-billing-1"
  }
}
