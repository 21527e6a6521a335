package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.mypayments.MyPaymentDetails
import com.lorvotro.data.entity.model.remote.mypayments.MyPayments
import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import com.lorvotro.domain.entity.mypayments.MyPaymentObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject

/** The first page maps as any other; the use case adds the empty state. */
object RefreshMapper : (MyPayments) -> MyPaymentsObject {
    override fun invoke(payments: MyPayments) = LoadMoreMapper(payments)
}

/** A page of payments, each with its orders on separate lines and the icon of its type. */
object LoadMoreMapper : (MyPayments) -> MyPaymentsObject {
    override fun invoke(payments: MyPayments) = MyPaymentsObject(
        payments.paymentList.map {
            MyPaymentObject(
                it.id,
                it.convertOrdersToString(it.orders),
                it.getHumanReadablePrice(payments.currency),
                it.date,
                it.getRelatedIconUrl(payments.iconsUrls),
                it.hasDetail
            )
        },
        payments.currency,
        payments.totalItems
    )
}

object PaymentDetailMapper : (MyPaymentDetails) -> MyPaymentDetailsObject {
    override fun invoke(details: MyPaymentDetails) = MyPaymentDetailsObject(
        details.title,
        details.file,
        details.currency,
        details.convertItemsToDetailItemObjects()
    )
}
