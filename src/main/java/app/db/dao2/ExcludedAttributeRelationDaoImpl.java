/*
 * Gives Room-style data access to the excluded_attribute table: insert writes a list through an
 * insert adapter, refresh runs the interface's default refresh, removeAll runs a pooled delete
 * statement, and selectAll reads the attribute ids for one category. Each method opens a Sentry
 * child span under the current span when one exists, marks it OK or INTERNAL_ERROR with the thrown
 * exception, and finishes it in a finally block. The three writing methods each wrap their work in
 * a single database transaction.
 */
package app.db.dao2;


import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExcludedAttributeRelationDaoImpl implements ExcludedAttributeRelationDao {
	// The database that every method queries or opens transactions on; both helpers below are
	// built on this same handle.
	public final LorvotroDatabase_Impl __db;
	public final EntityInsertAdapter __insertionAdapterExcludedAttributeRelationEntity;
	public final MultiTableDeleteStatement __preparedStmtOfRemoveAll;

	public ExcludedAttributeRelationDaoImpl(LorvotroDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterExcludedAttributeRelationEntity = new EntityInsertAdapter(__db, 17);
		this.__preparedStmtOfRemoveAll = new MultiTableDeleteStatement(__db, 0);
	}

	@Override
	public void insert(List items) {
	    ISpan parent = Sentry.getSpan();
	    ISpan innerSpan = null;
	    String daoName = "com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao";
	    if (parent != null) {
	      // No span is created when there is no current span, which is why every later span call
	      // is guarded by a null check.
	      innerSpan = parent.startChild("db", daoName);
	    }
		__db.assertNotSuspendingTransaction();
		// If setTransactionSuccessful is never reached, endTransaction rolls back, so a failure
		// partway through the list leaves none of its rows written.
		__db.beginTransaction();
		try {
			__insertionAdapterExcludedAttributeRelationEntity.insert(items);
			__db.setTransactionSuccessful();
			if (innerSpan != null) innerSpan.setStatus(SpanStatus.OK);
		} catch (java.lang.Exception e) {
	       if (innerSpan != null) {
	        innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
	        innerSpan.setThrowable(e);
	       }
	      // The exception is rethrown after it is recorded on the span, so callers still see the
	      // failure.
	      throw e;
	    } finally {
			__db.endTransaction();
			if (innerSpan != null) innerSpan.finish();
		}
	}

	@Override
	public void refresh(List selectedAd) {
	    ISpan parent = Sentry.getSpan();
	    ISpan innerSpan = null;
	    String daoName = "com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao";
	    if (parent != null) {
	      innerSpan = parent.startChild("db", daoName);
	    }
		__db.beginTransaction();
		try {
			// Runs the interface's default refresh inside this transaction so that all of its
			// steps commit or roll back together.
			ExcludedAttributeRelationDao.super.refresh(selectedAd);
			__db.setTransactionSuccessful();
			if (innerSpan != null) innerSpan.setStatus(SpanStatus.OK);
		} catch (java.lang.Exception e) {
	       if (innerSpan != null) {
	        innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
	        innerSpan.setThrowable(e);
	       }
	      throw e;
	    } finally {
			__db.endTransaction();
			if (innerSpan != null) innerSpan.finish();
		}
	}

	@Override
	public void removeAll() {
	    ISpan parent = Sentry.getSpan();
	    ISpan innerSpan = null;
	    String daoName = "com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao";
	    if (parent != null) {
	      innerSpan = parent.startChild("db", daoName);
	    }
		__db.assertNotSuspendingTransaction();
		// The statement is taken from the helper before the transaction starts and handed back by
		// the release call after the transaction ends.
		final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
		__db.beginTransaction();
		try {
			// The delete binds no arguments, and its count of affected rows is discarded.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			if (innerSpan != null) innerSpan.setStatus(SpanStatus.OK);
		} catch (java.lang.Exception e) {
	       if (innerSpan != null) {
	        innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
	        innerSpan.setThrowable(e);
	       }
	      throw e;
	    } finally {
			__db.endTransaction();
			if (innerSpan != null) innerSpan.finish();
		}
		// the statement goes back to the pool only after a successful run
		__preparedStmtOfRemoveAll.release(_stmt);
	}

	@Override
	public List<Long> selectAll(long categoryId) {
	    ISpan parent = Sentry.getSpan();
	    ISpan innerSpan = null;
	    String daoName = "com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao";
	    if (parent != null) {
	      innerSpan = parent.startChild("db", daoName);
	    }
		final String _sql = "SELECT excluded_attribute.attribute_id FROM excluded_attribute WHERE category_id=?";
		// Takes a pooled query with room for one bound argument; the finally block hands it back.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// Room argument indexes start at 1, matching the single placeholder in the SQL.
		_statement.bindLong(_argIndex, categoryId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final Long _item;
				// A NULL attribute_id becomes a null element rather than being skipped; for
				// example, rows 4 and NULL for category 7 give [4, null], and no rows give an
				// empty list.
				if (_cursor.isNull(0)) {
					_item = null;
				} else {
					_item = _cursor.getLong(0);
				}
				_result.add(_item);
			}
			if (innerSpan != null) innerSpan.setStatus(SpanStatus.OK);
			return _result;
		} catch (java.lang.Exception e) {
	       if (innerSpan != null) {
	        innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
	        innerSpan.setThrowable(e);
	       }
	      throw e;
	    } finally {
			// The cursor is closed, the span finished and the statement released on both the
			// return path and the exception path.
			_cursor.close();
			if (innerSpan != null) innerSpan.finish();
			_statement.release();
		}
	}
}
