/*
 * refresh and loadMore take no page argument, so the paging position is the implementation's;
 * details come by payment id.
 */
package repositories

import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import com.lorvotro.domain.entity.mypayments.MyPaymentsObject
import io.reactivex.Single

interface MyPaymentsRepository {
    fun refresh(): Single<MyPaymentsObject>
    fun loadMore(): Single<MyPaymentsObject>
    fun getPaymentDetail(paymentId: Long): Single<MyPaymentDetailsObject>
}
