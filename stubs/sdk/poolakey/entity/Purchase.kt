// Stand-in for the Poolakey billing library's purchase record (bundled in the app under this package; no registry
// serves it): the fields a store reports for a purchase, which the app maps to its own PurchaseEntity.
package entity

data class Purchase(
    val orderId: String,
    val purchaseToken: String,
    val payload: String,
    val packageName: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val productId: String,
    val originalJson: String,
    val dataSignature: String
)
