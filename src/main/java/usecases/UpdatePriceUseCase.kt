/*
 * Sends a suggested price for an ad through the smart ad details data source, passing the ad id
 * and the price string from UpdatePriceParams.
 */
package usecases

import base.UseCase
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class UpdatePriceUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : UseCase<UpdatePriceParams, Any>() {
    /**
     * Both casts must hold, or convert throws. The typed result is then cast to Single<Any> to
     * match UseCase's output type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: UpdatePriceParams): Single<Any> =
        (repository as AdDetailsRepositoryImpl).run {
            (dataSourceAdDetails as SmartAdDetailsDataSource).sendSuggestedPrice(
                adId = param.adId,
                price = param.price
            )
        }.compose(transformer) as Single<Any>
}
