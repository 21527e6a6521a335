/*
 * Wraps a PurchaseHelper built from the market key string resource and runs consume, purchase and
 * inventory requests only after a connection check. Each public operation calls checkConnection,
 * which either starts setup once under a lock or, when already connected, runs the operation at
 * once. The isConnecting, isConnected and isDisposed flags are the state shared across calls.
 * After dispose, no new setup starts and helper calls do nothing.
 */
package com.lorvotro.inapppurchase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import billing.PurchaseHelper
import com.lorvotro.bi.R
import ir.myket.billingclient.util.h_2
import listeners.ConsumeFinishedListener
import listeners.InventoryResultListener
import listeners.PurchaseFinishedListener
import listeners.SetupResultListener
import models.Purchase

internal class MyketInAppPurchase(context: Context) {

    private val lock = Any()
    private var iabHelper: PurchaseHelper? = PurchaseHelper(
        context, context.getString(R.string.market_key)
    )
    var isConnected: Boolean = false

    /**
     * Written by dispose and read outside the lock in checkConnection, so it is volatile.
     */
    @Volatile
    var isDisposed: Boolean = false

    @Volatile
    var isConnecting: Boolean = false

    fun checkConnection(
        onSucceed: () -> Unit,
        onFailed: (Exception) -> Unit
    ) {
        // Checked again under the lock so only one setup is started at a time.
        if ( !isDisposed && !isConnecting && !isConnected){
            synchronized(lock){
                if ( !isDisposed && !isConnecting && !isConnected){
                    startSetup(
                        onSucceed = { onSucceed() },
                        onFailed = { onFailed(it) }
                    )
                }
            }
        } else if ( isConnected ){
            // Already connected, so the operation runs at once. When disposed, or connecting but
            // not yet connected, neither callback runs and the request is dropped.
            onSucceed()
        }
    }

    fun dispose() {
        // Set first so that later checkConnection calls stop starting a new setup.
        isDisposed = true
        iabHelper?.dispose()
        // With the helper null, every later iabHelper?. call is skipped and its listener never
        // fires.
        iabHelper = null
    }

    private fun startSetup(
        onSucceed: () -> Unit,
        onFailed: (Exception) -> Unit
    ) {
        // Set before setup begins so that a concurrent checkConnection sees a setup in flight and
        // does not start a second one.
        isConnecting = true
        iabHelper?.startSetup(
            SetupResultListener(
                this,
                onSucceed,
                onFailed
            )
        )
    }

    fun consumePurchasedItem(
        purchase: Purchase,
        onSucceed: () -> Unit,
        onFailed: (Exception) -> Unit
    ) {
        checkConnection(
            onSucceed = {
                try {
                    // If the helper is null, nothing runs and neither callback fires.
                    iabHelper?.consume(
                        h_2(
                            purchase.purchaseToken,
                            purchase.orderId,
                            purchase.sku
                        ),
                        ConsumeFinishedListener(
                            onSucceed = onSucceed,
                            onFailed = onFailed
                        )
                    )
                } catch (exception: Exception) {
                    // Only exceptions thrown during the call reach here. Results that arrive later
                    // go through ConsumeFinishedListener.
                    onFailed(exception)
                }
            },
            onFailed = { onFailed(it) }
        )
    }

    fun launchPurchase(
        activity: Activity,
        productId: String,
        extraData: String,
        onSucceed: () -> Unit,
        onFailed: (Exception) -> Unit
    ){
        checkConnection(
            onSucceed = {
                try {
                    iabHelper?.launchPurchaseFlow(
                        activity,
                        productId,
                        PurchaseFinishedListener(
                            onSucceed,
                            onFailed
                        ),
                        extraData
                    )
                } catch (exception: Exception){
                    onFailed(exception)
                }
            },
            onFailed = { onFailed(it) }
        )
    }

    @SuppressLint("CheckResult")
    fun loadPurchases(
        onSucceed: (List<Purchase>) -> Unit,
        onFailed: (Exception) -> Unit
    ) {
        checkConnection(
            onSucceed = {
                try {
                    // The listener gets only onSucceed, so onFailed is reached only through a
                    // thrown exception or a failed connection.
                    iabHelper?.queryInventory(
                        InventoryResultListener(
                            onSucceed = onSucceed
                        )
                    )
                } catch (exception: Exception) {
                    onFailed(exception)
                }
            },
            onFailed = { onFailed(it) }
        )
    }
}
