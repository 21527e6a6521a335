package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdByIdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The id is forwarded as is to the user's posted ad.
     */
    override fun convert(param: Any?): Single<*> {
        param as Long
        return repository.getUserPostedAd(param).compose(transformer)
    }
}
