/*
 * ChatMode variant holding a message; data-class equality compares that message.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel


data class SupportChat(val message: String) : ChatMode()
