/*
 * Submits a new ad by passing a PostAdRequestObject to the repository's post and applying the
 * injected transformer to the Single returned.
 */
package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class SubmitPostAdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The request object is posted unchanged.
     */
    override fun convert(param: Any?): Single<*> {
        // Any other argument type throws ClassCastException here.
        param as PostAdRequestObject
        return repository.post(param).compose(transformer)
    }
}
