/*
 * Implements PurchaseDao over a RoomDatabase. Its one operation, deleteAll, takes the shared
 * PurchaseClearStatement, runs it inside a transaction, and returns the statement to the pool
 * whether or not the delete succeeds.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("unchecked_cast")
public class PurchaseDaoImpl(
  __db: RoomDatabase,
) : PurchaseDao {
  private val __db: RoomDatabase

  private val __converter: PurchaseTypeConverter = PurchaseTypeConverter()

  private val __clearAllPurchaseEntity: SharedSQLiteStatement

  init {
    this.__db = __db
    object : EntityInsertionAdapter<PurchaseEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `purchase_table` (`data`,`id`) VALUES (?,nullif(?, 0))"

      public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseEntity) {
        // The entity carries no purchase for the converter, so binding always fails.
        throw NullPointerException()
      }
    }
    PurchaseDeleteAdapter(__db)
    PurchaseDeleteByDataStatement(__db)
    this.__clearAllPurchaseEntity = PurchaseClearStatement(__db)
  }

  /**
   * Throws if called from a suspending transaction, because the delete runs as a blocking call.
   */
  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __clearAllPurchaseEntity.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // Without this call, endTransaction would roll the delete back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __clearAllPurchaseEntity.release(_stmt)
    }
  }
}
