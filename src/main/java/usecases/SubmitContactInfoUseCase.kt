package usecases

import base.UseCase
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.domain.entity.addetails.ContactInfoParams
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class SubmitContactInfoUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase<Any>
) : UseCase<ContactInfoParams, Any>() {
    /**
     * The params are unpacked into named arguments, and contactType is sent as its value property,
     * not the object. The repository must be AdDetailsRepositoryImpl.
     */
    override fun convert(param: ContactInfoParams): Single<Any> =
        (repository as AdDetailsRepositoryImpl).getListingContactInfo(
            adId = param.adId,
            contactType = param.contactType.value,
            referrer = param.referrer,
            token = param.token,
            code = param.code
        ).compose(transformer)
}
