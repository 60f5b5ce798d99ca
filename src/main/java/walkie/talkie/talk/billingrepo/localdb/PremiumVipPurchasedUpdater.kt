/*
 * Shared statement that sets purchased on every premium_vip row with a given sku; parameter 1 is
 * purchased and parameter 2 is the sku.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class PremiumVipPurchasedUpdater(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE premium_vip SET purchased = ? WHERE sku = ?"
}
