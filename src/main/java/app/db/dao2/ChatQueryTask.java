/*
 * Runs one Room query, held together with its DAO and an integer kind, and turns the resulting
 * cursor into chat data when call() is invoked, so the caller decides where and when the read
 * happens. call() dispatches on queryKind to one of five readers: three build a list of ChatEntity
 * from every row, one builds a single ChatEntity from the first row, and one reads an Integer from
 * the first column. Each reader opens the cursor through DBUtil.query on the DAO's database and
 * wraps the work in a Sentry child span when a span is active. It closes the cursor before
 * finishing the span, on both success and failure. Failures reach the caller unchanged through
 * rethrow, and the shared query object is released only in finalize.
 */
package app.db.dao2;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.entity.ChatRateEntity;
import app.entity.ChatSupportEntity;
import app.entity.DranoLinInfoEntity;

import com.lorvotro.core.common.data.db.entity.ChatEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() is typed Object and a caller must cast its result to
 * the type that matches queryKind. The suppression covers the unchecked (T) cast inside rethrow.
 */
@SuppressWarnings("unchecked")
public final class ChatQueryTask implements Callable {

    /**
     * Holds the SQL and its bound arguments. Every call() runs it again through DBUtil.query, and
     * nothing in call() releases it; only finalize does. The same task can therefore be called
     * several times, and each call sees the same arguments.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only the database field of the DAO is read here, and only as the target of DBUtil.query in
     * each reader. The task keeps the DAO reachable for as long as the task itself lives.
     */
    public final ChatDaoImpl dao;

    // Selects which query this task runs in call()
    public final int queryKind;

