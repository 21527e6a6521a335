package app.usecase3

import com.lorvotro.data.repository.ReportListingRepositoryImpl

import repository.ReportListingRepository
import app.rx.FlowableTransformerBase

import io.reactivex.Flowable

import javax.inject.Inject

import org.osmdroid.tileprovider.modules.r_2

class RepositoryFlowableUseCase @Inject constructor(
    val repository: ReportListingRepository,
    val transformer: FlowableTransformerBase
) : r_2<Unit, List<ComplaintTypeItem>>() {

    /**
     * The repository is cast to ReportListingRepositoryImpl, so any other ReportListingRepository
     * throws here. The Unit param is ignored.
     */
    override fun t(param: Unit): Flowable<List<ComplaintTypeItem>> =
        (repository as ReportListingRepositoryImpl).loadComplaintTypes().compose(transformer)
}
