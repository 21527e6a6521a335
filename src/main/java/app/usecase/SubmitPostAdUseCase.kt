package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class SubmitPostAdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The request object is sent to submitPostAd unchanged. Any repository other than
     * PostAdRepositoryImpl fails the cast.
     */
    override fun buildSingle(data: Any?): Single<*> {
        val param = data as PostAdRequestObject
        val b = repository as PostAdRepositoryImpl
        return b.submitPostAd(param).compose(transformer)
    }
}
