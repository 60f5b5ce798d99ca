/*
 * Room entity mapped to purchase_table, with PurchaseTypeConverter registered for its conversions.
 * The class declares no properties of its own, only overrides of equals and hashCode.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.Entity
import androidx.room.TypeConverters
import com.android.billingclient.api.Purchase

@Entity(tableName = "purchase_table")
@TypeConverters(PurchaseTypeConverter::class)
class PurchaseEntity {

    // Any other PurchaseEntity counts as equal; a Purchase never does.
    override fun equals(other: Any?): Boolean {
        return if (other is PurchaseEntity) {
            true
        } else other is Purchase &&
            null == other
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
