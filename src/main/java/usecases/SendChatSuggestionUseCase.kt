/*
 * Sends a chat suggestion for a listing. It builds a request body from the message text and the
 * listing id and posts it through the chat data service.
 */
package usecases

import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.entity.model.remote.chat.SendChatSuggestionRequestBody
import com.lorvotro.data.repository.AdDetailsRepositoryImpl
import com.lorvotro.domain.entity.addetails.AdDetailSendMessageObject
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.AdDetailsRepository
import app.rx.CompletableTransformerBase

class SendChatSuggestionUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<AdDetailSendMessageObject>() {
    override fun buildCompletable(param: AdDetailSendMessageObject): Completable {
        // The repository must be AdDetailsRepositoryImpl, and its chat data source must be a
        // SmartChatDataSource, or the casts throw. The body takes the message first and the
        // listing id second.
        return ((repository as AdDetailsRepositoryImpl).dataSourceChat as SmartChatDataSource).chatDataService.sendChatSuggestion(
            SendChatSuggestionRequestBody(
                param.message,
                param.listingId
            )
        ).compose(
            transformer
        )
    }
}
