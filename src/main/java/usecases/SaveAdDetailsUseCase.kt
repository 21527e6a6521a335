/*
 * Hands an AdDetailsRequestObject to the repository's loadMore and returns its Completable through
 * the injected transformer.
 */
package usecases

import com.lorvotro.domain.entity.addetails.AdDetailsRequestObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.AdDetailsRepository
import app.rx.CompletableTransformerBase

class SaveAdDetailsUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<AdDetailsRequestObject>() {
    /**
     * This one works through the repository interface alone, so no cast to the implementation can
     * fail here.
     */
    override fun buildCompletable(param: AdDetailsRequestObject): Completable =
        repository.loadMore(param)
            .compose(transformer)
}
