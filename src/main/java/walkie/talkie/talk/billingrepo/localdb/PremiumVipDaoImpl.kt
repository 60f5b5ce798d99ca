/*
 * Implements PremiumVipDao over a RoomDatabase. upsert opens a transaction and looks the sku up
 * with findBySku. It then either rewrites only the purchased flag through the shared
 * PremiumVipPurchasedUpdater or inserts a new row through PremiumVipInsertAdapter. insert and
 * updatePurchased open their own transactions, which nest inside upsert's. deleteAll runs
 * PremiumVipClearStatement, and observePurchased wraps a purchased = 1 query in LiveData that
 * Room's invalidation tracker refreshes.
 */
package walkie.talkie.talk.billingrepo.localdb

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
public class PremiumVipDaoImpl(
  __db: RoomDatabase,
) : PremiumVipDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPremiumVip: EntityInsertionAdapter<PremiumVip>

  /**
   * Runs UPDATE premium_vip SET purchased = ? WHERE sku = ?; it is pooled, so each use acquires it
   * and releases it afterwards.
   */
  private val __updatePurchasedPremiumVip: SharedSQLiteStatement

  private val __clearPremiumVip: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfPremiumVip = PremiumVipInsertAdapter(__db)
    PremiumVipDeleteAdapter(__db)
    PremiumVipUpdateAdapter(__db)
    this.__updatePurchasedPremiumVip = PremiumVipPurchasedUpdater(__db)
    this.__clearPremiumVip = PremiumVipClearStatement(__db)
  }

  /**
   * Only a row with purchased == 1 is ever created. An unknown sku with any other value is
   * ignored, and a known sku has only its purchased value rewritten, with no write when the value
   * is unchanged. Example: with an empty table, upsert(x, 1) inserts x; upsert(x, 0) then sets x
   * to 0; upsert(y, 0) does nothing.
   */
  override fun upsert(premium: PremiumVip) {
    __db.beginTransaction()
    try {
      val _existing: PremiumVip? = findBySku(premium.sku)
      when {
        _existing != null -> {
          if (_existing.purchased != premium.purchased) {
            updatePurchased(sku = premium.sku, purchased = premium.purchased)
          }
        }
        premium.purchased == 1 -> {
          // The new PremiumVip has rowId 1, so with INSERT OR REPLACE it overwrites any row
          // already holding id 1, even one with another sku.
          insert(PremiumVip(sku = premium.sku, purchased = premium.purchased))
        }
        else -> {
          // do nothing
        }
      }
      // Marks success so endTransaction commits; if anything throws, this is skipped and the whole
      // upsert is rolled back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the first row whose sku matches, or null when none does. A null sku is bound as SQL
   * NULL, which equality never matches, so the result is null.
   */
  fun findBySku(sku: String?): PremiumVip? {
    val _sql: String = "SELECT * FROM premium_vip WHERE sku = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (sku == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sku)
    }
    // Throws if called from inside a coroutine-based suspending transaction, where this blocking
    // query is not allowed.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_cursor, "sku")
      val _cursorIndexOfPurchased: Int = getColumnIndexOrThrow(_cursor, "purchased")
      val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _result: PremiumVip?
      if (_cursor.moveToFirst()) {
        val _tmpSku: String
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null!!
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku)
        }
        val _tmpPurchased: Int
        _tmpPurchased = _cursor.getInt(_cursorIndexOfPurchased)
        _result = PremiumVip(_tmpSku, _tmpPurchased)
        val _tmpRowId: Int
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
        _result.rowId = _tmpRowId
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  fun insert(premium: PremiumVip) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfPremiumVip.insert(premium)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes every row in one transaction. The statement is released in finally so later calls can
   * reuse it even after a failure.
   */
  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __clearPremiumVip.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __clearPremiumVip.release(_stmt)
    }
  }

  /**
   * Parameters follow the updater's SQL, with purchased at index 1 and sku at index 2. Every row
   * with that sku is updated, and none when sku is null.
   */
  fun updatePurchased(sku: String?, purchased: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __updatePurchasedPremiumVip.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, purchased.toLong())
    _argIndex = 2
    if (sku == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, sku)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __updatePurchasedPremiumVip.release(_stmt)
    }
  }

  /**
   * The query runs when the LiveData becomes active and again whenever Room reports a change to
   * premium_vip. Rows come back in cursor order, with each id copied into rowId.
   */
  override fun observePurchased(): LiveData<List<PremiumVip>> {
    val _sql: String = "SELECT * FROM premium_vip where purchased = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("premium_vip"), false,
        object : Callable<List<PremiumVip>?> {
      public override fun call(): List<PremiumVip> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_cursor, "sku")
          val _cursorIndexOfPurchased: Int = getColumnIndexOrThrow(_cursor, "purchased")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _result: MutableList<PremiumVip> = ArrayList<PremiumVip>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PremiumVip
            val _tmpSku: String
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null!!
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku)
            }
            val _tmpPurchased: Int
            _tmpPurchased = _cursor.getInt(_cursorIndexOfPurchased)
            _item = PremiumVip(_tmpSku, _tmpPurchased)
            val _tmpRowId: Int
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
            _item.rowId = _tmpRowId
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query is reused for every re-query, so it is released only when this callable
      // is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
