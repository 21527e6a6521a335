package repository

import com.lorvotro.domain.entity.rate.RateType
import io.reactivex.Single


interface RateRepository {
    fun getNormalRateInfo(rateType: RateType, id: String): Single<*>
    fun getDranoLinRateInfo(invoiceNumber: String): Single<*>
}
