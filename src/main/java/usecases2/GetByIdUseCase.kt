/*
 * Use case that takes a Long id and returns the details Single from the repository, with the
 * injected transformer composed on.
 */
package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class GetByIdUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(input: Any?): Single<*> {
        input as Long
        // The repository is cast to MyAdsRepositoryImpl to reach details, so any other
        // ListingRepository implementation throws ClassCastException.
        return (repository as MyAdsRepositoryImpl).details(input).compose(transformer)
    }
}
