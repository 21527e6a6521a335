/*
 * Loads a payment list from the repository, either afresh or as the next page, depending on the
 * Boolean passed to execute. Both paths go through the injected transformer. Only the refresh path
 * changes the result: an empty list becomes the empty-state item.
 */
package com.lorvotro.domain.usecases.mypayments

import com.lorvotro.domain.entity.mypayments.MyPaymentsEmptyObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject
import repositories.MyPaymentsRepository
import app.rx.SingleTransformerBase

@Suppress("UNCHECKED_CAST")
class GetMyPaymentListUseCase @Inject constructor(
    private val repository: MyPaymentsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * value must be a non-null Boolean, or the cast fails with an exception before any request is
     * made. True refreshes and false loads more.
     */
    override fun execute(value: Any?): Single<MyPaymentsObject> =
        if (value as Boolean) {
            (repository.refresh()
                .compose(transformer) as Single<MyPaymentsObject>)
                .map {
                    // An empty list is replaced by a single empty-state item
                    if (it.paymentList.isEmpty())
                        it.copy(paymentList = listOf(MyPaymentsEmptyObject()))
                    else
                        it
                }
        } else {
            // Results from loading more are returned unchanged, so an empty page gives an empty
            // list rather than the empty-state item.
            repository.loadMore()
                .compose(transformer) as Single<MyPaymentsObject>
        }
}
