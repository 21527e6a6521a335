package app.domain.rate

import repository.RateRepository
import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.rate.SubmitRateObject
import com.lorvotro.data.datasource.rate.SmartRateDataSource
import com.lorvotro.data.entity.model.remote.rate.SubmitRate
import com.lorvotro.data.repository.RateRepositoryImpl
import io.reactivex.Completable
import org.osmdroid.tileprovider.modules.d
import javax.inject.Inject

class SubmitRateUseCase @Inject constructor(
        private val repository: RateRepository,
        private val transformer: CompletableTransformerBase
) : d<SubmitRateObject>() {
    /**
     * The repository submission goes through d.r, then the injected transformer, before being
     * returned.
     */
    override fun j(params: SubmitRateObject): Completable = d.r(
        ((repository as RateRepositoryImpl).dataSource as SmartRateDataSource).rateDataService
            .submitRate(SubmitRate(params.listingId, params.rate, params.rateParam?.mapValues { it.value.value }, params.invoiceNumber)))
            .compose(transformer)

    fun submitRate(submitRateObject: SubmitRateObject): Completable = j(submitRateObject)
}
