/*
 * Holds the type and owner filter that FetchChatsUseCase passes to the repository's chats call.
 */
package app.chat.usecase2

data class TypeParams(val type: String?, val isOwner: Boolean?) {
    override fun toString(): String = "Params(type=$type, isOwner=$isOwner)"
}
