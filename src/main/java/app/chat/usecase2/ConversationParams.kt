/*
 * Carries the eight values that SendMessageUseCase passes, in field order, to the repository's
 * sendMessage call; only page and clear are required, and the other six may be null.
 */
package app.chat.usecase2

data class ConversationParams(val page: Int,
                              val clear: Boolean,
                              val type: String?,
                              val isOwner: Boolean?,
                              val paid: Boolean?,
                              val sending: Boolean?,
                              val ended: Boolean?,
                              val settled: Boolean?
) {
    override fun toString(): String =
        "Params(page=$page, clear=$clear, type=$type, isOwner=$isOwner, paid=$paid, sending=$sending, ended=$ended, settled=$settled)"
}
