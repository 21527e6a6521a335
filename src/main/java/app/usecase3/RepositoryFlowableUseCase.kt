/*
 * Loads the complaint types from the report-listing repository as a Flowable and passes it through
 * the injected transformer, casting the result back to a list type.
 */
package app.usecase3

import com.lorvotro.domain.entity.reportlisting.ComplaintObject

import repository.ReportListingRepository
import app.rx.FlowableTransformerBase

import io.reactivex.Flowable

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.FlowableUseCase

class RepositoryFlowableUseCase @Inject constructor(
    val repository: ReportListingRepository,
    val transformer: FlowableTransformerBase
) : FlowableUseCase<List<ComplaintObject>, Unit>() {

    /**
     * The Unit param is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun t(param: Unit): Flowable<List<ComplaintObject>> =
        repository.loadComplaintTypes().compose(transformer) as Flowable<List<ComplaintObject>>
}
