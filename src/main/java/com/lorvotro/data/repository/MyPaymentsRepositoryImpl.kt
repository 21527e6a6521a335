/*
 * Passes payment-list paging and payment detail requests to the injected data source and maps each
 * result into domain objects through the matching mapper.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.mypayments.MyPaymentsMarker

import repositories.MyPaymentsRepository

import javax.inject.Inject

class MyPaymentsRepositoryImpl @Inject constructor(
    private val dataSource: MyPaymentsMarker
) : MyPaymentsRepository {

    // Restarts paging from the first page
    override fun refresh() =
        dataSource.reloadPayments().map { RefreshMapper(it) }

    /**
     * This class holds no paging state, so where the next page starts depends entirely on the data
     * source.
     */
    override fun loadMore() =
        dataSource.loadMorePayments().map { LoadMoreMapper(it) }

    override fun getPaymentDetail(paymentId: Long) =
        dataSource.getPaymentDetails(paymentId).map { PaymentDetailMapper(it) }
}
