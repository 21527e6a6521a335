package app.chat.usecase

import com.lorvotro.data.datasource.chat.SmartChatDataSource
import com.lorvotro.data.repository.SmartChatRepository
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d
import app.rx.CompletableTransformerBase

class ClearChatCacheUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : d<Boolean>() {

    override fun j(param: Boolean): Completable {
        // run returns the inner lambda, so both fields are set only on subscription, not when j is
        // called.
        return Completable.fromCallable(((repository as SmartChatRepository).dataSource as SmartChatDataSource).run {
            {
                chatHasClickedInRateView = param
                // This clears the saved offer id along with setting the rate-click flag.
                savedOfferId = null
            }
        }).compose(transformer)
    }
}
