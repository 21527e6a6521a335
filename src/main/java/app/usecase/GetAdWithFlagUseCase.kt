package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdWithFlagUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * Pair.first is the ad id and Pair.second the flag. A repository other than
     * PostAdRepositoryImpl fails the cast.
     */
    override fun buildSingle(data: Any?): Single<*> {
        @Suppress("UNCHECKED_CAST") val param = data as Pair<Long, Boolean>
        val id = param.first
        val flag = param.second
        val b = repository as PostAdRepositoryImpl
        return b.getAdWithFlag(id, flag).compose(transformer)
    }
}
