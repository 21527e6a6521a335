package app.belvalix

import app.rx.CompletableTransformerBase
import com.lorvotro.data.datasource.serp.SmartSerpDataSource
import com.lorvotro.data.repository.SerpRepositoryImpl
import com.lorvotro.domain.entity.AdObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repositories.SerpRepository

/**
 * Reports a shown ad to its Belvalix url, with the ad's query id, serp position and api key.
 */
class BelvalixAdSender @Inject constructor(
    private val serpRepository: SerpRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<AdObject>() {

    override fun buildCompletable(param: AdObject): Completable =
        ((serpRepository as SerpRepositoryImpl).serpDataSource as SmartSerpDataSource)
            .sendAdToBelvalix(param.url.orEmpty(), param.queryId.orEmpty(), param.serpIndex ?: 0, param.apiKey.orEmpty())
            .compose(transformer)
}
