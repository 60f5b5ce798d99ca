package walkie.talkie.talk.billingrepo.localdb

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase
import org.json.JSONObject

/** Stores a Purchase in purchase_table.data as its original JSON and signature. */
class PurchaseTypeConverter {
    @TypeConverter
    fun toString(purchase: Purchase): String =
        JSONObject().put("json", purchase.originalJson).put("signature", purchase.signature).toString()

    /**
     * The reverse of toString. Throws JSONException when data lacks json or signature.
     */
    @TypeConverter
    fun toPurchase(data: String): Purchase =
        JSONObject(data).let { Purchase(it.getString("json"), it.getString("signature")) }
}
