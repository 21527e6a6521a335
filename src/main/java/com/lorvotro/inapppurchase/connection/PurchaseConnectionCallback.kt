package com.lorvotro.inapppurchase.connection

/**
 * Each setter wraps the given callback so the new state is recorded before the caller's code runs.
 */
internal class PurchaseConnectionCallback {
    private var connectionSucceed: () -> Unit = {}
    private var connectionFailed: (Throwable) -> Unit = {}
    private var disconnected: () -> Unit = {}
    /**
     * Stays DISCONNECTED until one of the wrapped callbacks fires.
     */
    private var purchaseConnectionState: PurchaseConnectionState = PurchaseConnectionState.DISCONNECTED

    fun setConnectionSucceed(
        connectionSucceed: () -> Unit
    ) {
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
