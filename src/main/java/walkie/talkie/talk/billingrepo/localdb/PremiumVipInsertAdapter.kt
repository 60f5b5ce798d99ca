/*
 * Writes a PremiumVip as a premium_vip row, binding sku, purchased and rowId in column order.
 * Because of OR REPLACE, a row that already has the same id is replaced instead of failing.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

public class PremiumVipInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PremiumVip>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `premium_vip` (`sku`,`purchased`,`id`) VALUES (?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: PremiumVip) {
    statement.bindString(1, entity.sku)
    statement.bindLong(2, entity.purchased.toLong())
    statement.bindLong(3, entity.rowId.toLong())
  }
}
