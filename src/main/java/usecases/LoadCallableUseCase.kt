/*
 * Loads the stored filter attributes for the details page and turns each database row into a
 * TopFilterAttributeObject. The whole list is emitted as a single Flowable item.
 */
package usecases

import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.domain.entity.TopFilterAttributeObject
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase
import repository.AdDetailsRepository
import app.rx.FlowableTransformerBase

class LoadCallableUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Unit>() {
    /**
     * fromCallable defers the read of the stored attributes until subscription and emits them
     * once (CallableTask's kind 0). The repository must be AdDetailsRepositoryImpl.
     */
    @Suppress("UNCHECKED_CAST")
    override fun t(param: Unit): Flowable<Any> =
        Flowable.fromCallable<Any> {
            ((repository as AdDetailsRepositoryImpl).dataSourceAdDetails as SmartAdDetailsDataSource).attributeDao.selectAllForDetail().map {
                // A null localyticsKey or queryKey becomes an empty string, so the domain object
                // never holds null there; the other fields are copied as they are. An empty table
                // yields an empty list.
                TopFilterAttributeObject(id = it.id, title = it.title, isRequired = it.isRequired, attributeType = it.attributeType, localyticsKey = it.localyticsKey.orEmpty(), queryKey = it.queryKey.orEmpty(), componentType = it.componentType, groupName = it.groupName)
            }
        }.compose(transformer) as Flowable<Any>
}
