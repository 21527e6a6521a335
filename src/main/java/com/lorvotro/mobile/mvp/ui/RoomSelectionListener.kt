/*
 * Forwards the jid of a clicked room from the adapter to the fragment's presenter.
 */
package com.lorvotro.mobile.mvp.ui

import com.lorvotro.mobile.mvp.ui.adapters.RoomSelectListener

class RoomSelectionListener(private val fragment: ChatPreviewFragment) : RoomSelectListener {
    override fun onRoomClicked(roomJid: String) {
        fragment.presenter.selectRoom(roomJid)
    }
}
