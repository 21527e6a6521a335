package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdByIdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The id is forwarded as is. The repository must be a PostAdRepositoryImpl for the cast to
     * succeed.
     */
    override fun buildSingle(data: Any?): Single<*> {
        val param = data as Long
        val b = repository as PostAdRepositoryImpl
        return b.getAdById(param).compose(transformer)
    }
}
