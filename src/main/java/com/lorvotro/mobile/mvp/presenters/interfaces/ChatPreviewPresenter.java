/*
 * Contract for the chat list: loading the rooms and opening the one with a given jid.
 */
package com.lorvotro.mobile.mvp.presenters.interfaces;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.ui.interfaces.ChatPreviewView;

public interface ChatPreviewPresenter extends MvpPresenter<ChatPreviewView> {
    void loadChatRooms(boolean pullToRefresh);

    void selectRoom(String roomJid);
}
