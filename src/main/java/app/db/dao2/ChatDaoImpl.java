/*
 * Reads and writes rows of the chat table in a Room database. Reads that must stay current return
 * Flowables, which RxRoom re-runs whenever the chat table is invalidated; one-off reads return
 * Singles. selectByRoomIdSync maps a cursor row to a ChatEntity by hand, including its nested
 * objects. The blocking writes each run inside a database transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction, and every one except insertAll also
 * records a Sentry child span marked OK or INTERNAL_ERROR. The statement holders and the insert
 * adapter are built once in the constructor and shared by every call on this instance.
 */
package app.db.dao2;

import app.db.dao.RoomDaoCallable;

import app.db.dao.StatementQueries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.entity.ChatEntity;

import app.entity.ChatRateEntity;
import app.entity.ChatSupportEntity;
import app.entity.DranoLinInfoEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

/**
 * Extending ChatTransactionDao lets addAll and replaceAll run the superclass's multi-step work
 * inside a transaction opened by this class.
 */
public final class ChatDaoImpl extends ChatTransactionDao {
    /**
     * The database handle used to open transactions, run cursor queries and back the RxRoom
     * observables.
     */
    public final LorvotroDatabase_Impl __db;
    /**
     * One adapter reused for every insert, so its compiled statement is not rebuilt on each call.
     */
    public final EntityInsertAdapter insertAdapter;

    /**
     * Each holder hands out one reusable compiled statement through acquire, and the caller must
     * give it back with release once the write has finished.
     */
    public final StatementQueries __preparedStmtOfRemoveAll;
    public final StatementQueries __preparedStmtOfDeleteByRoomId;
    public final StatementQueries __preparedStmtOfBlockByRoomId;
    public final StatementQueries __preparedStmtOfUnblockByRoomId;

    public ChatDaoImpl(LorvotroDatabase_Impl database) {
        super(database);
        this.__db = database;
        // The number selects which SQL statement the shared adapter class prepares
        this.insertAdapter = new EntityInsertAdapter(database, 11);
        this.__preparedStmtOfRemoveAll = new StatementQueries(database, 20);
        this.__preparedStmtOfDeleteByRoomId = new StatementQueries(database, 21);
        this.__preparedStmtOfBlockByRoomId = new StatementQueries(database, 22);
        this.__preparedStmtOfUnblockByRoomId = new StatementQueries(database, 23);
    }

    @Override
    public Flowable selectByOwner(Boolean bool) {
        // The second argument to acquire is the number of bind slots, here one for the is_owner
        // placeholder; SQLite bind indexes start at 1.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE is_owner=? ORDER BY time_stamp DESC", 1);
        Integer numValueOf = null;
        // A null Boolean is bound as SQL NULL, and is_owner=NULL matches no rows in SQL, so the
        // stream then emits empty lists; true binds 1 and false binds 0.
        if (bool == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            numValueOf = bool.booleanValue() ? 1 : 0;
            if (numValueOf == null) {
                roomSQLiteQueryAcquire.bindNull(1);
            } else {
                roomSQLiteQueryAcquire.bindLong(1, numValueOf.intValue());
            }
        }
        // The table names RxRoom watches: any write to chat invalidates the query, and the
        // Flowable re-queries and emits a fresh result.
        String[] strArr = {"chat"};
        // Query kind 3: list of chats
        ChatQueryTask chatQueryTask = new ChatQueryTask(this, roomSQLiteQueryAcquire, 3);
        // The false argument means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, strArr, chatQueryTask);
    }

    @Override
    public Flowable selectSecureAdsByOwner(boolean isOwner) {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE is_owner=? AND secure_purchase_title IS NOT NULL", 1);
        // The parameter is a primitive boolean, so unlike selectByOwner there is no null case and
        // it always binds 1 or 0.
        roomSQLiteQueryAcquire.bindLong(1, isOwner ? 1L : 0L);
        String[] strArr = {"chat"};
        ChatQueryTask chatQueryTask = new ChatQueryTask(this, roomSQLiteQueryAcquire, 0);
        return RxRoom.createFlowable(this.__db, false, strArr, chatQueryTask);
    }

    @Override
    public Flowable selectAll() {
        // Rows with support_attr_is_support = 1 sort before rows with 0, and within each group the
        // newest time_stamp comes first; for example, a support chat at time 5 comes before an
        // ordinary chat at time 9.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM chat ORDER BY support_attr_is_support DESC, time_stamp DESC", 0);
        String[] strArr = {"chat"};
        ChatQueryTask chatQueryTask = new ChatQueryTask(this, roomSQLiteQueryAcquire, 2);
        return RxRoom.createFlowable(this.__db, false, strArr, chatQueryTask);
    }

