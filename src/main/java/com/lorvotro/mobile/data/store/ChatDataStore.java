package com.lorvotro.mobile.data.store;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.ConferenceModelDao;

import java.util.List;

/** The older chat's stored conversations (the greenDAO conference table). */
public final class ChatDataStore {

    private static final ChatDataStore INSTANCE = new ChatDataStore();

    private ChatDataStore() {
    }

    public static ChatDataStore getInstance() {
        return INSTANCE;
    }

    /** Marks every conversation with the user (by chat id) blocked or not. */
    public void setBlocked(String userChatId, boolean blocked) {
        ConferenceModelDao dao = Lorvotro.getDaoSession().getConferenceModelDao();
        List<ConferenceModel> conferences = dao.queryBuilder()
                .where(ConferenceModelDao.Properties.UserChatId.eq(userChatId))
                .list();
        for (ConferenceModel conference : conferences) {
            conference.setIsBlock(blocked);
        }
        if (!conferences.isEmpty()) {
            dao.updateInTx(conferences);
        }
    }
}
