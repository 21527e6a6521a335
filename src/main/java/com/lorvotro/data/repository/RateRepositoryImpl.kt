/*
 * Serves rating data from the rate data source. It fetches rate info either for an ordinary
 * listing or for a secure-purchase invoice, and maps both into the same response object. Ratings
 * are submitted as a SubmitRate body. Every method casts dataSource to SmartRateDataSource.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.rate.RateDataSourceContract
import com.lorvotro.data.datasource.rate.SmartRateDataSource
import com.lorvotro.data.entity.mapper.toRateInfoResponseObject
import com.lorvotro.data.entity.model.remote.rate.SubmitRate
import com.lorvotro.domain.entity.rate.RateType
import com.lorvotro.domain.entity.rate.SubmitRateObject
import io.reactivex.Completable
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.RateRepository
import javax.inject.Inject

class RateRepositoryImpl @Inject constructor(
    val dataSource: RateDataSourceContract
) : RateRepository {
    /**
     * Unlike getDranoLinRateInfo, this calls the data source's own method rather than its service,
     * and no error mapping is applied.
     */
    override fun getNormalRateInfo(rateType: RateType, id: String) =
        (dataSource as SmartRateDataSource).getNormalRateInfo(rateType, id)
            .map { it.toRateInfoResponseObject() }

    override fun getDranoLinRateInfo(invoiceNumber: String) =
        CompletableUseCase.mapSingleErrors((dataSource as SmartRateDataSource).rateDataService.getDranoLinRateInfo(
            invoiceNumber
        )).map { it.toRateInfoResponseObject() }

    /**
     * The picked rate and the answers (each answer's value under its key); a secure purchase's
     * rating goes to its invoice.
     */
    override fun submitRate(submitRateObject: SubmitRateObject): Completable {
        val body = SubmitRate(
            submitRateObject.listingId,
            submitRateObject.rate,
            submitRateObject.rateParam?.mapValues { it.value.value },
            submitRateObject.invoiceNumber
        )
        val service = (dataSource as SmartRateDataSource).rateDataService
        // With an invoice number, the overload that takes it is called. Without one, only the body
        // is sent, and the body still carries the null invoice number.
        return submitRateObject.invoiceNumber?.let { service.submitRate(body, it) } ?: service.submitRate(body)
    }
}
