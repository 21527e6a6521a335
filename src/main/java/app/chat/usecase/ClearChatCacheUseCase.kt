package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class ClearChatCacheUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : d<Boolean>() {

    /**
     * Stores whether the rate view was clicked and forgets the saved offer id.
     */
    override fun j(param: Boolean): Completable = repository.setChatRateClicked(param).compose(transformer)
}
