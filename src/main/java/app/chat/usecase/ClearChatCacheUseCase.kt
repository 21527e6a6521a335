package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class ClearChatCacheUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<Boolean>() {

    /**
     * Stores whether the rate view was clicked and forgets the saved offer id.
     */
    override fun buildCompletable(param: Boolean): Completable = repository.setChatRateClicked(param).compose(transformer)
}
