/*
 * Fetches the payment list at the current pageNumber and maps it with
 * SmartMyPaymentsDataSourceGetPaymentList, which is handed this instance and so can reach
 * pageNumber.
 */
package com.lorvotro.data.datasource.mypayments

import com.lorvotro.data.network.MyPaymentsDataService
import io.reactivex.Single
import javax.inject.Inject

class MyPaymentsDataSourceImpl @Inject constructor(

    val dataService: MyPaymentsDataService

) : RemoteMyPaymentsDataSource {

    @Volatile
    var pageNumber = 1

    override fun getPaymentList(): Single<PaymentListResponse> =
        dataService.getMyPayments(pageNumber).map(SmartMyPaymentsDataSourceGetPaymentList(this))
}
