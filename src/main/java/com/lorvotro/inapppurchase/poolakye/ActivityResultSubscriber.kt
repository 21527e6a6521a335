package com.lorvotro.inapppurchase.poolakye

import android.content.Intent
import com.lorvotro.inapppurchase.poolakye.library.BillingClient
import entity.Purchase
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Hands a purchase's activity result to the billing client when the Single is subscribed; the
 * client's answer reaches the emitter through OnActivityResultBlock.
 */
class ActivityResultSubscriber(
    private val billingClient: BillingClient,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
) : SingleOnSubscribe<Purchase> {
    override fun subscribe(emitter: SingleEmitter<Purchase>) {
        billingClient.onActivityResult(requestCode, resultCode, data, OnActivityResultBlock(emitter))
    }
}
