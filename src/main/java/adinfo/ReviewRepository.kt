/*
 * Wraps the ads repository's load-more call for one request as a completable use case, passing the
 * result through the injected transformer.
 */
package adinfo

import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.home.HomeRequestObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.AdsRepository

/** Loads the next page of the home list for a request. */
class ReviewRepository @Inject constructor(
    private val repository: AdsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<HomeRequestObject>() {
    /**
     * The request goes to the repository unchanged; the only thing this class adds is the composed
     * transformer.
     */
    override fun buildCompletable(param: HomeRequestObject): Completable = repository.loadMore(param).compose(transformer)
}
