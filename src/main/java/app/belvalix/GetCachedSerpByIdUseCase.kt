/*
 * Asks SmartSerpDataSource.isFirstTimeSerpOpen about the given id and applies the transformer. The
 * repository must be a SerpRepositoryImpl holding a SmartSerpDataSource, and the model must be a
 * boxed Long, because a boxed Int fails the cast.
 */
package app.belvalix

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.repository.SerpRepositoryImpl
import repositories.SerpRepository
import io.reactivex.Single
import javax.inject.Inject

class GetCachedSerpByIdUseCase @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(model: Any): Single<*> =
        ((serpRepository as SerpRepositoryImpl).serpDataSource as SmartSerpDataSource)
            .isFirstTimeSerpOpen(model as Long)
            .compose(transformer)
}
