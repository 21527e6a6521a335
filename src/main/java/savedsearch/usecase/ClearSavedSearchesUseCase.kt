package savedsearch.usecase

import com.lorvotro.data.datasource.savedsearch.SmartSavedSearchDataSource
import com.lorvotro.data.repository.SavedSearchRepositoryImpl
import domain.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import repository.SavedSearchRepository
import app.rx.SingleTransformerBase

class ClearSavedSearchesUseCase @Inject constructor(
    private val repository: SavedSearchRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Unit, Any>() {

    override fun convert(param: Unit): Single<Any> {
        // Both casts throw ClassCastException unless the bound repository is
        // SavedSearchRepositoryImpl holding a SmartSavedSearchDataSource; the result passes
        // through mapResult first.
        val repositoryImpl = repository as SavedSearchRepositoryImpl
        return repositoryImpl.mapResult((repositoryImpl.dataSource as SmartSavedSearchDataSource).clear())
            .compose(transformer)
    }
}
