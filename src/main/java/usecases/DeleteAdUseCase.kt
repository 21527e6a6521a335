/*
 * Deletes an ad through the repository and runs the request Single through the injected
 * transformer.
 */
package usecases

import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.AdDeleteRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

/**
 * Any parameter that is not an AdDeleteRequestObject, null included, makes convert throw when the
 * cast runs.
 */
class DeleteAdUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * The parameter must be the AdDeleteRequestObject of the ad to delete.
     */
    override fun convert(param: Any?): Single<*> = repository.deleteAd(param as AdDeleteRequestObject).compose(transformer)
}
