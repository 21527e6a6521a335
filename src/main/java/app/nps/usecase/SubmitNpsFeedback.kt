/*
 * Sends an NPS score by turning the domain request into the data-layer NpsRequest and passing it
 * to the data source's sendNps, with the injected transformer applied to the Single it returns.
 * convert takes an untyped model, so any other type throws ClassCastException.
 */
package app.nps.usecase

import com.lorvotro.data.datasource.nps.SmartDataSourceNps
import com.lorvotro.data.entity.model.remote.nps.NpsRequest
import com.lorvotro.data.repository.NpsRepositoryImpl
import com.lorvotro.domain.entity.nps.NpsRequestObject
import io.reactivex.Single
import javax.inject.Inject
import repository.NpsRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils

class SubmitNpsFeedback @Inject constructor(
    val repository: NpsRepository,
    val transformer: SingleTransformerBase,
) : CryptoUtils() {
    override fun convert(model: Any?): Single<Boolean> {
        val param = model as NpsRequestObject
        // Copies score, listingId and isDranoLin field for field; the local shadows the model
        // parameter.
        val model = NpsRequest(param.score, param.listingId, param.isDranoLin)
        return ((repository as NpsRepositoryImpl)
            .dataSource as SmartDataSourceNps)
            .sendNps(model)
            .compose(transformer) as Single<Boolean>
    }

    /** The name the chat's NPS score callback (NpsScoreFunction) gives the send. */
    fun sendScore(request: NpsRequestObject) = execute(request)
}
