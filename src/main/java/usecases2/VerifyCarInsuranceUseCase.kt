package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.MyAdsRepositoryImpl
import com.lorvotro.domain.entity.myad.MyAdCarVerificationRequest
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class VerifyCarInsuranceUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun run(input: Any?): Single<*> {
        input as MyAdCarVerificationRequest
        // listingId and insuranceId are read from the request; the repository must be a
        // MyAdsRepositoryImpl or the cast throws.
        return with(input) {
            (repository as MyAdsRepositoryImpl).verifyCarInsurance(listingId, insuranceId).compose(transformer)
        }
    }
}
