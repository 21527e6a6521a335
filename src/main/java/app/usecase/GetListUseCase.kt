package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class GetListUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * The list is forwarded without checks, so an empty list goes through too.
     */
    override fun buildSingle(data: Any?): Single<*> {
        val param = data as List<*>
        val b = repository as PostAdRepositoryImpl
        return b.getList(param).compose(transformer)
    }
}
