/*
 * Sends a listing report. The input pair supplies a Long and the report params to the repository,
 * and the resulting Single is passed through the injected transformer.
 */
package app.usecase3

import com.lorvotro.domain.entity.reportlisting.ReportListingParams

import app.crypto.CryptoUtils
import repository.ReportListingRepository
import app.rx.SingleTransformerBase

import io.reactivex.Single

import javax.inject.Inject

class ReportListingUseCase @Inject constructor(
    val repository: ReportListingRepository,
    val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(data: Any?): Single<*> {
        // Any input that is not a Pair throws here; the pair's element types are not checked until
        // they are used.
        @Suppress("UNCHECKED_CAST") val param = data as Pair<Long, ReportListingParams>
        return repository.report(param.first, param.second).compose(transformer)
    }
}
