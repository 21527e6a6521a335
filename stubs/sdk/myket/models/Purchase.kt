// Stand-in for the Myket billing library's purchase (no registry serves the library): the fields a store reports
// for a purchase, which the app reads.
package models

class Purchase(
    val itemType: String,
    val orderId: String,
    val packageName: String,
    val sku: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val developerPayload: String,
    val purchaseToken: String,
    val originalJson: String,
    val signature: String
)
