package model

/**
 * A purchase as the store reported it; purchaseState is 0 for purchased and 1 for refunded.
 */
data class PurchaseItem(
    val developerPayload: String,
    val orderId: String,
    val originalJson: String,
    val packageName: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val signature: String,
    val sku: String,
    val purchaseToken: String
)
