package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import org.osmdroid.tileprovider.modules.d

/**
 * Matched by type; the hint text comes from chatObject instead of message.
 */
data class SupportChat(val message: String) : d()
