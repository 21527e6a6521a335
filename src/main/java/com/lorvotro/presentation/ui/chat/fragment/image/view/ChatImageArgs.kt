/*
 * Reads the chat image screen's arguments back out of a navigation Bundle.
 */
package com.lorvotro.presentation.ui.chat.fragment.image.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of ChatImageFragment: the "url" that ActionChatFragmentToChatImageFragment puts.
 */
data class ChatImageArgs(val imageUrl: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatImageArgs {
            // The class loader is set before any reads. A missing "url" key gives a null imageUrl.
            bundle.classLoader = ChatImageArgs::class.java.classLoader
            return ChatImageArgs(bundle.getString("url"))
        }
    }
}
