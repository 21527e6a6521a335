/*
 * Reads and writes form group rows in the form_group table through the Room database given to the
 * constructor. Each blocking call opens a child "db" span of the current Sentry span, when one
 * exists, and marks it OK or INTERNAL_ERROR. Writes keep one order: start the span, begin a
 * transaction, do the work, mark it successful, then end it in finally, so anything thrown rolls
 * back. select hands the query to Room's Flow builder, while selectAllSync runs it once on the
 * calling thread.
 */
package app.db.dao2;

import app.db.dao.RoomDaoCallable;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.FormGroupDao;
import com.lorvotro.core.common.data.db.entity.FormGroupEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class FormGroupDaoImpl implements FormGroupDao {
    public final LorvotroDatabase_Impl db;

    public final EntityInsertAdapter insertAdapter;

    public final MultiTableDeleteStatement clearStatement;

    public FormGroupDaoImpl(LorvotroDatabase_Impl __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 20);
        this.clearStatement = new MultiTableDeleteStatement(__db, 4);
    }

    /**
     * Writes the whole list in one transaction. If the adapter throws partway through,
     * endTransaction rolls back every row this call already wrote, and the exception still reaches
     * the caller.
     */
    @Override
    public void insert(List<FormGroupEntity> formGroups) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.FormGroupDao");
        }
        // Throws when called from a coroutine context inherited from a suspending Room transaction
        // while off that transaction's thread, where this blocking work would run outside that
        // transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(formGroups);
            // Must run before endTransaction; without this mark, the finally block rolls back
            // instead of committing.
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    @Override
    public void refresh(List<FormGroupEntity> groups) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.FormGroupDao");
        }
        this.db.beginTransaction();
        try {
            // FormGroupDao.super runs the interface's default refresh body; calling refresh
            // through this would re-enter this method without end. Transactions that body opens on
            // this database nest inside the one begun above, so its writes commit or roll back
            // together.
            FormGroupDao.super.refresh(groups);
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    @Override
    public void removeAll() {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.FormGroupDao");
        }
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            // The nested finally releases the statement even when endTransaction itself throws, so
            // a failed commit cannot leave the statement acquired.
            try {
                this.db.endTransaction();
            } finally {
                this.clearStatement.release(_stmt);
            }
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * Builds the query now with no bind arguments, but it runs only when the Flow is collected,
     * and Room runs it again after each change to form_group. The false argument keeps the read
     * outside a transaction, and no span is opened here.
     */
    @Override
    public Flow<List<FormGroupEntity>> select() {
        final String _sql = "SELECT * FROM form_group";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDaoCallable f1 = new RoomDaoCallable(7, this, _statement);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_group"}, f1);
    }

    @Override
    public List<FormGroupEntity> selectAllSync() {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.FormGroupDao");
        }
        final String _sql = "SELECT * FROM form_group";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        final List<FormGroupEntity> _result;
        try {
            try {
                // Columns are found by name, so their order in form_group does not matter; a
                // missing column throws here, before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
                // Sized to the row count, so an empty table gives an empty list, never null.
                _result = new ArrayList<FormGroupEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpName;
                    // Only name and description are checked for NULL and may come back null; id
                    // and sort_order are read straight into primitives.
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final int _tmpSortOrder;
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                    final FormGroupEntity _item = new FormGroupEntity(_tmpId,_tmpName,_tmpDescription,_tmpSortOrder);
                    _result.add(_item);
                }
            } catch (Exception e) {
                if (_dbSpan != null) {
                    _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    _dbSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            _cursor.close();
            if (_dbSpan != null) { _dbSpan.finish(); }
            _statement.release();
            throw e;
        }
        _cursor.close();
        if (_dbSpan != null) { _dbSpan.finish(SpanStatus.OK); }
        _statement.release();
        return _result;
    }
}
