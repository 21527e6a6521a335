package savedsearch.usecase

import com.lorvotro.data.datasource.savedsearch.SmartSavedSearchDataSource
import com.lorvotro.data.repository.SavedSearchRepositoryImpl
import domain.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d
import repository.SavedSearchRepository
import app.rx.SingleTransformerBase

class DeleteSavedSearchUseCase @Inject constructor(
    private val repository: SavedSearchRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<String, Any>() {

    override fun convert(param: String): Single<Any> {
        // The casts assume the injected repository is SavedSearchRepositoryImpl over a
        // SmartSavedSearchDataSource; any other binding throws ClassCastException here.
        val repositoryImpl = repository as SavedSearchRepositoryImpl
        val dataSource = repositoryImpl.dataSource as SmartSavedSearchDataSource
        return d.u(dataSource.api.delete(param)).compose(transformer)
    }
}
