package app.common.core

import androidx.lifecycle.Observer
import app.common.core.billing.model.ProductDetail
import com.android.billingclient.api.ProductDetails
import walkie.talkie.talk.WelcomeActivityPS

/** Lists the billing client's products on the screen and its pager, whose pages are then rebuilt with the prices. */
class ProductsObserver(private val activity: WelcomeActivityPS) : Observer<HashMap<String, ProductDetails>?> {
    override fun onChanged(details: HashMap<String, ProductDetails>?) {
        // A null or empty map is skipped, so the pages are not rebuilt with nothing new.
        if (details.isNullOrEmpty()) return
        val products = details.values.map { ProductDetail(it) }
        // Products are appended, not replaced, so a repeated emission lists each product again.
        activity.products.addAll(products)
        activity.pagerAdapter.products.addAll(products)
        activity.pagerAdapter.notifyDataSetChanged()
    }
}
