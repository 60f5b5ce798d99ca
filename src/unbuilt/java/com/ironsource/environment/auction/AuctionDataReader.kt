/*
 * Collects global data for the auction key list and swaps its "md" entry for a transformed copy
 * when the transformer returns one.
 */
package com.ironsource.environment.auction

import com.ironsource.environment.metadata.MetadataTransformer
import com.ironsource.mediationsdk.GlobalDataReader
import org.json.JSONException
import org.json.JSONObject

class AuctionDataReader
{
    private val mAuctionKeyList = ArrayList(AuctionDataKeys().keys)
    private val mGlobalDataReader = GlobalDataReader()

    @Throws(JSONException::class)
    fun getAuctionData() : JSONObject{
        var auctionData = mGlobalDataReader.getDataByKeys(mAuctionKeyList)
        var md = MetadataTransformer.transform(auctionData.optJSONObject("md"))

        // A null result leaves the original "md" value, or its absence, untouched.
        if(md != null){
            auctionData.put("md", md)
        }

        return auctionData
    }

}
