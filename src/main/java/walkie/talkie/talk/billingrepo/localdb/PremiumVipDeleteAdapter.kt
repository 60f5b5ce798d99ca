/*
 * Room deletion adapter for premium_vip whose statement removes the row whose id equals the
 * entity's rowId, its only bound parameter.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

public class PremiumVipDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PremiumVip>(database) {
  public override fun createQuery(): String = "DELETE FROM `premium_vip` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: PremiumVip) {
    statement.bindLong(1, entity.rowId.toLong())
  }
}
