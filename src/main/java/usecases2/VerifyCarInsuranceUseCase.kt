/*
 * Use case that takes a car verification request and asks the repository to verify the car by
 * insurance id, returning that Single with the injected transformer composed on.
 */
package usecases2

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.myad.MyAdCarVerificationRequest
import repository.ListingRepository
import io.reactivex.Single
import javax.inject.Inject

class VerifyCarInsuranceUseCase @Inject constructor(
    private val repository: ListingRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(input: Any?): Single<*> {
        // Any other input type, or null, makes this cast throw before the repository is called.
        input as MyAdCarVerificationRequest
        // listingId and insuranceId are read from the request.
        return with(input) {
            repository.verifyCarByInsuranceId(listingId, insuranceId).compose(transformer)
        }
    }
}
