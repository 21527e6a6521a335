/*
 * Sends a secure activation request for the URL held in LoadUrlParams through the smart ad details
 * data source. The result is returned as a Single<Any> after the injected transformer.
 */
package usecases

import base.UseCase
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class LoadFromUrlUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : UseCase<LoadUrlParams, Any>() {
    /**
     * Only the url is used. The casts require the repository to be AdDetailsRepositoryImpl with a
     * SmartAdDetailsDataSource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: LoadUrlParams): Single<Any> =
        (repository as AdDetailsRepositoryImpl).run {
            (dataSourceAdDetails as SmartAdDetailsDataSource).sendSecureActivationRequest(param.url)
        }.compose(transformer) as Single<Any>
}
