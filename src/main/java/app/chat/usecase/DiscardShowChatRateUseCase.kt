package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

/** Tells the server not to ask again for a rating of the chat about the given listing. */
class DiscardShowChatRateUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<String>() {

    override fun buildCompletable(param: String): Completable = repository.discardShowChatRate(param).compose(transformer)

    operator fun invoke(listingId: String): Completable = buildCompletable(listingId)
}
