package app.belvalix

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.SerpRepositoryImpl
import repositories.SerpRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAdDetailsUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(model: Any): Single<*> {
        // Any Number is accepted and widened to Long. Other types throw ClassCastException.
        return (serpRepository as SerpRepositoryImpl).getSerpType((model as Number).toLong()).compose(transformer)
    }

}
