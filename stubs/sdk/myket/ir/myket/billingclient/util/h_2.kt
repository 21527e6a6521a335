// Stand-in for the Myket billing library's purchase to consume (the shrinker named it h_2; no registry serves the
// library): its token, order and product.
package ir.myket.billingclient.util

class h_2(val purchaseToken: String, val orderId: String, val sku: String)
