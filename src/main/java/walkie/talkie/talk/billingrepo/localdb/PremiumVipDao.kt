/*
 * Declares the premium_vip operations that PremiumVipDaoImpl implements: an upsert by sku, a
 * LiveData list of rows with purchased = 1, and a delete of every row.
 */
package walkie.talkie.talk.billingrepo.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PremiumVipDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(premium: PremiumVip)

    @Query("SELECT * FROM premium_vip where purchased = 1")
    fun observePurchased(): LiveData<List<PremiumVip>>

    @Query("DELETE FROM premium_vip")
    fun deleteAll()
}
