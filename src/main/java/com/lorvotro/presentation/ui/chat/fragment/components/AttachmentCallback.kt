package com.lorvotro.presentation.ui.chat.fragment.components

/**
 * The screen the attachment keyboard reports to (set by setCallback); the keyboard and its buttons act on it as
 * the chat screen.
 */
interface AttachmentCallback
