package usecases

import base.UseCase
import com.lorvotro.domain.entity.addetails.ContactInfoParams
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class SubmitContactInfoUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : UseCase<ContactInfoParams, Any>() {
    /**
     * The params are unpacked into named arguments, and contactType is sent as its value property,
     * not the object. The referrer, token and code fill the repository's value, message and user
     * slots in that order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: ContactInfoParams): Single<Any> =
        repository.getListingContactInfo(
            param.adId,
            param.contactType.value,
            param.referrer,
            param.token,
            param.code
        ).compose(transformer) as Single<Any>
}
