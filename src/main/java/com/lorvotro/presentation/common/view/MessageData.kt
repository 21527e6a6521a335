package com.lorvotro.presentation.common.view

/**
 * A message for the user: its [text], or the string resource [messageRes] when there is no text.
 */
data class MessageData(
    val text: String? = null,
    val messageRes: Int? = null,
    val kind: Int = -1
) {
    val textRes: Int?
        get() = messageRes

    // The names ChatSubtitleObserver gives them, as the toolbar's subtitle.
    val subtitle: String?
        get() = text
    val subtitleRes: Int?
        get() = messageRes
}
