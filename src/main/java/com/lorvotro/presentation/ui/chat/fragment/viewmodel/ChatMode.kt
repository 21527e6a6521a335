package com.lorvotro.presentation.ui.chat.fragment.viewmodel

/**
 * What the message list decorates the conversation with: the secure-purchase hint
 * (DranoLinChat) or a support chat's message (SupportChat).
 */
sealed class ChatMode

object DranoLinChat : ChatMode()
