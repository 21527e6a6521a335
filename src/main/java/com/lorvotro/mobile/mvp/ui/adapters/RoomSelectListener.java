package com.lorvotro.mobile.mvp.ui.adapters;

/** Told the jid of the chat room whose row was tapped. */
public interface RoomSelectListener {
    void onRoomClicked(String roomJid);
}
