/*
 * Saves a selected brands-and-models search as a recent search. buildCompletable hands the object
 * to repository.saveRecentSearch and applies the injected Completable transformer. The generic
 * base fixes the parameter type, so no cast is needed here.
 */
package usecase.search

import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import domain.BrandsAndModelsSearchRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SaveRecentSearchUseCase @Inject constructor(
    private val repository: BrandsAndModelsSearchRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<SelectedBrandsAndModelsObject>() {

    override fun buildCompletable(params: SelectedBrandsAndModelsObject): Completable {
        return repository.saveRecentSearch(params).compose(transformer)
    }
}
