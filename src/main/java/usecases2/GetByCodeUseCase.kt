package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class GetByCodeUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun run(input: Any?): Single<*> {
        // input must be a non-null String and the repository a MyAdsRepositoryImpl, or the casts
        // throw.
        input as String
        return (repository as MyAdsRepositoryImpl).getByCode(input).compose(transformer)
    }
}
