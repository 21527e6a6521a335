/*
 * Pages through payments with one shared page counter: reloadPayments resets it to 1,
 * loadMorePayments requests the current page, and each successful response advances it.
 */
package com.lorvotro.data.datasource.mypayments

import com.lorvotro.data.entity.model.remote.mypayments.MyPaymentDetails
import com.lorvotro.data.entity.model.remote.mypayments.MyPayments
import com.lorvotro.data.network.MyPaymentsDataService
import io.reactivex.Single

class SmartMyPaymentsDataSource(
    val dataService: MyPaymentsDataService
) : MyPaymentsMarker {

    @Volatile
    var page = 1

    override fun reloadPayments(): Single<MyPayments> {
        page = 1
        return fetchPayments()
    }

    private fun fetchPayments(): Single<MyPayments> {
        return dataService.getMyPayments(page)
            .map {
                // The page only advances inside map, so a failed request leaves it unchanged and
                // the next load asks for the same page again; after a reload and one success, page
                // is 2.
                page++
                it
            }

    }

    override fun loadMorePayments(): Single<MyPayments> {
        return fetchPayments()
    }

    override fun getPaymentDetails(id: Long): Single<MyPaymentDetails> {
        return dataService.getPaymentDetails(id)
    }

}
