/*
 * Stores connection callbacks whose setters wrap the given lambda, so each call first records the
 * matching PurchaseConnectionState and then forwards. Until a setter runs, the stored callback is
 * a no-op and the state is DISCONNECTED.
 */
package com.lorvotro.inapppurchase.connection

class PurchaseConnectionCallback {
    internal var connectionSucceed: () -> Unit = {}
    internal var connectionFailed: (Throwable) -> Unit = {}
    internal var disconnected: () -> Unit = {}
    private var purchaseConnectionState: PurchaseConnectionState = PurchaseConnectionState.DISCONNECTED

    fun setConnectionSucceed(
        connectionSucceed: () -> Unit
    ) {
        // Each call replaces the earlier wrapper. The state is already CONNECTED when the caller's
        // lambda runs.
        this.connectionSucceed = {
            purchaseConnectionState = PurchaseConnectionState.CONNECTED
            connectionSucceed()
        }
    }

    fun setConnectionFailed(
        connectionFailed: (Throwable) -> Unit
    ) {
        this.connectionFailed = {
            purchaseConnectionState = PurchaseConnectionState.FAILED
            connectionFailed(it)
        }
    }

    fun setDisconnected(
        disconnected: () -> Unit
    ) {
        this.disconnected = {
            purchaseConnectionState = PurchaseConnectionState.DISCONNECTED
            disconnected()
        }
    }
}