    /**
     * No argument is checked. queryKind 0 gives the list reader queryChatList, 1 the Integer
     * reader, and 2 and 3 the other two list readers. Every other value, negative or large, falls
     * to the single-row reader; for example 7 and -1 both run queryNewChat.
     */
    public ChatQueryTask(ChatDaoImpl dao, RoomSQLiteQuery query, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Invoked by the JVM's finalizer, not by call(). Every branch, the default included, makes the
     * same query.release() call, so the outcome does not depend on queryKind. The query stays held
     * from construction until the task becomes unreachable and is finalized.
     */
    @Override
    public final void finalize() {
        switch (queryKind) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            case 3:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }

    /**
     * Returns an Object whose runtime type follows queryKind: an ArrayList of ChatEntity for 0, 2
     * and 3, an Integer for 1, and a single ChatEntity for any other value. No reader returns
     * null; an empty single-row or count result throws EmptyResultSetException instead.
     */
    @Override
    public Object call() {
        // Any throwable from a reader is caught here and passed to rethrow unchanged, never
        // wrapped, so callers see the original type. That includes EmptyResultSetException and the
        // IllegalArgumentException that getColumnIndexOrThrow raises for an absent column.
        try {
            switch (queryKind) {
                case 0:
                    return queryChatList();
                case 1:
                    return countChats();
                case 2:
                    return queryChats();
                case 3:
                    return queryChatsAlt();
                default:
                    return queryNewChat();
            }
        } catch (Throwable error) {
            // rethrow always throws and never returns. The surrounding throw only tells the
            // compiler that this catch block ends, since rethrow's declared RuntimeException
            // result is never produced.
            throw rethrow(error);
        }
    }

    /**
     * Maps the first row of the cursor to one ChatEntity and fails if there is none. Rows after
     * the first are never read, so a query that matches several chats yields whichever row the SQL
     * returns first.
     */
    private ChatEntity queryNewChat() {
        // Sentry.getSpan gives the span active in the current scope, or null when none is bound,
        // and a child span is opened only in the first case. It uses the op "db" and the same
        // fixed description as all five readers, so the kinds cannot be told apart by span
        // description. Every later use of child is guarded for null.
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if ((span != null)) {
            child = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao");
        }

        // The query runs here, before either try block. Passing false for the copy flag returns
        // the cursor as the database produced it rather than a copy. The null cancellation signal
        // means the read cannot be cancelled through this call.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        final ChatEntity _result;
        // Two nested try blocks split the cleanup. The inner one catches Exception only to tag the
        // span with INTERNAL_ERROR and the throwable. The outer one catches every Throwable,
        // Errors included, to close the cursor and finish the span before the throwable leaves the
        // method.
        try {
            try {
                // All 22 column indexes are looked up by name before the row is read, so the SQL's
                // projection must contain every one of these names even if only some are wanted.
                // If any is absent, getColumnIndexOrThrow throws IllegalArgumentException inside
                // the inner try. The span is then marked failed and the cursor is still closed.
                final int _cursorIndexOfRoomJid = getColumnIndexOrThrow(_cursor, "room_jid");
                final int _cursorIndexOfListingId = getColumnIndexOrThrow(_cursor, "listing_id");
                final int _cursorIndexOfTimeStamp = getColumnIndexOrThrow(_cursor, "time_stamp");
                final int _cursorIndexOfUnreadCount = getColumnIndexOrThrow(_cursor, "unread_count");
                final int _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview");
                final int _cursorIndexOfLastMessageId = getColumnIndexOrThrow(_cursor, "last_message_id");
                final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfNickname = getColumnIndexOrThrow(_cursor, "nickname");
                final int _cursorIndexOfMessageStatus = getColumnIndexOrThrow(_cursor, "message_status");
                final int _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "is_owner");
                final int _cursorIndexOfHideCallButton = getColumnIndexOrThrow(_cursor, "hide_call_button");
                final int _cursorIndexOfActive = getColumnIndexOrThrow(_cursor, "active");
                // The three secure_purchase_ columns feed DranoLinInfoEntity under names that
                // differ from the variables reading them. Renaming a column in the schema means
                // editing these string literals in all four ChatEntity readers.
                final int _cursorIndexOfDranoLinTitle = getColumnIndexOrThrow(_cursor, "secure_purchase_title");
                final int _cursorIndexOfDranoLinIcon = getColumnIndexOrThrow(_cursor, "secure_purchase_icon");
                final int _cursorIndexOfDranoLinPercent = getColumnIndexOrThrow(_cursor, "secure_purchase_percent");
                final int _cursorIndexOfShowInterval = getColumnIndexOrThrow(_cursor, "show_interval");
                final int _cursorIndexOfShowMsgCount = getColumnIndexOrThrow(_cursor, "show_msg_count");
                final int _cursorIndexOfDiscardedRateAt = getColumnIndexOrThrow(_cursor, "discarded_rate_at");
                // The support_attr_ columns feed ChatSupportEntity. Unlike the two column groups
                // above, this group is read without any all-null test.
                final int _cursorIndexOfSupportAttrMessage = getColumnIndexOrThrow(_cursor, "support_attr_message");
                final int _cursorIndexOfSupportAttrIsSupport = getColumnIndexOrThrow(_cursor, "support_attr_is_support");
                // moveToFirst returns false on an empty cursor, which leaves _result null and
                // leads to the EmptyResultSetException below. On a non-empty cursor only this one
                // row is consumed.
                if (_cursor.moveToFirst()) {
                    final String _tmpRoomJid;
                    // Each nullable text column is tested with isNull before getString, so a SQL
                    // NULL becomes a Java null explicitly rather than depending on what getString
                    // does for NULL. The same pattern repeats for every String and Integer field
                    // below.
                    if (_cursor.isNull(_cursorIndexOfRoomJid)) {
                        _tmpRoomJid = null;
                    } else {
                        _tmpRoomJid = _cursor.getString(_cursorIndexOfRoomJid);
                    }
                    final String _tmpListingId;
                    if (_cursor.isNull(_cursorIndexOfListingId)) {
                        _tmpListingId = null;
                    } else {
                        _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
                    }
                    final long _tmpTimeStamp;
                    // time_stamp, unread_count and message_status go into primitives with no
                    // isNull test, so these columns are treated as required. Their values pass
                    // through unchanged, with no unit conversion.
                    _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                    final String _tmpPreview;
                    if (_cursor.isNull(_cursorIndexOfPreview)) {
                        _tmpPreview = null;
                    } else {
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                    }
                    final String _tmpLastMessageId;
                    if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
                        _tmpLastMessageId = null;
                    } else {
                        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpNickname;
                    if (_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final int _tmpMessageStatus;
                    _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
                    final boolean _tmpIsOwner;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
                    // is_owner is stored as an integer and turned into a boolean by comparing with
                    // zero. 1 gives true, 0 gives false, and any other non-zero value, such as 2,
                    // also gives true.
                    _tmpIsOwner = _tmp != 0;
                    final String _tmpHideCallButton;
                    if (_cursor.isNull(_cursorIndexOfHideCallButton)) {
                        _tmpHideCallButton = null;
                    } else {
                        _tmpHideCallButton = _cursor.getString(_cursorIndexOfHideCallButton);
                    }
                    // active is kept as three states. The Integer stays null for a SQL NULL, and
                    // the Boolean derived below maps null to null, 0 to false and any non-zero
                    // value to true. A missing value is therefore never mistaken for false.
                    final Integer _tmpActive;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmpActive = null;
                    } else {
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                    }
                    final Boolean _tmpActive1;
                    if (_tmpActive == null) {
                        _tmpActive1 = null;
                    } else {
                        _tmpActive1 = _tmpActive != 0;
                    }
                    final DranoLinInfoEntity _tmpDranoLinInfo;
                    // The nested DranoLinInfoEntity is null only when all three secure_purchase_
                    // columns are NULL. If even one has a value, the entity is built with the rest
                    // left null; for example, title NULL, icon 'a' and percent NULL give an entity
                    // holding (null, 'a', null).
                    if ((_cursor.isNull(_cursorIndexOfDranoLinTitle) && _cursor.isNull(_cursorIndexOfDranoLinIcon) && _cursor.isNull(_cursorIndexOfDranoLinPercent))) {
                        _tmpDranoLinInfo = null;
                    } else {
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfDranoLinTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfDranoLinTitle);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfDranoLinIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfDranoLinIcon);
                        }
                        final Integer _tmpPercent;
                        if (_cursor.isNull(_cursorIndexOfDranoLinPercent)) {
                            _tmpPercent = null;
                        } else {
                            _tmpPercent = _cursor.getInt(_cursorIndexOfDranoLinPercent);
                        }
                        _tmpDranoLinInfo = new DranoLinInfoEntity(_tmpTitle_1,_tmpIcon,_tmpPercent);
                    }
                    final ChatRateEntity _tmpRate;
                    // ChatRateEntity follows the same all-or-nothing test over show_interval,
                    // show_msg_count and discarded_rate_at. With show_interval 3 and the other two
                    // NULL, the result is a rate object holding (3, null, null); only three NULLs
                    // give null. discarded_rate_at is read as text, not as a number.
                    if ((_cursor.isNull(_cursorIndexOfShowInterval) && _cursor.isNull(_cursorIndexOfShowMsgCount) && _cursor.isNull(_cursorIndexOfDiscardedRateAt))) {
                        _tmpRate = null;
                    } else {
                        final Integer _tmpShowInterval;
                        if (_cursor.isNull(_cursorIndexOfShowInterval)) {
                            _tmpShowInterval = null;
                        } else {
                            _tmpShowInterval = _cursor.getInt(_cursorIndexOfShowInterval);
                        }
                        final Integer _tmpShowMsgCount;
                        if (_cursor.isNull(_cursorIndexOfShowMsgCount)) {
                            _tmpShowMsgCount = null;
                        } else {
                            _tmpShowMsgCount = _cursor.getInt(_cursorIndexOfShowMsgCount);
                        }
                        final String _tmpDiscardedRateAt;
                        if (_cursor.isNull(_cursorIndexOfDiscardedRateAt)) {
                            _tmpDiscardedRateAt = null;
                        } else {
                            _tmpDiscardedRateAt = _cursor.getString(_cursorIndexOfDiscardedRateAt);
                        }
                        _tmpRate = new ChatRateEntity(_tmpShowInterval,_tmpShowMsgCount,_tmpDiscardedRateAt);
                    }
                    final String _tmpMessage;
                    if (_cursor.isNull(_cursorIndexOfSupportAttrMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _cursor.getString(_cursorIndexOfSupportAttrMessage);
                    }
                    final boolean _tmpIsSupport;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSupportAttrIsSupport);
                    // is_support is read as a plain int with no isNull test and compared with
                    // zero. The ChatSupportEntity is always built, even when the message is null
                    // and the flag is false, so unlike the two nested objects above it is never
                    // null here.
                    _tmpIsSupport = _tmp_1 != 0;
                    final ChatSupportEntity _tmpSupport = new ChatSupportEntity(_tmpMessage,_tmpIsSupport);
                    // Arguments are passed by position, in an order that differs from the order
                    // the columns were read: the two nested objects come before hideCallButton,
                    // and support comes before active. Nine of the arguments are Strings, so
                    // swapping two of them still compiles. Match the ChatEntity constructor
                    // exactly when adding or moving a field.
                    _result = new ChatEntity(_tmpRoomJid,_tmpListingId,_tmpTimeStamp,_tmpUnreadCount,_tmpPreview,_tmpLastMessageId,_tmpTitle,_tmpPrice,_tmpImage,_tmpNickname,_tmpMessageStatus,_tmpIsOwner,_tmpDranoLinInfo,_tmpRate,_tmpHideCallButton,_tmpSupport,_tmpActive1);
                } else {
                    _result = null;
                }
                // _result is null only when moveToFirst found no row. The exception text carries
                // the SQL from query.getSql(). Because it is thrown inside the inner try, the span
                // is marked INTERNAL_ERROR before the cursor closes.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
            } catch (Exception error) {
                // The status and throwable are recorded on the span here, but the span is not
                // finished yet. Finishing is left to the outer catch so that the cursor closes
                // first.
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(error);
                }
                throw error;
            }
        } catch (Throwable error) {
            // Runs for every throwable, including the Exception rethrown by the inner catch.
            // finish() without an argument keeps whatever status was set above, so an Exception
            // ends the span as INTERNAL_ERROR. An Error, which the inner catch does not see, ends
            // it with no status set by this method.
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            throw error;
        }
        // Reached only when no throwable escaped, so the cursor is closed exactly once on each
        // path, and the span is closed with an explicit OK.
        _cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        return _result;
    }

    /**
     * Reads the first column of the first row as an Integer by position rather than by name, so
     * the SQL's column can have any alias. A row whose first column holds 4 yields 4. No row, or a
     * NULL in that column, ends in EmptyResultSetException rather than null or 0.
     */
    private Integer countChats() {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if ((span != null)) {
            child = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao");
        }

        // No column lookup follows this query, so a projection with extra columns is accepted and
        // only index 0 is used.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        final Integer _result;
        try {
            try {
                if (_cursor.moveToFirst()) {
                    final Integer _tmp;
                    // The isNull test keeps a SQL NULL distinct from 0. That is what lets a NULL
                    // first column reach the empty-result check below instead of being counted as
                    // zero.
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(0);
                    }
                    _result = _tmp;
                } else {
                    _result = null;
                }
                // Both empty cases throw, so a caller of call() with queryKind 1 never receives
                // null. The message includes the SQL, to show which query came back empty.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                }
            } catch (Exception error) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(error);
                }
                throw error;
            }
        } catch (Throwable error) {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            throw error;
        }
        _cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        return _result;
    }

    /**
     * Maps every row of the cursor to a ChatEntity, in the order the SQL returns them. Unlike the
     * two single-value readers it has no empty check: a cursor with no rows gives an empty list,
     * and the span still finishes OK.
     */
    private ArrayList<ChatEntity> queryChatList() {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if ((span != null)) {
            child = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao");
        }

        // Opened before the try blocks and closed only after the loop below, so every row is read
        // while the cursor stays open.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        final ArrayList<ChatEntity> _result;
        try {
            try {
                // Indexes are resolved once, before the loop, and reused for every row. A missing
                // column therefore fails before any row is read, and no partly built list is
                // returned.
                final int _cursorIndexOfRoomJid = getColumnIndexOrThrow(_cursor, "room_jid");
                final int _cursorIndexOfListingId = getColumnIndexOrThrow(_cursor, "listing_id");
                final int _cursorIndexOfTimeStamp = getColumnIndexOrThrow(_cursor, "time_stamp");
                final int _cursorIndexOfUnreadCount = getColumnIndexOrThrow(_cursor, "unread_count");
                final int _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview");
                final int _cursorIndexOfLastMessageId = getColumnIndexOrThrow(_cursor, "last_message_id");
                final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfNickname = getColumnIndexOrThrow(_cursor, "nickname");
                final int _cursorIndexOfMessageStatus = getColumnIndexOrThrow(_cursor, "message_status");
                final int _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "is_owner");
                final int _cursorIndexOfHideCallButton = getColumnIndexOrThrow(_cursor, "hide_call_button");
                final int _cursorIndexOfActive = getColumnIndexOrThrow(_cursor, "active");
                final int _cursorIndexOfDranoLinTitle = getColumnIndexOrThrow(_cursor, "secure_purchase_title");
                final int _cursorIndexOfDranoLinIcon = getColumnIndexOrThrow(_cursor, "secure_purchase_icon");
                final int _cursorIndexOfDranoLinPercent = getColumnIndexOrThrow(_cursor, "secure_purchase_percent");
                final int _cursorIndexOfShowInterval = getColumnIndexOrThrow(_cursor, "show_interval");
                final int _cursorIndexOfShowMsgCount = getColumnIndexOrThrow(_cursor, "show_msg_count");
                final int _cursorIndexOfDiscardedRateAt = getColumnIndexOrThrow(_cursor, "discarded_rate_at");
                final int _cursorIndexOfSupportAttrMessage = getColumnIndexOrThrow(_cursor, "support_attr_message");
                final int _cursorIndexOfSupportAttrIsSupport = getColumnIndexOrThrow(_cursor, "support_attr_is_support");
                // Presized with getCount so adding each row does not grow the backing array. For a
                // cursor of 12 rows, the list starts with capacity 12 and ends with size 12.
                _result = new ArrayList<ChatEntity>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row once,
                // starting from the first. On an empty cursor it returns false at once and the
                // loop body never runs.
                while (_cursor.moveToNext()) {
                    final ChatEntity _item;
                    final String _tmpRoomJid;
                    if (_cursor.isNull(_cursorIndexOfRoomJid)) {
                        _tmpRoomJid = null;
                    } else {
                        _tmpRoomJid = _cursor.getString(_cursorIndexOfRoomJid);
                    }
                    final String _tmpListingId;
                    if (_cursor.isNull(_cursorIndexOfListingId)) {
                        _tmpListingId = null;
                    } else {
                        _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
                    }
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                    final String _tmpPreview;
                    if (_cursor.isNull(_cursorIndexOfPreview)) {
                        _tmpPreview = null;
                    } else {
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                    }
                    final String _tmpLastMessageId;
                    if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
                        _tmpLastMessageId = null;
                    } else {
                        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpNickname;
                    if (_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final int _tmpMessageStatus;
                    _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
                    final boolean _tmpIsOwner;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
                    // Same zero test as in the single-row reader: is_owner 0 maps to false and 3
                    // maps to true.
                    _tmpIsOwner = _tmp != 0;
                    final String _tmpHideCallButton;
                    if (_cursor.isNull(_cursorIndexOfHideCallButton)) {
                        _tmpHideCallButton = null;
                    } else {
                        _tmpHideCallButton = _cursor.getString(_cursorIndexOfHideCallButton);
                    }
                    final Integer _tmpActive;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmpActive = null;
                    } else {
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                    }
                    final Boolean _tmpActive1;
                    if (_tmpActive == null) {
                        _tmpActive1 = null;
                    } else {
                        _tmpActive1 = _tmpActive != 0;
                    }
                    final DranoLinInfoEntity _tmpDranoLinInfo;
                    // The nested object is dropped only when all three secure_purchase_ columns
                    // are NULL in this row. The test runs per row, so one list can mix chats with
                    // and without this object.
                    if ((_cursor.isNull(_cursorIndexOfDranoLinTitle) && _cursor.isNull(_cursorIndexOfDranoLinIcon) && _cursor.isNull(_cursorIndexOfDranoLinPercent))) {
                        _tmpDranoLinInfo = null;
                    } else {
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfDranoLinTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfDranoLinTitle);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfDranoLinIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfDranoLinIcon);
                        }
                        final Integer _tmpPercent;
                        if (_cursor.isNull(_cursorIndexOfDranoLinPercent)) {
                            _tmpPercent = null;
                        } else {
                            _tmpPercent = _cursor.getInt(_cursorIndexOfDranoLinPercent);
                        }
                        _tmpDranoLinInfo = new DranoLinInfoEntity(_tmpTitle_1,_tmpIcon,_tmpPercent);
                    }
                    final ChatRateEntity _tmpRate;
                    // Per-row all-NULL test for the rate group: a row with only discarded_rate_at
                    // set still gets a ChatRateEntity whose two Integer fields are null.
                    if ((_cursor.isNull(_cursorIndexOfShowInterval) && _cursor.isNull(_cursorIndexOfShowMsgCount) && _cursor.isNull(_cursorIndexOfDiscardedRateAt))) {
                        _tmpRate = null;
                    } else {
                        final Integer _tmpShowInterval;
                        if (_cursor.isNull(_cursorIndexOfShowInterval)) {
                            _tmpShowInterval = null;
                        } else {
                            _tmpShowInterval = _cursor.getInt(_cursorIndexOfShowInterval);
                        }
                        final Integer _tmpShowMsgCount;
                        if (_cursor.isNull(_cursorIndexOfShowMsgCount)) {
                            _tmpShowMsgCount = null;
                        } else {
                            _tmpShowMsgCount = _cursor.getInt(_cursorIndexOfShowMsgCount);
                        }
                        final String _tmpDiscardedRateAt;
                        if (_cursor.isNull(_cursorIndexOfDiscardedRateAt)) {
                            _tmpDiscardedRateAt = null;
                        } else {
                            _tmpDiscardedRateAt = _cursor.getString(_cursorIndexOfDiscardedRateAt);
                        }
                        _tmpRate = new ChatRateEntity(_tmpShowInterval,_tmpShowMsgCount,_tmpDiscardedRateAt);
                    }
                    final String _tmpMessage;
                    if (_cursor.isNull(_cursorIndexOfSupportAttrMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _cursor.getString(_cursorIndexOfSupportAttrMessage);
                    }
                    final boolean _tmpIsSupport;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSupportAttrIsSupport);
                    _tmpIsSupport = _tmp_1 != 0;
                    // A new ChatSupportEntity is made for every row, so no two ChatEntity items in
                    // the list share one.
                    final ChatSupportEntity _tmpSupport = new ChatSupportEntity(_tmpMessage,_tmpIsSupport);
                    _item = new ChatEntity(_tmpRoomJid,_tmpListingId,_tmpTimeStamp,_tmpUnreadCount,_tmpPreview,_tmpLastMessageId,_tmpTitle,_tmpPrice,_tmpImage,_tmpNickname,_tmpMessageStatus,_tmpIsOwner,_tmpDranoLinInfo,_tmpRate,_tmpHideCallButton,_tmpSupport,_tmpActive1);
                    // Items are appended in cursor order, so any ordering the list needs must come
                    // from the SQL's ORDER BY.
                    _result.add(_item);
                }
            } catch (Exception error) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(error);
                }
                // The rethrown Exception discards the list built so far; a caller never gets a
                // partial list.
                throw error;
            }
        } catch (Throwable error) {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            throw error;
        }
        _cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        return _result;
    }

    /**
     * Maps every row exactly as queryChatList does, with the same columns, the same null rules and
     * the same empty-list result. It differs only in the queryKind that selects it, so the rows
     * returned depend entirely on the SQL held in query.
     */
    private ArrayList<ChatEntity> queryChats() {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if ((span != null)) {
            child = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao");
        }

        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        final ArrayList<ChatEntity> _result;
        try {
            try {
                final int _cursorIndexOfRoomJid = getColumnIndexOrThrow(_cursor, "room_jid");
                final int _cursorIndexOfListingId = getColumnIndexOrThrow(_cursor, "listing_id");
                final int _cursorIndexOfTimeStamp = getColumnIndexOrThrow(_cursor, "time_stamp");
                final int _cursorIndexOfUnreadCount = getColumnIndexOrThrow(_cursor, "unread_count");
                final int _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview");
                final int _cursorIndexOfLastMessageId = getColumnIndexOrThrow(_cursor, "last_message_id");
                final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfNickname = getColumnIndexOrThrow(_cursor, "nickname");
                final int _cursorIndexOfMessageStatus = getColumnIndexOrThrow(_cursor, "message_status");
                final int _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "is_owner");
                final int _cursorIndexOfHideCallButton = getColumnIndexOrThrow(_cursor, "hide_call_button");
                final int _cursorIndexOfActive = getColumnIndexOrThrow(_cursor, "active");
                final int _cursorIndexOfDranoLinTitle = getColumnIndexOrThrow(_cursor, "secure_purchase_title");
                final int _cursorIndexOfDranoLinIcon = getColumnIndexOrThrow(_cursor, "secure_purchase_icon");
                final int _cursorIndexOfDranoLinPercent = getColumnIndexOrThrow(_cursor, "secure_purchase_percent");
                final int _cursorIndexOfShowInterval = getColumnIndexOrThrow(_cursor, "show_interval");
                final int _cursorIndexOfShowMsgCount = getColumnIndexOrThrow(_cursor, "show_msg_count");
                final int _cursorIndexOfDiscardedRateAt = getColumnIndexOrThrow(_cursor, "discarded_rate_at");
                final int _cursorIndexOfSupportAttrMessage = getColumnIndexOrThrow(_cursor, "support_attr_message");
                final int _cursorIndexOfSupportAttrIsSupport = getColumnIndexOrThrow(_cursor, "support_attr_is_support");
                // Capacity comes from getCount, then one pass with moveToNext. Zero rows leave the
                // list empty rather than throwing.
                _result = new ArrayList<ChatEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ChatEntity _item;
                    final String _tmpRoomJid;
                    if (_cursor.isNull(_cursorIndexOfRoomJid)) {
                        _tmpRoomJid = null;
                    } else {
                        _tmpRoomJid = _cursor.getString(_cursorIndexOfRoomJid);
                    }
                    final String _tmpListingId;
                    if (_cursor.isNull(_cursorIndexOfListingId)) {
                        _tmpListingId = null;
                    } else {
                        _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
                    }
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                    final String _tmpPreview;
                    if (_cursor.isNull(_cursorIndexOfPreview)) {
                        _tmpPreview = null;
                    } else {
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                    }
                    final String _tmpLastMessageId;
                    if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
                        _tmpLastMessageId = null;
                    } else {
                        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpNickname;
                    if (_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final int _tmpMessageStatus;
                    _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
                    final boolean _tmpIsOwner;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
                    _tmpIsOwner = _tmp != 0;
                    final String _tmpHideCallButton;
                    if (_cursor.isNull(_cursorIndexOfHideCallButton)) {
                        _tmpHideCallButton = null;
                    } else {
                        _tmpHideCallButton = _cursor.getString(_cursorIndexOfHideCallButton);
                    }
                    final Integer _tmpActive;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmpActive = null;
                    } else {
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                    }
                    final Boolean _tmpActive1;
                    if (_tmpActive == null) {
                        _tmpActive1 = null;
                    } else {
                        _tmpActive1 = _tmpActive != 0;
                    }
                    final DranoLinInfoEntity _tmpDranoLinInfo;
                    // Nested objects follow the all-NULL rule of the other ChatEntity readers:
                    // each is built when at least one of its three columns has a value.
                    if ((_cursor.isNull(_cursorIndexOfDranoLinTitle) && _cursor.isNull(_cursorIndexOfDranoLinIcon) && _cursor.isNull(_cursorIndexOfDranoLinPercent))) {
                        _tmpDranoLinInfo = null;
                    } else {
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfDranoLinTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfDranoLinTitle);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfDranoLinIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfDranoLinIcon);
                        }
                        final Integer _tmpPercent;
                        if (_cursor.isNull(_cursorIndexOfDranoLinPercent)) {
                            _tmpPercent = null;
                        } else {
                            _tmpPercent = _cursor.getInt(_cursorIndexOfDranoLinPercent);
                        }
                        _tmpDranoLinInfo = new DranoLinInfoEntity(_tmpTitle_1,_tmpIcon,_tmpPercent);
                    }
                    final ChatRateEntity _tmpRate;
                    if ((_cursor.isNull(_cursorIndexOfShowInterval) && _cursor.isNull(_cursorIndexOfShowMsgCount) && _cursor.isNull(_cursorIndexOfDiscardedRateAt))) {
                        _tmpRate = null;
                    } else {
                        final Integer _tmpShowInterval;
                        if (_cursor.isNull(_cursorIndexOfShowInterval)) {
                            _tmpShowInterval = null;
                        } else {
                            _tmpShowInterval = _cursor.getInt(_cursorIndexOfShowInterval);
                        }
                        final Integer _tmpShowMsgCount;
                        if (_cursor.isNull(_cursorIndexOfShowMsgCount)) {
                            _tmpShowMsgCount = null;
                        } else {
                            _tmpShowMsgCount = _cursor.getInt(_cursorIndexOfShowMsgCount);
                        }
                        final String _tmpDiscardedRateAt;
                        if (_cursor.isNull(_cursorIndexOfDiscardedRateAt)) {
                            _tmpDiscardedRateAt = null;
                        } else {
                            _tmpDiscardedRateAt = _cursor.getString(_cursorIndexOfDiscardedRateAt);
                        }
                        _tmpRate = new ChatRateEntity(_tmpShowInterval,_tmpShowMsgCount,_tmpDiscardedRateAt);
                    }
                    final String _tmpMessage;
                    if (_cursor.isNull(_cursorIndexOfSupportAttrMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _cursor.getString(_cursorIndexOfSupportAttrMessage);
                    }
                    final boolean _tmpIsSupport;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSupportAttrIsSupport);
                    _tmpIsSupport = _tmp_1 != 0;
                    // is_support goes through the zero test without a null check, and the support
                    // object is always built.
                    final ChatSupportEntity _tmpSupport = new ChatSupportEntity(_tmpMessage,_tmpIsSupport);
                    _item = new ChatEntity(_tmpRoomJid,_tmpListingId,_tmpTimeStamp,_tmpUnreadCount,_tmpPreview,_tmpLastMessageId,_tmpTitle,_tmpPrice,_tmpImage,_tmpNickname,_tmpMessageStatus,_tmpIsOwner,_tmpDranoLinInfo,_tmpRate,_tmpHideCallButton,_tmpSupport,_tmpActive1);
                    _result.add(_item);
                }
            } catch (Exception error) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(error);
                }
                throw error;
            }
        } catch (Throwable error) {
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            throw error;
        }
        _cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        return _result;
    }

    /**
     * A third list reader, selected by queryKind 3, with the same column set, mapping and
     * empty-list behaviour as the other two. The four ChatEntity readers share no mapping code, so
     * any change to ChatEntity or to a column name must be copied into each of them.
     */
    private ArrayList<ChatEntity> queryChatsAlt() {
        ISpan span = Sentry.getSpan();
        ISpan child = null;
        if ((span != null)) {
            child = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ChatDao");
        }

        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        final ArrayList<ChatEntity> _result;
        try {
            try {
                final int _cursorIndexOfRoomJid = getColumnIndexOrThrow(_cursor, "room_jid");
                final int _cursorIndexOfListingId = getColumnIndexOrThrow(_cursor, "listing_id");
                final int _cursorIndexOfTimeStamp = getColumnIndexOrThrow(_cursor, "time_stamp");
                final int _cursorIndexOfUnreadCount = getColumnIndexOrThrow(_cursor, "unread_count");
                final int _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview");
                final int _cursorIndexOfLastMessageId = getColumnIndexOrThrow(_cursor, "last_message_id");
                final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfPrice = getColumnIndexOrThrow(_cursor, "price");
                final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfNickname = getColumnIndexOrThrow(_cursor, "nickname");
                final int _cursorIndexOfMessageStatus = getColumnIndexOrThrow(_cursor, "message_status");
                final int _cursorIndexOfIsOwner = getColumnIndexOrThrow(_cursor, "is_owner");
                final int _cursorIndexOfHideCallButton = getColumnIndexOrThrow(_cursor, "hide_call_button");
                final int _cursorIndexOfActive = getColumnIndexOrThrow(_cursor, "active");
                final int _cursorIndexOfDranoLinTitle = getColumnIndexOrThrow(_cursor, "secure_purchase_title");
                final int _cursorIndexOfDranoLinIcon = getColumnIndexOrThrow(_cursor, "secure_purchase_icon");
                final int _cursorIndexOfDranoLinPercent = getColumnIndexOrThrow(_cursor, "secure_purchase_percent");
                final int _cursorIndexOfShowInterval = getColumnIndexOrThrow(_cursor, "show_interval");
                final int _cursorIndexOfShowMsgCount = getColumnIndexOrThrow(_cursor, "show_msg_count");
                final int _cursorIndexOfDiscardedRateAt = getColumnIndexOrThrow(_cursor, "discarded_rate_at");
                final int _cursorIndexOfSupportAttrMessage = getColumnIndexOrThrow(_cursor, "support_attr_message");
                final int _cursorIndexOfSupportAttrIsSupport = getColumnIndexOrThrow(_cursor, "support_attr_is_support");
                _result = new ArrayList<ChatEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ChatEntity _item;
                    final String _tmpRoomJid;
                    if (_cursor.isNull(_cursorIndexOfRoomJid)) {
                        _tmpRoomJid = null;
                    } else {
                        _tmpRoomJid = _cursor.getString(_cursorIndexOfRoomJid);
                    }
                    final String _tmpListingId;
                    if (_cursor.isNull(_cursorIndexOfListingId)) {
                        _tmpListingId = null;
                    } else {
                        _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
                    }
                    final long _tmpTimeStamp;
                    _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                    final String _tmpPreview;
                    if (_cursor.isNull(_cursorIndexOfPreview)) {
                        _tmpPreview = null;
                    } else {
                        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                    }
                    final String _tmpLastMessageId;
                    if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
                        _tmpLastMessageId = null;
                    } else {
                        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpPrice;
                    if (_cursor.isNull(_cursorIndexOfPrice)) {
                        _tmpPrice = null;
                    } else {
                        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                    }
                    final String _tmpImage;
                    if (_cursor.isNull(_cursorIndexOfImage)) {
                        _tmpImage = null;
                    } else {
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    }
                    final String _tmpNickname;
                    if (_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final int _tmpMessageStatus;
                    _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
                    final boolean _tmpIsOwner;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsOwner);
                    _tmpIsOwner = _tmp != 0;
                    final String _tmpHideCallButton;
                    if (_cursor.isNull(_cursorIndexOfHideCallButton)) {
                        _tmpHideCallButton = null;
                    } else {
                        _tmpHideCallButton = _cursor.getString(_cursorIndexOfHideCallButton);
                    }
                    final Integer _tmpActive;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmpActive = null;
                    } else {
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                    }
                    final Boolean _tmpActive1;
                    if (_tmpActive == null) {
                        _tmpActive1 = null;
                    } else {
                        _tmpActive1 = _tmpActive != 0;
                    }
                    final DranoLinInfoEntity _tmpDranoLinInfo;
                    // The all-NULL test over the secure_purchase_ group, repeated here without
                    // change.
                    if ((_cursor.isNull(_cursorIndexOfDranoLinTitle) && _cursor.isNull(_cursorIndexOfDranoLinIcon) && _cursor.isNull(_cursorIndexOfDranoLinPercent))) {
                        _tmpDranoLinInfo = null;
                    } else {
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfDranoLinTitle)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfDranoLinTitle);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfDranoLinIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfDranoLinIcon);
                        }
                        final Integer _tmpPercent;
                        if (_cursor.isNull(_cursorIndexOfDranoLinPercent)) {
                            _tmpPercent = null;
                        } else {
                            _tmpPercent = _cursor.getInt(_cursorIndexOfDranoLinPercent);
                        }
                        _tmpDranoLinInfo = new DranoLinInfoEntity(_tmpTitle_1,_tmpIcon,_tmpPercent);
                    }
                    final ChatRateEntity _tmpRate;
                    if ((_cursor.isNull(_cursorIndexOfShowInterval) && _cursor.isNull(_cursorIndexOfShowMsgCount) && _cursor.isNull(_cursorIndexOfDiscardedRateAt))) {
                        _tmpRate = null;
                    } else {
                        final Integer _tmpShowInterval;
                        if (_cursor.isNull(_cursorIndexOfShowInterval)) {
                            _tmpShowInterval = null;
                        } else {
                            _tmpShowInterval = _cursor.getInt(_cursorIndexOfShowInterval);
                        }
                        final Integer _tmpShowMsgCount;
                        if (_cursor.isNull(_cursorIndexOfShowMsgCount)) {
                            _tmpShowMsgCount = null;
                        } else {
                            _tmpShowMsgCount = _cursor.getInt(_cursorIndexOfShowMsgCount);
                        }
                        final String _tmpDiscardedRateAt;
                        if (_cursor.isNull(_cursorIndexOfDiscardedRateAt)) {
                            _tmpDiscardedRateAt = null;
                        } else {
                            _tmpDiscardedRateAt = _cursor.getString(_cursorIndexOfDiscardedRateAt);
                        }
                        _tmpRate = new ChatRateEntity(_tmpShowInterval,_tmpShowMsgCount,_tmpDiscardedRateAt);
                    }
                    final String _tmpMessage;
                    if (_cursor.isNull(_cursorIndexOfSupportAttrMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _cursor.getString(_cursorIndexOfSupportAttrMessage);
                    }
                    final boolean _tmpIsSupport;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSupportAttrIsSupport);
                    _tmpIsSupport = _tmp_1 != 0;
                    final ChatSupportEntity _tmpSupport = new ChatSupportEntity(_tmpMessage,_tmpIsSupport);
                    // Same positional argument order as in the other three ChatEntity readers; all
                    // four constructor calls must stay aligned with the ChatEntity constructor.
                    _item = new ChatEntity(_tmpRoomJid,_tmpListingId,_tmpTimeStamp,_tmpUnreadCount,_tmpPreview,_tmpLastMessageId,_tmpTitle,_tmpPrice,_tmpImage,_tmpNickname,_tmpMessageStatus,_tmpIsOwner,_tmpDranoLinInfo,_tmpRate,_tmpHideCallButton,_tmpSupport,_tmpActive1);
                    _result.add(_item);
                }
            } catch (Exception error) {
                if (child != null) {
                    child.setStatus(SpanStatus.INTERNAL_ERROR);
                    child.setThrowable(error);
                }
                throw error;
            }
        } catch (Throwable error) {
            // As in the other readers, the cursor is closed before the span is finished, and the
            // span keeps the INTERNAL_ERROR status set in the inner catch.
            _cursor.close();
            if (child != null) {
                child.finish();
            }
            throw error;
        }
        // The cursor is closed before the list is returned. The strings, numbers and nested
        // objects in it were all copied out of the cursor while it was open.
        _cursor.close();
        if (child != null) {
            child.finish(SpanStatus.OK);
        }
        return _result;
    }

    // Rethrows any throwable without having to declare it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call in call(), T is inferred as RuntimeException because nothing else constrains
        // it, so the compiler treats the throw as unchecked. The cast is erased at runtime, so the
        // original throwable object, with its own type and stack trace, is what propagates.
        throw (T) thrown;
    }
}
