/*
 * Room entity for the premium_vip table: a sku, an integer purchased flag, and an id primary key
 * that defaults to 1.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "premium_vip")
data  class PremiumVip(
  val sku: String,
  val purchased: Int
) {
  @PrimaryKey
  @ColumnInfo(name = "id")
  var rowId: Int = 1
}
