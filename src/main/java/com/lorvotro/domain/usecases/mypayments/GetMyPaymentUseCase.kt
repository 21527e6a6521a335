package com.lorvotro.domain.usecases.mypayments

import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import app.crypto.CryptoUtils
import javax.inject.Inject
import repositories.MyPaymentsRepository
import app.rx.SingleTransformerBase

class GetMyPaymentUseCase @Inject constructor(
    private val repository: MyPaymentsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils<MyPaymentObject, Long>() {

    /**
     * Value goes to getPaymentDetail unchecked, so zero or negative values reach the repository.
     */
    override fun execute(value: Long) =
        repository.getPaymentDetail(value)
            .compose(transformer)
}
