package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class ListPostUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The list is passed to listPost unchanged. The repository cast needs PostAdRepositoryImpl.
     */
    override fun buildSingle(data: Any?): Single<*> {
        val param = data as List<*>
        val b = repository as PostAdRepositoryImpl
        return b.listPost(param).compose(transformer)
    }
}
