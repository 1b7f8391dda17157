package billing

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.util.PurchaseHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dallelia.ahlyringtones.MyApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's one billing manager as the screens join it. There is no store here, so nothing is ever bought. */
@RunWith(RobolectricTestRunner::class)
class BillingLifecycleTest {
    private val billing = (RuntimeEnvironment.getApplication() as MyApplication).billingClientLifecycle

    @Test
    fun purchaseFlowEndsUnpaid() {
        // a screen follows the billing manager with its lifecycle, as MainActivity and SettingsActivity do
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().lifecycle.addObserver(billing)
        shadowOf(Looper.getMainLooper()).idle()
        // the store cannot be reached: no product details come, so the remove-ads offer has nothing to sell
        assertEquals(emptyMap<String, ProductDetails>(), billing.productDetailsState.value)
        // launching the flow for the pro product all the same (its details as the store sends them) buys nothing
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance("""{"productId":"com.dallelia.ahlyringtones.pro","type":"inapp","title":"Pro","name":"Pro",""" +
                """"description":"No ads","oneTimePurchaseOfferDetails":{"priceAmountMicros":1000000,""" +
                """"priceCurrencyCode":"USD","formattedPrice":"${'$'}1.00"}}""")
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())).build()
        billing.launchPurchaseFlow(screen.get(), params)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PurchaseHelper.hasPurchase(billing.purchasesState.value))
        screen.destroy()
    }

    @Test
    fun onlyABoughtProPurchaseHidesTheAds() {
        fun purchase(product: String, state: Int) = Purchase(
            """{"orderId":"GPA.1","packageName":"com.dallelia.ahlyringtones","productId":"$product","purchaseTime":1,""" +
                """"purchaseState":$state,"purchaseToken":"token-$product-$state","acknowledged":true}""", "signature")
        val pending = purchase("com.dallelia.ahlyringtones.pro", 4)
        val otherProduct = purchase("com.dallelia.ahlyringtones.other", 0)
        val bought = purchase("com.dallelia.ahlyringtones.pro", 0)
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // the store's answer to the purchases query at start-up (a test's own call: there is no store)
        billing.onQueryPurchasesResponse(ok, listOf(pending, otherProduct))
        val published = runBlocking { withTimeout(5000) { billing.purchasesState.first { it.isNotEmpty() } } }
        assertFalse(PurchaseHelper.hasPurchase(published))
        billing.onQueryPurchasesResponse(ok, listOf(pending, bought))
        val restored = runBlocking { withTimeout(5000) { billing.purchasesState.first { bought in it } } }
        assertTrue(PurchaseHelper.hasPurchase(restored))
    }
}
