/*
 * Executes a prepared Room query against the DAO's database and turns the cursor into the shape
 * selected by queryIndex. Index 0 gives a required Integer, 1 and 2 a nullable UserEntity, 3 a
 * required UserEntity, 4 a list of UserEntity, 5 a nullable String, and any other value a nullable
 * Integer. The constructor only stores its inputs. call() opens the cursor, traces the read as a
 * child of the current Sentry span when one exists, and closes the cursor on both the success and
 * failure paths. finalize() hands the RoomSQLiteQuery back through release() when the instance is
 * collected, so the query must not be reused after this object becomes unreachable.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.UserEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the user DAO's Room queries inside a Sentry span; queryIndex selects which query shape is read.
 */
public final class UserDaoQuery implements Callable {
    /**
     * Drives the branch taken in both call() and finalize(). Values outside 0 to 5, such as 6 or
     * -1, fall to the default branch of call(), which reads a nullable Integer.
     */
    public final int queryIndex;
    /**
     * Only its __db field is read here, as the database handed to DBUtil.query.
     */
    public final UserDaoImpl dao;
    /**
     * Prepared statement with its arguments already bound. Its SQL text is also embedded in
     * EmptyResultSetException messages, and finalize() releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Performs no validation and runs no query; the database is touched only when call() runs.
     */
    public UserDaoQuery(UserDaoImpl dao, RoomSQLiteQuery query, int queryIndex) {
        this.queryIndex = queryIndex;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Every branch, including the default, calls release() exactly once, so the outcome is the
        // same whatever queryIndex holds.
        switch(this.queryIndex) {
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
            case 4:
                query.release();
                break;
            case 5:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }

    /**
     * Each branch runs the same sequence: optionally start a span, open the cursor, map rows,
     * close the cursor, then finish the span. A failure inside mapping marks the span as
     * INTERNAL_ERROR before it is rethrown. Only the mapping step and the empty-result rule differ
     * between branches.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object call() {
        // Every branch uses this fixed description together with the "db" operation, so all
        // queries run through this class appear under one span name regardless of index.
        String spanDescription = "com.lorvotro.core.common.data.db.dao.UserDao";
        switch(this.queryIndex) {
            case 0: {
                // With no active span, span stays null and every later span call is skipped by its
                // null check. The query still runs normally in that case.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", spanDescription);
                } else {
                    span = null;
                }

                // Passing false asks Room not to copy the cursor into memory, and null supplies no
                // cancellation signal. The cursor is opened before the try blocks, so only
                // failures after this line reach the close logic below.
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                Integer count = null;
                try {
                    try {
                        // Both conditions are needed. An empty cursor and a NULL first column both
                        // leave count null. For example, a first row whose column 0 holds 7 yields
                        // Integer 7.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            count = cursor.getInt(0);
                        }

                        // Unlike the default branch, this shape treats "no value" as an error. The
                        // thrown message includes the query's SQL text.
                        if (count == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }

                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }

                    throw e;
                }

                // This success path is reached only when no throwable escaped the inner block. The
                // span is finished with OK only here.
                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }

                return count;
            }
            // Cases 1 and 2 share one body and produce identical results; the difference lies only
            // in the query passed in.
            case 1:
            case 2: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", spanDescription);
                } else {
                    span = null;
                }

                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                Object result = null;
                try {
                    try {
                        // Column positions are resolved by name before any row is read. A missing
                        // column makes getColumnIndexOrThrow throw, and that exception is recorded
                        // on the span like any other mapping failure.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_number");
                        int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(cursor, "email_address");
                        int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(cursor, "x_ticket");
                        int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(cursor, "notification_key");
                        int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                        int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                        int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_enabled");
                        int _cursorIndexOfChatNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "chat_notifications");
                        int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int _cursorIndexOfImageStatusId = CursorUtil.getColumnIndexOrThrow(cursor, "image_status_id");
                        // Only the first row is mapped and any further rows are ignored. An empty
                        // cursor returns null without throwing.
                        if (cursor.moveToFirst()) {
                            // The id is read without a NULL check, unlike the text columns, which
                            // map SQL NULL to a Java null.
                            long _tmpId = cursor.getLong(_cursorIndexOfId);
                            String _tmpMobileNumber = cursor.isNull(_cursorIndexOfMobileNumber) ? null : cursor.getString(_cursorIndexOfMobileNumber);
                            String _tmpEmailAddress = cursor.isNull(_cursorIndexOfEmailAddress) ? null : cursor.getString(_cursorIndexOfEmailAddress);
                            String _tmpTicket = cursor.isNull(_cursorIndexOfTicket) ? null : cursor.getString(_cursorIndexOfTicket);
                            String _tmpNotificationKey = cursor.isNull(_cursorIndexOfNotificationKey) ? null : cursor.getString(_cursorIndexOfNotificationKey);
                            String _tmpChatId = cursor.isNull(_cursorIndexOfChatId) ? null : cursor.getString(_cursorIndexOfChatId);
                            String _tmpNickname = cursor.isNull(_cursorIndexOfNickname) ? null : cursor.getString(_cursorIndexOfNickname);
                            // Any non-zero integer counts as true. For example, 1 and 2 give true
                            // and 0 gives false. The same rule applies to chat_notifications on
                            // the next line.
                            boolean _tmpIsChatEnabled = cursor.getInt(_cursorIndexOfIsChatEnabled) != 0;
                            boolean _tmpChatNotifications = cursor.getInt(_cursorIndexOfChatNotifications) != 0;
                            String _tmpAvatar = cursor.isNull(_cursorIndexOfAvatar) ? null : cursor.getString(_cursorIndexOfAvatar);
                            // image_status_id is read as a plain int with no NULL check.
                            int _tmpImageStatusId = cursor.getInt(_cursorIndexOfImageStatusId);
                            result = new UserEntity(_tmpId, _tmpMobileNumber, _tmpEmailAddress, _tmpTicket, _tmpNotificationKey, _tmpChatId, _tmpNickname, _tmpIsChatEnabled, _tmpChatNotifications, _tmpAvatar, _tmpImageStatusId);
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }

                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }

                    throw e;
                }

                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }

                // This branch can return null, and callers must handle that case.
                return result;
            }
            // Same mapping as cases 1 and 2, but a missing row becomes an EmptyResultSetException
            // instead of a null result.
            case 3: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", spanDescription);
                } else {
                    span = null;
                }

                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                UserEntity entity;
                try {
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_number");
                        int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(cursor, "email_address");
                        int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(cursor, "x_ticket");
                        int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(cursor, "notification_key");
                        int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                        int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                        int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_enabled");
                        int _cursorIndexOfChatNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "chat_notifications");
                        int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int _cursorIndexOfImageStatusId = CursorUtil.getColumnIndexOrThrow(cursor, "image_status_id");
                        if (cursor.moveToFirst()) {
                            long _tmpId = cursor.getLong(_cursorIndexOfId);
                            String _tmpMobileNumber = cursor.isNull(_cursorIndexOfMobileNumber) ? null : cursor.getString(_cursorIndexOfMobileNumber);
                            String _tmpEmailAddress = cursor.isNull(_cursorIndexOfEmailAddress) ? null : cursor.getString(_cursorIndexOfEmailAddress);
                            String _tmpTicket = cursor.isNull(_cursorIndexOfTicket) ? null : cursor.getString(_cursorIndexOfTicket);
                            String _tmpNotificationKey = cursor.isNull(_cursorIndexOfNotificationKey) ? null : cursor.getString(_cursorIndexOfNotificationKey);
                            String _tmpChatId = cursor.isNull(_cursorIndexOfChatId) ? null : cursor.getString(_cursorIndexOfChatId);
                            String _tmpNickname = cursor.isNull(_cursorIndexOfNickname) ? null : cursor.getString(_cursorIndexOfNickname);
                            boolean _tmpIsChatEnabled = cursor.getInt(_cursorIndexOfIsChatEnabled) != 0;
                            boolean _tmpChatNotifications = cursor.getInt(_cursorIndexOfChatNotifications) != 0;
                            String _tmpAvatar = cursor.isNull(_cursorIndexOfAvatar) ? null : cursor.getString(_cursorIndexOfAvatar);
                            int _tmpImageStatusId = cursor.getInt(_cursorIndexOfImageStatusId);
                            entity = new UserEntity(_tmpId, _tmpMobileNumber, _tmpEmailAddress, _tmpTicket, _tmpNotificationKey, _tmpChatId, _tmpNickname, _tmpIsChatEnabled, _tmpChatNotifications, _tmpAvatar, _tmpImageStatusId);
                        } else {
                            // Assigning null explicitly lets the single check below cover the
                            // empty-cursor case.
                            entity = null;
                        }

                        // Only the empty cursor can reach this throw, because the constructor call
                        // above never yields null.
                        if (entity == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }

                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }

                    throw e;
                }

                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }

                return entity;
            }
            // Maps every row rather than only the first one.
            case 4: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", spanDescription);
                } else {
                    span = null;
                }

                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                ArrayList _result;
                try {
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_number");
                        int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(cursor, "email_address");
                        int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(cursor, "x_ticket");
                        int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(cursor, "notification_key");
                        int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
                        int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                        int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_enabled");
                        int _cursorIndexOfChatNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "chat_notifications");
                        int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int _cursorIndexOfImageStatusId = CursorUtil.getColumnIndexOrThrow(cursor, "image_status_id");
                        // The list is sized from the row count up front. For example, a cursor
                        // with 3 rows starts with capacity 3.
                        _result = new ArrayList(cursor.getCount());

                        // A freshly opened cursor sits before the first row, so the first
                        // moveToNext lands on row 0. An empty cursor skips the loop entirely.
                        while(cursor.moveToNext()) {
                            long _tmpId = cursor.getLong(_cursorIndexOfId);
                            String _tmpMobileNumber = cursor.isNull(_cursorIndexOfMobileNumber) ? null : cursor.getString(_cursorIndexOfMobileNumber);
                            String _tmpEmailAddress = cursor.isNull(_cursorIndexOfEmailAddress) ? null : cursor.getString(_cursorIndexOfEmailAddress);
                            String _tmpTicket = cursor.isNull(_cursorIndexOfTicket) ? null : cursor.getString(_cursorIndexOfTicket);
                            String _tmpNotificationKey = cursor.isNull(_cursorIndexOfNotificationKey) ? null : cursor.getString(_cursorIndexOfNotificationKey);
                            String _tmpChatId = cursor.isNull(_cursorIndexOfChatId) ? null : cursor.getString(_cursorIndexOfChatId);
                            String _tmpNickname = cursor.isNull(_cursorIndexOfNickname) ? null : cursor.getString(_cursorIndexOfNickname);
                            boolean _tmpIsChatEnabled = cursor.getInt(_cursorIndexOfIsChatEnabled) != 0;
                            boolean _tmpChatNotifications = cursor.getInt(_cursorIndexOfChatNotifications) != 0;
                            String _tmpAvatar = cursor.isNull(_cursorIndexOfAvatar) ? null : cursor.getString(_cursorIndexOfAvatar);
                            int _tmpImageStatusId = cursor.getInt(_cursorIndexOfImageStatusId);
                            UserEntity _item = new UserEntity(_tmpId, _tmpMobileNumber, _tmpEmailAddress, _tmpTicket, _tmpNotificationKey, _tmpChatId, _tmpNickname, _tmpIsChatEnabled, _tmpChatNotifications, _tmpAvatar, _tmpImageStatusId);
                            // Rows are appended in cursor order, so the list keeps whatever
                            // ordering the SQL produced.
                            _result.add(_item);
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }

                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }

                    throw e;
                }

                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }

                // The list is never null; zero rows give an empty list.
                return _result;
            }
            // Reads column 0 of the first row as a String and tolerates absence. An empty cursor
            // and a NULL value both return null, and neither throws.
            case 5: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", spanDescription);
                } else {
                    span = null;
                }

                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                String value = null;
                try {
                    try {
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            value = cursor.getString(0);
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }

                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }

                    throw e;
                }

                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }

                // Either null or the text of the first row's first column.
                return value;
            }
            // Same as case 0 in how the value is read, but an empty cursor or a NULL column
            // returns null instead of throwing.
            default: {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db", spanDescription);
                } else {
                    span = null;
                }

                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                Integer value = null;
                try {
                    try {
                        // For example, a first row holding 42 returns Integer 42, while no rows at
                        // all returns null.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            value = cursor.getInt(0);
                        }
                    } catch (Exception e) {
                        if (span != null) {
                            span.setStatus(SpanStatus.INTERNAL_ERROR);
                            span.setThrowable(e);
                        }

                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }

                    throw e;
                }

                cursor.close();
                if (span != null) {
                    span.finish(SpanStatus.OK);
                }

                // Any index not matched above ends here, so a mistyped queryIndex still yields a
                // nullable Integer rather than an error.
                return value;
            }
        }
    }
}
