/*
 * Fields of a single purchase; itemType is the only nullable one.
 */
package purchase

data class PurchaseEntity(
    val developerPayload: String,
    val orderId: String,
    val originalJson: String,
    val packageName: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val signature: String,
    val sku: String,
    val token: String,
    val itemType: String?
)
