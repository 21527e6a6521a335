package com.lorvotro.mobile.mvp.ui.interfaces;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem;

/** The chat list: its data is the list of chat rooms. */
public interface ChatPreviewView extends MvpLceView<Object> {
    void openConversation(ChatRoomItem item, String chatRoomId);

    void hideConnectionState();

    void showConnectionState(int connectionState);

    void setRefreshing(boolean isRefreshing);

    void showEmptyView(boolean show);
}
