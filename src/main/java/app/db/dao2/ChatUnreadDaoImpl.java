package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * Room DAO of the chat_unread table. Each write runs in its own transaction; the Completable
 * writes run when subscribed.
 */
public final class ChatUnreadDaoImpl extends ChatUnreadDao {
    public final LorvotroDatabase_Impl __db;
    public final EntityInsertAdapter insertAdapter;
    public final StatementQueries increaseStatement;
    public final StatementQueries removeAllStatement;
    public final StatementQueries removeStatement;

    public ChatUnreadDaoImpl(LorvotroDatabase_Impl database) {
        this.__db = database;
        this.insertAdapter = new EntityInsertAdapter(database, 12);
        this.increaseStatement = new StatementQueries(database, 24);
        this.removeAllStatement = new StatementQueries(database, 25);
        this.removeStatement = new StatementQueries(database, 26);
    }

    @Override
    public Completable insert(final ChatUnreadEntity chatUnread) {
        return Completable.fromCallable(() -> {
            __db.beginTransaction();
            try {
                insertAdapter.insert(chatUnread);
                __db.setTransactionSuccessful();
                return null;
            } finally {
                __db.endTransaction();
            }
        });
    }

    @Override
    public Maybe<ChatUnreadEntity> getChatUnread(String roomId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_unread WHERE room_jid = ?", 1);
        query.bindString(1, roomId);
        return Maybe.fromCallable(() -> {
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return new ChatUnreadEntity(cursor.getString(cursor.getColumnIndexOrThrow("room_jid")), cursor.getInt(cursor.getColumnIndexOrThrow("unread_count")));
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public Flowable<Integer> getUnreadCount() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(unread_count), 0) FROM chat_unread", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"chat_unread"}, () -> {
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public Completable markAsRead(final String roomId) {
        return Completable.fromAction(() -> remove(roomId));
    }

    @Override
    public Completable delete(final String roomId) {
        return Completable.fromAction(() -> remove(roomId));
    }

    @Override
    public void remove(String roomId) {
        run(this.removeStatement, roomId);
    }

    @Override
    public void removeAll() {
        run(this.removeAllStatement, null);
    }

    @Override
    public void increase(String roomId) {
        run(this.increaseStatement, roomId);
    }

    private void run(StatementQueries statement, String roomId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = statement.acquire();
        if (roomId != null) {
            stmt.bindString(1, roomId);
        }
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            statement.release(stmt);
        }
    }
}
