/*
 * Room deletion adapter for purchase_table whose statement removes the row whose id equals its
 * single bound parameter.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

public class PurchaseDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PurchaseEntity>(database) {
  public override fun createQuery(): String = "DELETE FROM `purchase_table` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseEntity) {
      statement.bindLong(1, 0)
  }
}
