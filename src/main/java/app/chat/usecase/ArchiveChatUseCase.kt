/*
 * Archives one chat room through the repository and applies the injected transformer to the
 * result. invoke and archive both just forward to buildCompletable, so all three return the same
 * kind of Completable.
 */
package app.chat.usecase

import app.rx.CompletableTransformerBase
import domain.ChatRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

/** Archives the chat room of the given id. */
class ArchiveChatUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: CompletableTransformerBase
) : CompletableUseCase<String>() {

    override fun buildCompletable(param: String): Completable = repository.archiveRoom(param).compose(transformer)

    operator fun invoke(roomId: String): Completable = buildCompletable(roomId)

    fun archive(roomId: String): Completable = buildCompletable(roomId)
}
