package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.PostAdRepositoryImpl
import com.lorvotro.domain.entity.postad.EditAdParam
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class EditAdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * editAd takes the request object first and the id second. The repository must be a
     * PostAdRepositoryImpl or the cast throws.
     */
    override fun buildSingle(data: Any?): Single<*> {
        val param = data as EditAdParam
        val postAdRequestObject: PostAdRequestObject = param.postAdRequestObject
        val id = param.id
        val b = repository as PostAdRepositoryImpl
        return b.editAd(postAdRequestObject, id).compose(transformer)
    }
}
