package com.lorvotro.inapppurchase.connection

/** The store connection's state, as PurchaseConnectionCallback records it. */
internal enum class PurchaseConnectionState { CONNECTED, FAILED, DISCONNECTED }
