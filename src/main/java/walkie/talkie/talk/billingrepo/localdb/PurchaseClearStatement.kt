/*
 * Shared Room statement that deletes every row of purchase_table; PurchaseDaoImpl.deleteAll uses
 * it.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class PurchaseClearStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM purchase_table"
}
