// Stand-in for the Poolakey billing library's payment (the shrinker named it pn.d_2; no registry serves the library,
// and no app store can be had here). Only the members the app calls. No store answers: connecting fails, nothing
// is held, a purchase flow cannot begin and nothing can be consumed, so nothing is ever paid.
package pn

import android.content.Context
import androidx.activity.result.ActivityResultRegistry

class d_2(context: Context, private val config: sn.a_2) {

    private fun noStore() = IllegalStateException("No app store is installed")

    fun connect(block: ConnectionCallback.() -> Unit): b_2 {
        ConnectionCallback().apply(block).failed(noStore())
        return b_2(c_2.b_2)
    }

    fun getPurchasedProducts(block: PurchaseQueryCallback.() -> Unit) {
        PurchaseQueryCallback().apply(block).a(emptyList())
    }

    fun consumeProduct(purchaseToken: String, block: ConsumeCallback.() -> Unit) {
        ConsumeCallback().apply(block).b(noStore())
    }

    fun purchaseProduct(registry: ActivityResultRegistry, request: wn.a_2, block: PurchaseCallback.() -> Unit) {
        PurchaseCallback().apply(block).e(noStore())
    }
}
