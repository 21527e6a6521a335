/*
 * Runs a prepared Room query against the owner's database and maps each row's twelve columns into
 * a FavoriteEntity. Depending on kind, it returns either the first row alone or every row in an
 * ArrayList. Both branches look up column positions by name, turn SQL NULL in text columns into
 * Java null, read is_synced and is_favorite as integers, and wrap the read in a Sentry child span
 * that is marked OK or INTERNAL_ERROR. No transaction is opened here. The query is not released
 * after a call; finalize releases it.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.FavoriteEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Declared with the raw Callable type, so call returns Object: a FavoriteEntity or null for any
 * nonzero kind, and an ArrayList of FavoriteEntity for kind 0.
 */
public final class FavoriteAdQueryCallable implements Callable {
	/**
	 * The same query object serves every invocation of call and is released only in finalize.
	 */
	public final RoomSQLiteQuery query;
	/**
	 * Only its db field is used, as the database the query runs against.
	 */
	public final FavoriteAdDaoImpl owner;
	// 0 reads every row into a list, any other value reads only the first row
	public final int kind;

	public FavoriteAdQueryCallable(FavoriteAdDaoImpl owner, RoomSQLiteQuery query, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.query = query;
	}

	@Override
	public Object call() {
		switch (kind) {
		// The default block is written before case 0, but each block ends by returning or
		// rethrowing, so neither falls through into the other.
		default: {
		    ISpan parent = Sentry.getSpan();
		    ISpan innerSpan = null;
		    String daoName = "com.lorvotro.core.common.data.db.dao.FavoriteAdDao";
		    if (parent != null) {
		      innerSpan = parent.startChild("db", daoName);
		    }
			// The cursor is closed in the finally block on both the return path and the exception
			// path.
			final Cursor _cursor = DBUtil.query(this.owner.db, query, false, null);
			try {
				// Positions are looked up by name, and getColumnIndexOrThrow throws when a column
				// is absent, so the query must select all twelve columns even when it matches no
				// rows.
				final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
				final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
				final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image_url");
				final int _cursorIndexOfThumbVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_video_url");
				final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
				final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood");
				final int _cursorIndexOfSortInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_info");
				final int _cursorIndexOfShopLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_logo");
				final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_string");
				final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
				final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
				final FavoriteEntity _result;
				// Only the first row is mapped and any further rows are ignored; an empty result
				// returns null instead of throwing.
				if (_cursor.moveToFirst()) {
					final long _tmpAdId;
					_tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
					final long _tmpId;
					_tmpId = _cursor.getLong(_cursorIndexOfId);
					final String _tmpTitle;
					// Text columns keep SQL NULL as Java null rather than passing it through
					// getString.
					if (_cursor.isNull(_cursorIndexOfTitle)) {
						_tmpTitle = null;
					} else {
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
					}
					final String _tmpThumbImageUrl;
					if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
						_tmpThumbImageUrl = null;
					} else {
						_tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
					}
					final String _tmpThumbVideoUrl;
					if (_cursor.isNull(_cursorIndexOfThumbVideoUrl)) {
						_tmpThumbVideoUrl = null;
					} else {
						_tmpThumbVideoUrl = _cursor.getString(_cursorIndexOfThumbVideoUrl);
					}
					final String _tmpLocation;
					if (_cursor.isNull(_cursorIndexOfLocation)) {
						_tmpLocation = null;
					} else {
						_tmpLocation = _cursor.getString(_cursorIndexOfLocation);
					}
					final String _tmpNeighborhood;
					if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
						_tmpNeighborhood = null;
					} else {
						_tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
					}
					final String _tmpSortInfo;
					if (_cursor.isNull(_cursorIndexOfSortInfo)) {
						_tmpSortInfo = null;
					} else {
						_tmpSortInfo = _cursor.getString(_cursorIndexOfSortInfo);
					}
					final String _tmpShopLogo;
					if (_cursor.isNull(_cursorIndexOfShopLogo)) {
						_tmpShopLogo = null;
					} else {
						_tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
					}
					final String _tmpPriceString;
					if (_cursor.isNull(_cursorIndexOfPriceString)) {
						_tmpPriceString = null;
					} else {
						_tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
					}
					final boolean _tmpIsSynced;
					final int _tmp;
					// Booleans are stored as integers, so any nonzero value is true: 1 and 2 both
					// give true, and only 0 gives false.
					_tmp = _cursor.getInt(_cursorIndexOfIsSynced);
					_tmpIsSynced = _tmp != 0;
					final boolean _tmpIsFavorite;
					final int _tmp_1;
					_tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
					_tmpIsFavorite = _tmp_1 != 0;
					_result = new FavoriteEntity(_tmpAdId,_tmpId,_tmpTitle,_tmpThumbImageUrl,_tmpThumbVideoUrl,_tmpLocation,_tmpNeighborhood,_tmpSortInfo,_tmpShopLogo,_tmpPriceString,_tmpIsSynced,_tmpIsFavorite);
				} else {
					_result = null;
				}
				if (innerSpan != null) innerSpan.setStatus(SpanStatus.OK);
				return _result;
			} catch (java.lang.Exception e) {
		       if (innerSpan != null) {
		        innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
		        innerSpan.setThrowable(e);
		       }
		      // The exception is rethrown after it is recorded on the span, so whoever invokes
		      // call still receives it.
		      throw e;
		    } finally {
				_cursor.close();
				if (innerSpan != null)  innerSpan.finish();
			}
		}
		// Uses the same column mapping as the default block, applied to every row instead of only
		// the first.
		case 0: {
		    ISpan parent = Sentry.getSpan();
		    ISpan innerSpan = null;
		    String daoName = "com.lorvotro.core.common.data.db.dao.FavoriteAdDao";
		    if (parent != null) {
		      innerSpan = parent.startChild("db", daoName);
		    }
			final Cursor _cursor = DBUtil.query(this.owner.db, query, false, null);
			try {
				final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
				final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
				final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
				final int _cursorIndexOfThumbImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_image_url");
				final int _cursorIndexOfThumbVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_video_url");
				final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
				final int _cursorIndexOfNeighborhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighborhood");
				final int _cursorIndexOfSortInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_info");
				final int _cursorIndexOfShopLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_logo");
				final int _cursorIndexOfPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "price_string");
				final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
				final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
				final ArrayList<FavoriteEntity> _result;
				// The list is sized from the row count up front; for example, three matching
				// favorites give a list of three entities in cursor order, and no rows give an
				// empty list.
				_result = new ArrayList<FavoriteEntity>(_cursor.getCount());
				while(_cursor.moveToNext()) {
					final FavoriteEntity _item;
					final long _tmpAdId;
					// ad_id and id are read as longs with no null check, unlike the text columns.
					_tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
					final long _tmpId;
					_tmpId = _cursor.getLong(_cursorIndexOfId);
					final String _tmpTitle;
					if (_cursor.isNull(_cursorIndexOfTitle)) {
						_tmpTitle = null;
					} else {
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
					}
					final String _tmpThumbImageUrl;
					if (_cursor.isNull(_cursorIndexOfThumbImageUrl)) {
						_tmpThumbImageUrl = null;
					} else {
						_tmpThumbImageUrl = _cursor.getString(_cursorIndexOfThumbImageUrl);
					}
					final String _tmpThumbVideoUrl;
					if (_cursor.isNull(_cursorIndexOfThumbVideoUrl)) {
						_tmpThumbVideoUrl = null;
					} else {
						_tmpThumbVideoUrl = _cursor.getString(_cursorIndexOfThumbVideoUrl);
					}
					final String _tmpLocation;
					if (_cursor.isNull(_cursorIndexOfLocation)) {
						_tmpLocation = null;
					} else {
						_tmpLocation = _cursor.getString(_cursorIndexOfLocation);
					}
					final String _tmpNeighborhood;
					if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
						_tmpNeighborhood = null;
					} else {
						_tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
					}
					final String _tmpSortInfo;
					if (_cursor.isNull(_cursorIndexOfSortInfo)) {
						_tmpSortInfo = null;
					} else {
						_tmpSortInfo = _cursor.getString(_cursorIndexOfSortInfo);
					}
					final String _tmpShopLogo;
					if (_cursor.isNull(_cursorIndexOfShopLogo)) {
						_tmpShopLogo = null;
					} else {
						_tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
					}
					final String _tmpPriceString;
					if (_cursor.isNull(_cursorIndexOfPriceString)) {
						_tmpPriceString = null;
					} else {
						_tmpPriceString = _cursor.getString(_cursorIndexOfPriceString);
					}
					final boolean _tmpIsSynced;
					final int _tmp;
					_tmp = _cursor.getInt(_cursorIndexOfIsSynced);
					_tmpIsSynced = _tmp != 0;
					final boolean _tmpIsFavorite;
					final int _tmp_1;
					_tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
					_tmpIsFavorite = _tmp_1 != 0;
					_item = new FavoriteEntity(_tmpAdId,_tmpId,_tmpTitle,_tmpThumbImageUrl,_tmpThumbVideoUrl,_tmpLocation,_tmpNeighborhood,_tmpSortInfo,_tmpShopLogo,_tmpPriceString,_tmpIsSynced,_tmpIsFavorite);
					_result.add(_item);
				}
				// The span is marked OK only after every row has been mapped.
				if (innerSpan != null) innerSpan.setStatus(SpanStatus.OK);
				return _result;
			} catch (java.lang.Exception e) {
		       if (innerSpan != null) {
		        innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
		        innerSpan.setThrowable(e);
		       }
		      throw e;
		    } finally {
				_cursor.close();
				if (innerSpan != null)  innerSpan.finish();
			}
		}
		}
	}

	@Override
	public final void finalize() {
		switch (kind) {
		case 0:
		query.release();
	  break;
	  default:
	query.release();
	  }
	}
}
