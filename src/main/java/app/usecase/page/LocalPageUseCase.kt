package app.usecase.page

import app.crypto.CryptoUtils
import app.repository.FilterRepository
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.FilterRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

class LocalPageUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(params: Any?): Single<out Any> {
        // params must be a non-null Long tab id; anything else throws here.
        val tabId = params as Long
        // Requires FilterRepositoryImpl; other implementations fail this cast.
        return (repository as FilterRepositoryImpl)
            .newPostAttributesNearBy(tabId)
            .compose(transformer)
    }

}
