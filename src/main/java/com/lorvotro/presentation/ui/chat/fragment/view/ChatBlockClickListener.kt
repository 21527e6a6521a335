package com.lorvotro.presentation.ui.chat.fragment.view

import android.view.View

/**
 * A buttonId of 0 blocks the chat. Any other value acts as cancel and navigates back.
 */
class ChatBlockClickListener(private val fragment: ChatBlockFragment, private val buttonId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonId) {
            0 -> fragment.viewModel.blockChat()
            else -> {
                // Fails fast when the view model has not been created yet.
                fragment.viewModel
                fragment.activity?.onBackPressed()
            }
        }
    }
}
