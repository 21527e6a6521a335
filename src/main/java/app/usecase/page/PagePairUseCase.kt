package app.usecase.page

import app.crypto.CryptoUtils
import app.repository.FilterRepository
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.FilterRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

class PagePairUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(params: Any?): Single<out Any> {
        // Only the Pair type is checked; its element types are not checked at this point.
        val location = params as Pair<*, *>
        // Requires FilterRepositoryImpl; other implementations fail this cast.
        return (repository as FilterRepositoryImpl)
            .locationCity(location)
            .compose(transformer)
    }

}
