/*
 * Click listener that forwards every click to the chats fragment's showActionsPopup, ignoring
 * which view was clicked.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import android.view.View

class ActionsPopupClickListener(
    private val chatsFragment: MyChatsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        chatsFragment.showActionsPopup()
    }
}
