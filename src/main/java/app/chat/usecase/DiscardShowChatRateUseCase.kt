package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

/** Tells the server not to ask again for a rating of the chat about the given listing. */
class DiscardShowChatRateUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : d<String>() {

    override fun j(param: String): Completable = repository.discardShowChatRate(param).compose(transformer)

    operator fun invoke(listingId: String): Completable = j(listingId)
}
