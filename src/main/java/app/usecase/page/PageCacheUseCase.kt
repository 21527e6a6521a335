/*
 * Builds a Single that runs an AttributeTitleCallable for a category id when subscribed, using the
 * repository's attribute data source. Errors are wrapped by CompletableUseCase.mapSingleErrors,
 * and the injected transformer is applied last.
 */
package app.usecase.page

import app.attribute.AttributeFilterRepository
import app.attribute.AttributeTitleCallable
import app.crypto.CryptoUtils
import repositories.FilterRepository
import app.rx.SingleTransformerBase
import com.lorvotro.data.repository.FilterRepositoryImpl
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class PageCacheUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(params: Any?): Single<out Any> {
        val categoryId = params as Long
        // Works only when the injected repository is a FilterRepositoryImpl whose
        // attributeDataSource is an AttributeFilterRepository; otherwise these casts throw.
        val attributeDataSource =
            (repository as FilterRepositoryImpl).attributeDataSource as AttributeFilterRepository
        // Single.fromCallable defers the callable until subscription and emits an error if it
        // throws.
        return CompletableUseCase.mapSingleErrors(Single.fromCallable(AttributeTitleCallable(attributeDataSource, categoryId, 0)))
            .compose(transformer)
    }

}
