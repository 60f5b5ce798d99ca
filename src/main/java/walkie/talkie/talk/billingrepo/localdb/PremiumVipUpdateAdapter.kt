/*
 * Room update adapter that rewrites sku, purchased and id on the premium_vip row matched by the
 * entity's current rowId.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

public class PremiumVipUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PremiumVip>(database) {
  public override fun createQuery(): String =
      "UPDATE OR ABORT `premium_vip` SET `sku` = ?,`purchased` = ?,`id` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: PremiumVip) {
    statement.bindString(1, entity.sku)
    statement.bindLong(2, entity.purchased.toLong())
    statement.bindLong(3, entity.rowId.toLong())
    // The id is bound twice, once as the new value and once in the WHERE clause, so the row keeps
    // its id; with OR ABORT, a constraint conflict fails the statement.
    statement.bindLong(4, entity.rowId.toLong())
  }
}
