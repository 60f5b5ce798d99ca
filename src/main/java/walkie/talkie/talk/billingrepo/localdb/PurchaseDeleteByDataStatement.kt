/*
 * Shared statement that removes every purchase_table row whose data column equals the bound value.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class PurchaseDeleteByDataStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM purchase_table WHERE data = ?"
}
