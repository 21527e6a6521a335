package com.lorvotro.mobile.utils.chat;

import android.text.TextUtils;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.ConferenceModelDao;
import com.lorvotro.mobile.items.logic.MessageModel;
import com.lorvotro.mobile.utils.ChatSettings;

/**
 * One conversation of the older chat (a listing's chat with a user) in the greenDAO conference and
 * message tables: the stored conversation is found by listing and user, or stored first.
 */
public class ConversationHelper {

    private final ConferenceModel conference;

    public ConversationHelper(ConferenceModel conference) {
        ConferenceModelDao dao = Lorvotro.getDaoSession().getConferenceModelDao();
        ConferenceModel stored = dao.queryBuilder()
                .where(ConferenceModelDao.Properties.ListingId.eq(conference.getListingId()),
                        ConferenceModelDao.Properties.UserChatId.eq(conference.getUserChatId()))
                .unique();
        if (stored == null) {
            conference.save();
            stored = conference;
        }
        this.conference = stored;
    }

    /** The stored conversation's id. */
    public Long getConferenceId() {
        return conference.getId();
    }

    /**
     * Stores the message in the conversation and moves the conversation to its time; a message of
     * the other side also brings that side's name and picture.
     */
    public void addMessage(MessageModel message, String senderId, String nickname, String image) {
        message.setConferenceModel(conference.getId());
        Lorvotro.getDaoSession().getMessageModelDao().insert(message);
        if (!TextUtils.isEmpty(senderId) && !senderId.equals(ChatSettings.INSTANCE.getJid())) {
            if (!TextUtils.isEmpty(nickname)) {
                conference.setNickName(nickname);
            }
            if (!TextUtils.isEmpty(image)) {
                conference.setUserImage(image);
            }
        }
        conference.setLastTimeStamp(message.getTimeStamp());
        Lorvotro.getDaoSession().getConferenceModelDao().update(conference);
    }
}
