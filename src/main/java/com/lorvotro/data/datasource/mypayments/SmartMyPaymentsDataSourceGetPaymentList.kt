package com.lorvotro.data.datasource.mypayments

import io.reactivex.functions.Function

/** Moves [MyPaymentsDataSourceImpl] on to the next page once a page has come, and hands the page on. */
class SmartMyPaymentsDataSourceGetPaymentList(
    private val dataSource: MyPaymentsDataSourceImpl
) : Function<PaymentListResponse, PaymentListResponse> {
    override fun apply(response: PaymentListResponse): PaymentListResponse {
        dataSource.pageNumber++
        return response
    }
}
