/*
 * Builds the chat list from stored conferences. loadChatRooms loads every ConferenceModel and
 * sorts them by last timestamp, newest first. Each one becomes a ChatRoomItem with its last stored
 * message, kept in rooms, and the view receives a copy. selectRoom looks the jid up in rooms, so
 * it finds only rooms from the latest load.
 */
package com.lorvotro.mobile.mvp.presenters;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.MessageModel;
import com.lorvotro.mobile.mvp.presenters.interfaces.ChatPreviewPresenter;
import com.lorvotro.mobile.mvp.ui.interfaces.ChatPreviewView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the conversations stored in the older version's greenDAO tables (one per listing and other user, the
 * latest first), each as a chat room whose jid is the other user's chat id, with its last message.
 */
public class ChatPreviewPresenterImpl extends MvpBasePresenter<ChatPreviewView> implements ChatPreviewPresenter {

    /**
     * Kept between calls so selectRoom can match a jid; rebuilt on each load.
     */
    private final List<ChatRoomItem> rooms = new ArrayList<>();

    @Override
    public void loadChatRooms(boolean pullToRefresh) {
        // Nothing is loaded without a view, so rooms keeps the previous list.
        if (!isViewAttached()) {
            return;
        }
        List<ConferenceModel> conferences = new ArrayList<>(Lorvotro.getDaoSession().getConferenceModelDao().loadAll());
        // Comparing b before a sorts descending: timestamps 300, 100, 200 come out as 300, 200,
        // 100.
        Collections.sort(conferences, (a, b) -> Long.compare(b.getLastTimeStamp(), a.getLastTimeStamp()));
        rooms.clear();
        for (ConferenceModel conference : conferences) {
            ChatRoomItem room = new ChatRoomItem(String.valueOf(conference.getListingId()), conference.getTitle(),
                    conference.getPrice(), conference.getOfferImage(), conference.getUserChatId());
            room.setRoomJid(conference.getUserChatId());
            // The list's last element is shown as the room's latest message; an empty list leaves
            // both fields unset.
            List<MessageModel> messages = conference.getOrders();
            if (!messages.isEmpty()) {
                MessageModel last = messages.get(messages.size() - 1);
                room.setLastMessage(last.getText());
                room.setLastMessageTime(last.getTimeStamp());
            }
            rooms.add(room);
        }
        ChatPreviewView view = getView();
        view.hideConnectionState();
        // A copy, so the view's list does not change when rooms is cleared on the next load.
        view.setData(new ArrayList<>(rooms));
        view.showEmptyView(rooms.isEmpty());
        view.showContent();
    }

    @Override
    public void selectRoom(String roomJid) {
        for (ChatRoomItem room : rooms) {
            // The first match wins, and an unknown jid does nothing.
            if (roomJid.equals(room.getRoomJid()) && isViewAttached()) {
                getView().openConversation(room, roomJid);
                return;
            }
        }
    }
}
