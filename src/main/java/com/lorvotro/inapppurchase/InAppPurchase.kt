/*
 * Wraps a market payment client built from a fragment so that loading, consuming and buying
 * products each run only after a connection attempt. Each public operation hands connectIfNeed one
 * block to run on connection and one to run on failure. connectIfNeed starts a connection under a
 * lock, and startPaymentConnection runs the chosen block from the connection callbacks. The
 * volatile connected and connecting flags are the state these calls share. Purchases from the
 * client are mapped into PurchaseItem values before they reach the caller.
 */
package com.lorvotro.inapppurchase

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.sentry.android.core.i0_2
import ir.cafebazaar.poolakey.entity.PurchaseState
import ir.cafebazaar.poolakey.exception.DynamicPriceNotSupportedException
import keys.resolveMarketKey
import model.PurchaseItem
import pn.d_2

class InAppPurchase(private val fragment: Fragment) {

    @Volatile
    private var connected: Boolean = false

    @Volatile
    private var connecting: Boolean = false

    private val lock = Any()

    /**
     * Built during construction by reading fragment.resources, so the fragment must already be
     * attached to a context when this object is created; the two string resources go through
     * resolveMarketKey first.
     */
    private val marketConfig = sn.a_2(
        sn.b_2.a_2(
            resolveMarketKey(
                fragment.resources.getString(R.string.market_key),
                fragment.resources.getString(R.string.market_package_name)
            )
        )
    )

    /**
     * Created on first access without synchronization, so first use must happen on one thread;
     * requireContext throws if the fragment is detached at that moment.
     */
    val payment by lazy(LazyThreadSafetyMode.NONE) {
        d_2(fragment.requireContext(), marketConfig)
    }

    private var connectionCallback: pn.b_2? = null
    private val connectedAtStart: Boolean =
        connectionCallback != null && connectionCallback?.getState() == pn.c_2.a_2

    /**
     * Results and errors reach onLoaded and onError only through LoadPurchasesBlock; a failed
     * connection goes to LoadPurchasesFailed, which does not call onError.
     */
    fun loadPurchases(onLoaded: (purchases: List<PurchaseItem>) -> Unit, onError: (t: Throwable) -> Unit) {
        connectIfNeed(LoadPurchasesBlock(this@InAppPurchase, onLoaded, onError), LoadPurchasesFailed)
    }

    fun consumePurchases(purchases: List<PurchaseItem>, onSuccess: () -> Unit) {
        connectIfNeed(ConsumePurchasesBlock(purchases, onSuccess, this@InAppPurchase), ConsumePurchasesFailed)
    }

    fun launchPurchase(activity: FragmentActivity, productId: String, payload: String, onSucceed: (purchase: PurchaseItem?) -> Unit) {
        connectIfNeed({
            payment.purchaseProduct(
                activity.activityResultRegistry,
                wn.a_2(productId, payload)
            ) {
                d = {
                    Log.d("InAppPurchase", "launchPurchase() called: general purchase flow began message")
                }
                e = { throwable ->
                    when (throwable) {
                        is DynamicPriceNotSupportedException -> {
                            Log.d("InAppPurchase", "launchPurchase() called: general purchase failed dynamic price token message")
                            // Starts the same purchase again with an empty success callback, so
                            // this retry never invokes the caller's onSucceed.
                            launchPurchase(activity, productId, payload) {}
                        }
                        else -> {
                            throwable.printStackTrace()
                            i0_2.b("InAppPurchase", "launchPurchase() called: general purchase failed message")
                        }
                    }
                }
                // Success is reported with null rather than a PurchaseItem.
                a = {
                    onSucceed(null)
                    Log.d("InAppPurchase", "launchPurchase() called: general purchase succeed message")
                }
                b = {
                    Log.d("InAppPurchase", "launchPurchase() called: general purchase cancelled message")
                }
                c = { throwable ->
                    i0_2.b("InAppPurchase", "launchPurchase() called: general purchase failed message")
                    throwable.printStackTrace()
                }
            }
        }, {
            i0_2.b("InAppPurchase", "loadPurchases: onFailed connect!")
        })
    }

    fun connectIfNeed(onConnected: () -> Unit, onFailed: () -> Unit) {
        // Fast path without the lock: while a connection is flagged as connected or in progress,
        // onConnected runs only when connectedAtStart is true and is otherwise dropped.
        if (connected || connecting || connectedAtStart) {
            if (connectedAtStart) {
                onConnected()
            }
        } else {
            synchronized(lock) {
                // Rechecked under the lock so two callers that both passed the first check cannot
                // both start a connection.
                if (connected || connecting || connectedAtStart) {
                    return@synchronized
                }
                startPaymentConnection(onConnected, onFailed)
            }
        }
    }

    private class LoadPurchasesBlock(
        private val purchase: InAppPurchase,
        private val onLoaded: (purchases: List<PurchaseItem>) -> Unit,
        private val onError: (t: Throwable) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            purchase.payment.getPurchasedProducts {
                a = {
                    onLoaded(it.map { purchase ->
                        PurchaseItem(
                            purchase.c,
                            purchase.a,
                            purchase.h,
                            purchase.d,
                            when (purchase.e) {
                                // Maps the state to an int, e.g. a refunded purchase becomes 1;
                                // the when compiles without an else only because these two
                                // branches cover every PurchaseState value.
                                PurchaseState.PURCHASED -> 0
                                PurchaseState.REFUNDED -> 1
                            },
                            purchase.f,
                            purchase.i,
                            purchase.g,
                            purchase.b
                        )
                    }.toList())
                }
                b = {
                    onError(it)
                    i0_2.b("InAppPurchase", "loadPurchases: error happened!")
                }
            }
        }
    }

    private object LoadPurchasesFailed : () -> Unit {
        override fun invoke() {
            i0_2.b("InAppPurchase", "loadPurchases: onFailed connect!")
        }
    }

    private class ConsumePurchasesBlock(
        private val purchases: List<PurchaseItem>,
        private val onSuccess: () -> Unit,
        private val purchase: InAppPurchase
    ) : () -> Unit {
        override fun invoke() {
            // One consumeProduct call is made per item, in list order, with that item's
            // purchaseToken.
            purchases.forEach { purchaseItem ->
                purchaseItem.purchaseToken.let { token ->
                    purchase.payment.consumeProduct(token) {
                        a = {
                            Log.d("InAppPurchase", "consumePurchaseItem() called: general consume succeed message")
                        }
                        b = {
                            i0_2.b("InAppPurchase", "consumePurchaseItem() called: general consume failed message")
                        }
                    }
                }
            }
            // Runs once every consumeProduct call has been made, whatever outcome the handlers
            // above later receive.
            onSuccess()
        }
    }

    /**
     * Consuming has no error callback, so a failed connection only reaches this object and
     * onSuccess is not called.
     */
    private object ConsumePurchasesFailed : () -> Unit {
        override fun invoke() {
            i0_2.b("InAppPurchase", "loadPurchases: onFailed connect!")
        }
    }

    fun startPaymentConnection(onConnected: () -> Unit, onFailed: () -> Unit) {
        connecting = true
        if (fragment.activity == null) {
            return
        }
        // The returned object is kept in connectionCallback. Each of the three outcomes clears
        // connecting so a later connectIfNeed call can try again, and a disconnect is passed to
        // onFailed the same way as a failed connect.
        connectionCallback = payment.connect {
            connectionSucceed {
                connecting = false
                onConnected()
            }
            connectionFailed {
                connecting = false
                onFailed()
            }
            disconnected {
                connecting = false
                onFailed()
            }
        }
    }
}
