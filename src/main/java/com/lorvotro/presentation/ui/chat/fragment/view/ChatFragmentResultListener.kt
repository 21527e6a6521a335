/*
 * Marks the chat blocked when a result carries CHAT_BLOCK_RESULT_KEY set to true; the request key
 * is not checked, and a missing or false flag changes nothing.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ChatFragmentResultListener(private val fragment:ChatFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("CHAT_BLOCK_RESULT_KEY", false)){
           fragment.viewModel.setBlocked(true)
        }
    }
}
