/*
 * The repository's blockRoom builds the Completable, and compose applies the injected transformer
 * to it.
 */
package chat

import app.rx.CompletableTransformerBase
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

/** Blocks a chat room for the chosen reason. */
class BlockChatUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<ChatBlockRequestObject>() {

    override fun buildCompletable(param: ChatBlockRequestObject): Completable = repository.blockRoom(param).compose(transformer)

    /**
     * Direct entry for callers; it returns the same Completable as buildCompletable for the
     * request.
     */
    fun block(request: ChatBlockRequestObject): Completable = buildCompletable(request)
}
