/*
 * Fetches one payment's details by id from the repository and routes the result through the
 * injected transformer.
 */
package com.lorvotro.domain.usecases.mypayments

import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject
import repositories.MyPaymentsRepository
import app.rx.SingleTransformerBase

@Suppress("UNCHECKED_CAST")
class GetMyPaymentUseCase @Inject constructor(
    private val repository: MyPaymentsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * value must be a Long id, or the cast fails before the repository is called.
     */
    override fun execute(value: Any?): Single<MyPaymentDetailsObject> =
        repository.getPaymentDetail(value as Long)
            .compose(transformer) as Single<MyPaymentDetailsObject>
}
