// Stand-in for the Myket billing library's purchase (no registry serves the library): the fields the app reads.
package models

class Purchase(
    val purchaseToken: String,
    val orderId: String,
    val sku: String
)