    @Override
    public List addAll(final List list) {
        // A child span is started only when Sentry has an active span on the current scope;
        // otherwise all span calls below are skipped.
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        // The superclass's whole addAll runs in one transaction, so an exception anywhere in it
        // rolls back every row it wrote.
        this.__db.beginTransaction();
        try {
            List<Long> all = super.addAll(list);
            // Marking success before endTransaction is what commits; if it is skipped because of a
            // throw, the finally block's endTransaction rolls the work back.
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
            return all;
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            // The exception is rethrown unchanged after being attached to the span, so callers
            // still see the failure.
            throw e2;
        } finally {
            this.__db.endTransaction();
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
        }
    }

    @Override
    public void insertSync(final ChatEntity chatEntity) {
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        // Throws if called from inside a suspending (coroutine) transaction, where a blocking
        // transaction on this thread could deadlock.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.insertAdapter.insert(chatEntity);
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            throw e2;
        } finally {
            this.__db.endTransaction();
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
        }
    }

    @Override
    public Single selectByRoomId(String str) {
        // Looks up by room_jid and does not observe the table, so the Single emits once and does
        // not update when the row later changes.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE room_jid=?", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        return RxRoom.createSingle(new ChatQueryTask(this, roomSQLiteQueryAcquire, 4));
    }

    @Override
    public Single count() {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM chat", 0);
        // count(*) always yields exactly one row, zero for an empty table.
        return RxRoom.createSingle(new ChatQueryTask(this, roomSQLiteQueryAcquire, 1));
    }

    @Override
    public ChatEntity selectByRoomIdSync(String str) {
        final ChatEntity chatEntity;
        Integer numValueOf;
        ISpan span = Sentry.getSpan();
        // The span covers the whole cursor read, from the query until the row is mapped.
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE room_jid=?", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread; the false argument means the cursor is not wrapped
        // for cancellation.
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            try {
                // Columns are found by name, so the order in which SELECT * returns them does not
                // matter; a missing column throws IllegalArgumentException instead of reading the
                // wrong data.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "room_jid");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "listing_id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "time_stamp");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unread_count");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "preview");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_message_id");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "price");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "image");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nickname");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "message_status");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_owner");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "hide_call_button");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "active");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "secure_purchase_title");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "secure_purchase_icon");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "secure_purchase_percent");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "show_interval");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "show_msg_count");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "discarded_rate_at");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "support_attr_message");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "support_attr_is_support");
                // Only the first row is mapped; if the query finds no rows the method returns
                // null.
                if (cursorQuery.moveToFirst()) {
                    String string = cursorQuery.isNull(columnIndexOrThrow) ? null : cursorQuery.getString(columnIndexOrThrow);
                    String string2 = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                    // time_stamp, unread_count, message_status, is_owner and
                    // support_attr_is_support are read with no null check, so a SQL NULL in them
                    // comes back as 0 or false instead of null.
                    long j2 = cursorQuery.getLong(columnIndexOrThrow3);
                    int i2 = cursorQuery.getInt(columnIndexOrThrow4);
                    String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                    String string4 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                    String string5 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                    String string6 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                    String string7 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                    String string8 = cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10);
                    int i3 = cursorQuery.getInt(columnIndexOrThrow11);
                    boolean z = cursorQuery.getInt(columnIndexOrThrow12) != 0;
                    String string9 = cursorQuery.isNull(columnIndexOrThrow13) ? null : cursorQuery.getString(columnIndexOrThrow13);
                    // active is kept three-way: NULL stays null, 0 becomes false and any other
                    // integer becomes true.
                    if (cursorQuery.isNull(columnIndexOrThrow14)) {
                        numValueOf = null;
                    } else {
                        numValueOf = cursorQuery.getInt(columnIndexOrThrow14);
                    }
                    Boolean bool = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                    // Embedded objects are null only when all of their columns are null
                    DranoLinInfoEntity dranoLinInfoEntity = (cursorQuery.isNull(columnIndexOrThrow15) && cursorQuery.isNull(columnIndexOrThrow16) && cursorQuery.isNull(columnIndexOrThrow17)) ? null : new DranoLinInfoEntity(cursorQuery.isNull(columnIndexOrThrow15) ? null : cursorQuery.getString(columnIndexOrThrow15), cursorQuery.isNull(columnIndexOrThrow16) ? null : cursorQuery.getString(columnIndexOrThrow16), cursorQuery.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow17)));
                    // Same rule as the secure-purchase fields: with show_interval = 3 and the
                    // other two columns NULL, this builds ChatRateEntity(3, null, null), and it is
                    // null only when all three columns are NULL.
                    ChatRateEntity chatRateEntity = (cursorQuery.isNull(columnIndexOrThrow18) && cursorQuery.isNull(columnIndexOrThrow19) && cursorQuery.isNull(columnIndexOrThrow20)) ? null : new ChatRateEntity(cursorQuery.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow18)), cursorQuery.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow19)), cursorQuery.isNull(columnIndexOrThrow20) ? null : cursorQuery.getString(columnIndexOrThrow20));
                    // ChatSupportEntity is always created, even when support_attr_message is NULL,
                    // because its second field comes from a column that is never null-checked.
                    chatEntity = new ChatEntity(string, string2, j2, i2, string3, string4, string5, string6, string7, string8, i3, z, dranoLinInfoEntity, chatRateEntity, string9, new ChatSupportEntity(cursorQuery.isNull(columnIndexOrThrow21) ? null : cursorQuery.getString(columnIndexOrThrow21), cursorQuery.getInt(columnIndexOrThrow22) != 0), bool);
                } else {
                    chatEntity = null;
                }
            } catch (Exception e2) {
                if (iSpanStartChild != null) {
                    iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    iSpanStartChild.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable th) {
            cursorQuery.close();
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
            // Release returns the query object to Room's shared pool; it must not be used after
            // this call.
            roomSQLiteQueryAcquire.release();
            throw th;
        }
        cursorQuery.close();
        if (iSpanStartChild != null) {
            // On the success path the span gets its OK status only here, as it is finished.
            iSpanStartChild.finish(SpanStatus.OK);
        }
        roomSQLiteQueryAcquire.release();
        return chatEntity;
    }

    @Override
    public List insertAll(final List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per entity, in the order of the input list.
            List<Long> listInsertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return listInsertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Completable insert(final ChatEntity chatEntity) {
        // Nothing is written until the Completable is subscribed, and the work then runs on
        // whatever scheduler the subscriber uses.
        return Completable.fromCallable(new RoomDaoCallable(3, this, chatEntity));
    }

    @Override
    public void removeAll() {
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and stays bound to this call
        // until the finally block releases it.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.__preparedStmtOfRemoveAll.acquire();
        this.__db.beginTransaction();
        try {
            // The delete has no bind arguments.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            throw e2;
        } finally {
            // The nested try makes sure the statement is released even if endTransaction itself
            // throws.
            try {
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfRemoveAll.release(supportSQLiteStatementAcquire);
            }
            if (iSpanStartChild != null) {
                // finish is called without a status here, so the span keeps the OK or
                // INTERNAL_ERROR set earlier.
                iSpanStartChild.finish();
            }
        }
    }

    @Override
    public void deleteByRoomId(String str) {
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.__preparedStmtOfDeleteByRoomId.acquire();
        // Binding NULL makes the comparison in the prepared statement match nothing, so a null
        // room id changes no rows.
        if (str == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, str);
        }
        // Binding happens before the transaction opens; the transaction then covers only the
        // execution.
        this.__db.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            throw e2;
        } finally {
            try {
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfDeleteByRoomId.release(supportSQLiteStatementAcquire);
            }
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
        }
    }

    @Override
    public void blockByRoomId(String str) {
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        this.__db.assertNotSuspendingTransaction();
        // Follows the same acquire, bind, execute and release steps as deleteByRoomId, differing
        // only in which prepared statement runs.
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.__preparedStmtOfBlockByRoomId.acquire();
        if (str == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            throw e2;
        } finally {
            try {
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfBlockByRoomId.release(supportSQLiteStatementAcquire);
            }
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
        }
    }

    @Override
    public void unblockByRoomId(String str) {
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.__preparedStmtOfUnblockByRoomId.acquire();
        // A null room id is bound as SQL NULL, the same as in blockByRoomId.
        if (str == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            throw e2;
        } finally {
            try {
                this.__db.endTransaction();
            } finally {
                // Released in an inner finally, so a failing endTransaction cannot leave the
                // statement checked out.
                this.__preparedStmtOfUnblockByRoomId.release(supportSQLiteStatementAcquire);
            }
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
        }
    }

    @Override
    public List replaceAll(final List list) {
        ISpan span = Sentry.getSpan();
        ISpan iSpanStartChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao") : null;
        this.__db.beginTransaction();
        try {
            // The superclass's replacement steps share this one transaction, so other readers
            // never see a half-replaced table, and a failure restores the previous rows.
            List<Long> all = super.replaceAll(list);
            this.__db.setTransactionSuccessful();
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.OK);
            }
            return all;
        } catch (Exception e2) {
            if (iSpanStartChild != null) {
                iSpanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                iSpanStartChild.setThrowable(e2);
            }
            throw e2;
        } finally {
            // Ends the transaction on every path: it commits only if setTransactionSuccessful ran,
            // and otherwise rolls back before the exception propagates.
            this.__db.endTransaction();
            if (iSpanStartChild != null) {
                iSpanStartChild.finish();
            }
        }
    }
}
