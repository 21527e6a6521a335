package app.usecase.page

import app.crypto.CryptoUtils
import app.repository.FilterRepository
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.FilterRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject

class PageSingleUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(params: Any?): Single<out Any> {
        // params must be a non-null Long address id; anything else throws here.
        val addressId = params as Long
        // Requires FilterRepositoryImpl; other FilterRepository implementations fail this cast.
        return (repository as FilterRepositoryImpl)
            .locationAddress(addressId)
            .compose(transformer)
    }

}
