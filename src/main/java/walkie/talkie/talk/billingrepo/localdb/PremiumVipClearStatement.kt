/*
 * Shared Room statement that empties the premium_vip table; PremiumVipDaoImpl.deleteAll acquires
 * and releases it.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class PremiumVipClearStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM premium_vip"
}
