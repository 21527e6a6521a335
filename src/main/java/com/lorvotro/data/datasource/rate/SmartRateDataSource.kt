/*
 * Fetches rate info for an item from RateDataService, sending along how many times that item's
 * details were counted in the local AdDetailsCallCountDao.
 */
package com.lorvotro.data.datasource.rate

import com.lorvotro.data.network.RateDataService
import com.lorvotro.domain.entity.rate.RateType
import app.db.dao2.AdDetailsCallCountDao
import io.reactivex.Single
import com.lorvotro.data.entity.model.remote.rate.NormalRateItemInfo
import javax.inject.Inject

class SmartRateDataSource @Inject constructor(
    val rateDataService: RateDataService,
    private val adDetailsCallCountDao: AdDetailsCallCountDao
) : RateDataSourceContract {

    fun getNormalRateInfo(rateType: RateType, id: String): Single<NormalRateItemInfo> {
        // id.toLong() runs when the Single is built, so a non-numeric id throws
        // NumberFormatException right away. A failed count lookup sends "0" instead, so the remote
        // request still goes out.
        return adDetailsCallCountDao
            .getAdDetailsCallCountEntity(id.toLong())
            .map { it.count }
            .onErrorReturnItem(0)
            .flatMap { callCount -> rateDataService.getNormalRateInfo(rateType.typeName, id, callCount.toString()) }
    }

    override fun getRateInfo(rateType: RateType, id: String): Single<NormalRateItemInfo> {
        return getNormalRateInfo(rateType, id)
    }

}
