/*
 * After a remote config fetch, reads the premium_products JSON. Unless the pro page was already
 * shown, it applies the JSON's product ids and popular product to the welcome screen.
 */
package walkie.talkie.talk

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import walkie.talkie.talk.utils.MoshiProvider

class WelcomeRemoteConfigListener(private val activity: WelcomeActivityAnim) : OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            val value = RemoteConfigHolder.remoteConfig.getString("premium_products")
            val productsList = try {
                val moshi = MoshiProvider.moshi
                // A parse error, or a null parse result that fails the cast, lands in the catch
                // and yields null, which skips the update below.
                moshi.adapter(PremiumProducts::class.java).fromJson(value) as PremiumProducts
            } catch (e: Exception) {
                Log.e("RemoteConfig", "Failed to parse premium_products config.")
                null
            }

            if (!activity.proShown && productsList != null) {
                activity.productIds = productsList.products
                activity.selectedProductId = productsList.popular
                activity.updateTrialText()
                // Binds prices on the last pager page. getOrNull passes null when the adapter is
                // missing or pageCount is 0.
                activity.bindPlanPrices(activity.pagerAdapter?.pageViews?.getOrNull(activity.pageCount - 1))
            }

            Log.e("WelcomeActivityAnim", "initRemoteConfig products : " + productsList?.products + " selectedIapId: " + activity.selectedProductId)
            return
        }

        Log.e("WelcomeActivityAnim", "initRemoteConfig Fetch failed!")
    }
}
