package billing

import common.AdFragmentState
import common.DefaultMap

import app.compat2.CompatWrapper
import app.helpers.AppHelpers

import timber.log.Timber

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.dallelia.ahlyringtones.MyApplication

import flows.ReadOnlyState
import flows.StateFactory

import util.ListFactory

import java.util.Objects

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow

/**
 * Billing lifecycle manager for one-time (`inapp`) products.
 *
 * Product details, purchases and the last purchase response code are kept in
 * state flows; [purchasesState] and [productDetailsState] expose the first two.
 */
class BillingLifecycle(
    private val application: MyApplication
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesResponseListener {

    companion object {
        @Volatile
        private var instance: BillingLifecycle? = null

        /** In-app product IDs whose details are queried. */
        val productIds: List<String> = ListFactory.of("com.dallelia.ahlyringtones.pro")
    }

    /**
     * This is assigned only in b. Calling acknowledgePurchase, launchPurchaseFlow or X before b
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * handlePurchases launches its coroutines here, on the background dispatcher, under a job
     * created for this instance.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val productDetailsFlow = StateFactory.mutable(DefaultMap.empty)
    private val purchasesFlow = StateFactory.mutable(AdFragmentState.empty)
    private val responseCodeFlow = StateFactory.mutable(-10)

    val purchasesState = ReadOnlyState(purchasesFlow)
    val productDetailsState = ReadOnlyState(productDetailsFlow)

    /**
     * Acknowledges the purchase with [purchaseToken], making up to 10 attempts.
     *
     * OK and ITEM_ALREADY_OWNED log [CompatWrapper.logInfo] and return true.
     * ERROR and SERVICE_DISCONNECTED wait 500ms * 2^attempt before the next attempt.
     * SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE, DEVELOPER_ERROR and codes matched by
     * [AppHelpers.isKnownFlag] stop the attempts. Failure logs
     * [CompatWrapper.logError] and returns false.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        for (i in 1..10) {
            // 500 stands until the acknowledge callback reports a result.
            var responseCode = 500
            var ackResult: BillingResult? = null
            suspendCoroutine<Unit> { done -> billingClient.acknowledgePurchase(params) { result ->
                responseCode = result.responseCode
                ackResult = result
                done.resume(Unit) }
            }

            val n = responseCode
            // Attempts start at 1, so the waits run 1000ms, 2000ms, 4000ms and so on. Attempt 3
            // waits 500 * 2^3 = 4000ms, and attempt 10 waits 512000ms.
            val delayMs = 500L * 2.0.pow(i).toLong()

            when (n) {
                BillingClient.BillingResponseCode.OK,
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Timber.tag("BillingLifecycle")
                    CompatWrapper.logInfo()
                    return true
                }
                in listOf(BillingClient.BillingResponseCode.ERROR, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) -> {
                    // Transient errors: wait and retry with exponential backoff
                    delay(delayMs)
                    // logVerbose is called only between attempts. After the tenth, the loop ends and
                    // the failure tail reports instead.
                    if (i < 10) {
                        Timber.tag("BillingLifecycle")
                        ackResult!!.responseCode
                        ackResult!!.debugMessage
                        CompatWrapper.logVerbose()
                    }
                }
                else -> if (n in listOf(
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR
                    ) || AppHelpers.isKnownFlag(n)
                ) {
                    // Permanent errors: abort immediately, no retry
                    Timber.tag("BillingLifecycle")
                    ackResult!!.responseCode
                    ackResult!!.debugMessage
                    CompatWrapper.logError()
                    // Breaking out leads to the failure tail below, so a permanent error calls
                    // logError twice, once here and once there.
                    break
                }
            }
        }
        Timber.tag("BillingLifecycle")
        CompatWrapper.logError()
        return false
    }

    // ─── Lifecycle callbacks ──────────────────────────────────────────────────

    override fun onCreate(owner: LifecycleOwner) {
        Timber.tag("BillingLifecycle")
        CompatWrapper.logDebug()
        // A new client is built every time onCreate runs. This instance serves as both its purchase
        // listener and its connection-state listener.
        billingClient = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        if (!billingClient.isReady) {
            Timber.tag("BillingLifecycle")
            CompatWrapper.logDebug()
            billingClient.startConnection(this)
        }
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.tag("BillingLifecycle")
        CompatWrapper.logDebug()
        // The connection is ended only when the client reports ready. A client that is still
        // connecting is left as it is.
        if (billingClient.isReady) {
            Timber.tag("BillingLifecycle")
            CompatWrapper.logDebug()
            billingClient.endConnection()
        }
    }

    // ─── Public API ───────────────────────────────────────────────────────────

    /**
     * Launch the Google Play billing flow for the given [params] and [activity].
     * Reads the result code and debug message right after
     * [BillingClient.launchBillingFlow] returns.
     */
    fun launchPurchaseFlow(activity: Activity, params: BillingFlowParams) {
        // A client that is not ready only logs an error. launchBillingFlow is still called
        // and reports its own result code.
        if (!billingClient.isReady) {
            Timber.tag("BillingLifecycle")
            CompatWrapper.logError()
        }
        val result = billingClient.launchBillingFlow(activity, params)
        result.responseCode
        val debugMessage = result.debugMessage
        Timber.tag("BillingLifecycle")
        CompatWrapper.logDebug()
    }

    /**
     * Process a list of [purchases] from the billing callback.
     *
     * If [purchases] is non-null:
     *   - Launches a [PurchaseUpdateContinuation] coroutine on [scope] for them.
     *   - Reads the acknowledgement state of each one.
     *
     * If [purchases] is null, only logs.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        Timber.tag("BillingLifecycle")
        purchases?.size
        CompatWrapper.logDebug()
        if (purchases != null) {
            // The coroutine runs on the background scope. The acknowledgement reads below do not
            // wait for it to finish.
            scope.launch(block = PurchaseUpdateContinuation(purchases, this, null))
            purchases.forEach { it.isAcknowledged }
            Timber.tag("BillingLifecycle")
            CompatWrapper.logDebug()
        } else {
            Timber.tag("BillingLifecycle")
            CompatWrapper.logDebug()
        }
    }

    /** Publishes purchases as the app's purchases (purchasesState): PurchaseUpdateContinuation's first step. */
    internal fun publishPurchases(purchases: List<Purchase>) {
        purchasesFlow.updateState(null, purchases)
    }

    // ─── BillingClientStateListener ────────────────────────────────────────────

    override fun onBillingServiceDisconnected() {
        Timber.tag("BillingLifecycle")
        CompatWrapper.logDebug()
    }

    /**
     * Called when the billing client finishes its setup handshake.
     *
     * On [BillingClient.BillingResponseCode.OK]:
     *   1. Queries product details for all stored product IDs (INAPP only).
     *   2. Restarts the connection if the client is not ready.
     *   3. Queries in-app purchases.
     *
     * Other result codes are only logged.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.tag("BillingLifecycle")
        CompatWrapper.logDebug()
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.tag("BillingLifecycle")
            CompatWrapper.logDebug()
            val productParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds.map { id ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(id)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    }
                )
            Timber.tag("BillingLifecycle")
            CompatWrapper.logInfo()
            // The product query is issued before the readiness check. The purchases query below is
            // issued whether or not the connection was just restarted.
            billingClient.queryProductDetailsAsync(productParams.build(), this)
            if (!billingClient.isReady) {
                Timber.tag("BillingLifecycle")
                CompatWrapper.logError()
                billingClient.startConnection(this)
            }
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                this
            )
        }
    }

    // ─── ProductDetailsResponseListener ────────────────────────────────────────

    /**
     * Called when a product details query completes.
     *
     * On [BillingClient.BillingResponseCode.OK]:
     *   - If no details came back, publishes [DefaultMap.empty] to [productDetailsFlow]
     *     and logs [CompatWrapper.logError].
     *   - Otherwise builds a lookup map of productId -> ProductDetails and compares its
     *     size with [productIds]: equal logs [CompatWrapper.logInfo], else
     *     [CompatWrapper.logError].
     *   - Logs [CompatWrapper.logWarn] and publishes the map to [productDetailsFlow].
     *
     * On non-OK: logs [CompatWrapper.logWarn] (flag) or [CompatWrapper.logError] (error).
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val productDetailsList = queryProductDetailsResult.productDetailsList
            queryProductDetailsResult.unfetchedProductList
            val expectedSize = productIds.size
            // An empty result publishes an empty map and returns early, so logWarn is not called
            // on this path.
            if (productDetailsList.isEmpty()) {
                productDetailsFlow.updateState(null, DefaultMap.empty)
                Timber.tag("BillingLifecycle")
                CompatWrapper.logError()
                return
            }
            // When two details share a productId, the later one wins, so the map can be smaller
            // than the list it came from.
            val detailsMap = HashMap<String, ProductDetails>()
            for (details in productDetailsList) {
                detailsMap[details.productId] = details
            }
            // With the single product in productIds, equal sizes mean the pro product's details
            // came back.
            if (detailsMap.size == expectedSize) {
                Timber.tag("BillingLifecycle")
                CompatWrapper.logInfo()
            } else {
                Timber.tag("BillingLifecycle")
                CompatWrapper.logError()
            }
            Timber.tag("BillingLifecycle")
            Objects.toString(productDetailsFlow)
            CompatWrapper.logWarn()
            productDetailsFlow.updateState(null, detailsMap)
            return
        }
        // A non-OK result leaves productDetailsFlow unchanged, so subscribers keep the last
        // published map.
        if (AppHelpers.isKnownFlag(responseCode)) {
            Timber.tag("BillingLifecycle")
            CompatWrapper.logWarn()
            return
        }
        Timber.tag("BillingLifecycle")
        CompatWrapper.logError()
    }

    // ─── PurchasesUpdatedListener / PurchasesResponseListener ──────────────────

    /**
     * Called by the billing library whenever a purchase is made, updated,
     * or cancelled in the Google Play window.
     *
     * Emits the response code to [responseCodeFlow] first.
     * Then branches based on the response code:
     *
     * OK (0):
     *   - If [list] is non-null, delegates to [handlePurchases].
     *   - If null, logs and passes null to [handlePurchases].
     *
     * USER_CANCELED (1) and ITEM_ALREADY_OWNED (7):
     *   - Tags and logs [CompatWrapper.logInfo].
     *
     * DEVELOPER_ERROR (5):
     *   - Tags and logs [CompatWrapper.logError].
     *
     * All other codes are silently ignored.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.tag("BillingLifecycle")
        CompatWrapper.logDebug()
        val responseCodeInt = billingResult.responseCode
        // The code is stored before branching, so every code is recorded, including those the
        // branches below ignore. The flow holds -10 until the first update arrives.
        responseCodeFlow.updateState(null, responseCodeInt)
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Both paths end in handlePurchases. A null list only logs there and launches no
                // coroutine.
                if (list != null) {
                    handlePurchases(list)
                    return
                } else {
                    Timber.tag("BillingLifecycle")
                    CompatWrapper.logDebug()
                    handlePurchases(null)
                    return
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.tag("BillingLifecycle")
                CompatWrapper.logInfo()
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.tag("BillingLifecycle")
                CompatWrapper.logInfo()
            }
            // Codes other than OK, USER_CANCELED, ITEM_ALREADY_OWNED and DEVELOPER_ERROR reach no
            // branch, so they are recorded only in responseCodeFlow.
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Timber.tag("BillingLifecycle")
                CompatWrapper.logError()
            }
        }
    }

    /**
     * Purchases found at setup go through the same path as live updates, so already-owned
     * purchases are processed again on every successful setup.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: List<Purchase>
    ) {
        handlePurchases(purchasesList)
    }

}
