/*
 * Room access interface for purchase_table that offers only a delete of every row.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.room.Dao
import androidx.room.Query

@Dao
interface PurchaseDao {

    @Query("DELETE FROM purchase_table")
    fun deleteAll()
}
