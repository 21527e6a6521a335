package com.lorvotro.data.datasource.mypayments

import com.lorvotro.data.entity.model.remote.mypayments.MyPayments
import io.reactivex.Single

/** A page of the user's payments, as the payments service answers it. */
typealias PaymentListResponse = MyPayments

/** The remote payments source of [MyPaymentsDataSourceImpl]: one page of payments per call. */
interface RemoteMyPaymentsDataSource {
    fun getPaymentList(): Single<PaymentListResponse>
}
