package model

/** The chat server's host and port, as the remote config gives them. */
data class ChatConnectionInfo(
    val chatUrl: String,
    val chatPort: Int
)
