package com.lorvotro.inapppurchase

import javax.inject.Inject

/**
 * Depends only on the holder, which Dagger builds from the named purchase fragment.
 */
class InAppPurchaseManager @Inject constructor(
        private val inAppPurchase: InAppPurchaseFragmentHolder) {

    fun loadPurchases(onSucceed: (products: MutableList<String>?) -> Unit,
                      onFailed: (exception: InAppPurchaseException?) -> Unit) {
        val onSucceedCallback: (MutableList<String>?) -> Unit = { onSucceed(it) }
        val onFailedCallback: (InAppPurchaseException?) -> Unit = { onFailed(it) }

        inAppPurchase::class.java

    }

}
