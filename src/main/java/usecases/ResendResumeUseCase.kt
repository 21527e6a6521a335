/*
 * Asks the data service behind the smart ad details data source to resend a resume for an ad,
 * given the ad id and the resume id.
 */
package usecases

import com.lorvotro.data.datasource.addetails.SmartAdDetailsDataSource
import com.lorvotro.data.entity.model.remote.addetails.ResendResume
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.domain.entity.addetails.ResendResumeObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.AdDetailsRepository
import app.rx.CompletableTransformerBase

class ResendResumeUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<ResendResumeObject>() {
    override fun buildCompletable(param: ResendResumeObject): Completable {
        val dataSource = (repository as AdDetailsRepositoryImpl).dataSourceAdDetails
        // The ids are first copied into the remote ResendResume model and then read back from it
        // as the two arguments of resendResume.
        val resume = ResendResume(param.adId, param.resumeId)
        return (dataSource as SmartAdDetailsDataSource).dataService
            .resendResume(resume.adId, resume.resumeId)
            .compose(transformer)
    }

    /**
     * Lets callers invoke the use case as a function. It returns buildCompletable's Completable
     * unchanged.
     */
    operator fun invoke(param: ResendResumeObject): Completable = buildCompletable(param)
}
