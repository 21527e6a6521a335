/*
 * Runs one prepared attribute query against the database held by an AttributeDaoImpl and turns
 * every returned row into an AttributeEntity, handing back the rows as a list. call() resolves
 * column positions once, walks the cursor row by row, turns integer flags into booleans and folds
 * the two badge columns into an optional TitleColor. Each run is timed as a child of the current
 * Sentry span when one exists. That span is marked OK on success or INTERNAL_ERROR on failure, and
 * the cursor is closed on every exit after the query has opened. The statement is shared by call()
 * and finalize(), and only finalize() releases it.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.AttributeEntity;

import app.entity.TitleColor;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements Callable, so any code that runs Callables can execute the query and receive the list
 * as its result. Each instance holds exactly one bound statement.
 */
public final class AttributeQueryCallable
    implements Callable<List<AttributeEntity>> {
  /**
   * Chooses the branch in call() and finalize(). In the shown code 0 and every other value run the
   * same steps, so a change to one branch needs the same change in the other to keep the modes
   * alike.
   */
  public final int mode;
  /**
   * Only its __db handle is read here, and it is passed straight to DBUtil.query.
   */
  public final AttributeDaoImpl database;
  /**
   * Holds the query with its arguments already bound. Every call() reads it, and it is released
   * only in finalize().
   */
  public final RoomSQLiteQuery statement;

  /**
   * Stores the three values without checking them. A null database or statement shows up only when
   * call() runs.
   */
  public AttributeQueryCallable(AttributeDaoImpl database,
      RoomSQLiteQuery statement, int mode) {
    this.mode=mode;
    this.database=database;
    this.statement = statement;
  }

  /**
   * Returns a new list with one entity per row, in cursor order, or an empty list when nothing
   * matches. Any failure after the query opens is rethrown unchanged once the span and cursor have
   * been handled.
   */
  @Override
  public final List<AttributeEntity> call() {
    switch(this.mode) {
      case 0: {
          // getSpan() gives the span active in the current scope, or null when none is running. In
          // that case nothing is timed and every span check below is skipped.
          final ISpan _parentSpan = Sentry.getSpan();
          // The child span uses the operation "db", so the query appears as a database step under
          // the caller's transaction.
          ISpan _performanceSpan = _parentSpan == null?null:_parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
          // The query runs before the try block. false asks DBUtil not to copy the result into
          // memory first, and null passes no cancellation signal, so rows are read from a live
          // cursor that must be closed below.
          final Cursor _cursor = DBUtil.query(database.__db, statement, false, null);
          // _exception starts as null and takes the span as the first step inside the try. Both
          // catch blocks therefore see the same span, or null, that the success path finishes.
          ISpan _exception = null;
          final List<AttributeEntity> _result;
          try {
            try {
              _exception = _performanceSpan;
              // Column positions are looked up once by name before the loop, so the SELECT may
              // list columns in any order. A missing column throws here and takes the failure
              // path.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
              final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
              final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
              final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type");
              final int _cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localytics_key");
              final int _cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_separated");
              final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
              final int _cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "query_key");
              final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
              final int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
              final int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
              final int _cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_send_resume");
              final int _cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_detail");
              final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_last");
              final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_group_id");
              final int _cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "form_group_order");
              final int _cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "validations");
              final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
              final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
              final int _cursorIndexOfAttributeBadgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_badge_title");
              final int _cursorIndexOfAttributeBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_badge_color");
              // Presizing to the row count avoids regrowth while rows are added. An empty result
              // gives an empty list, never null.
              _result = new ArrayList<AttributeEntity>(_cursor.getCount());
              // moveToNext() starts before the first row and returns false after the last, so each
              // row is read exactly once.
              while(_cursor.moveToNext()) {
                final AttributeEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                // Each text column is checked with isNull first, so SQL NULL maps to a Java null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpOrder;
                // order and index are read as plain ints with no null check.
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final boolean _tmpIsRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
                // Flags are stored as integers and any nonzero value counts as true: 1 or 2 gives
                // true, 0 gives false.
                _tmpIsRequired = _tmp != 0;
                final int _tmpAttributeType;
                // attribute_type stays as its raw int code; no mapping is applied here.
                _tmpAttributeType = _cursor.getInt(_cursorIndexOfAttributeType);
                final String _tmpLocalyticsKey;
                if (_cursor.isNull(_cursorIndexOfLocalyticsKey)) {
                  _tmpLocalyticsKey = null;
                } else {
                  _tmpLocalyticsKey = _cursor.getString(_cursorIndexOfLocalyticsKey);
                }
                final boolean _tmpIsSeparated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeparated);
                _tmpIsSeparated = _tmp_1 != 0;
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                  _tmpGroupName = null;
                } else {
                  _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpQueryKey;
                if (_cursor.isNull(_cursorIndexOfQueryKey)) {
                  _tmpQueryKey = null;
                } else {
                  _tmpQueryKey = _cursor.getString(_cursorIndexOfQueryKey);
                }
                final int _tmpComponentType;
                _tmpComponentType = _cursor.getInt(_cursorIndexOfComponentType);
                final boolean _tmpViewPlaceFilter;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
                _tmpViewPlaceFilter = _tmp_2 != 0;
                final boolean _tmpViewPlacePostAd;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
                _tmpViewPlacePostAd = _tmp_3 != 0;
                final boolean _tmpViewPlaceSendResume;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfViewPlaceSendResume);
                _tmpViewPlaceSendResume = _tmp_4 != 0;
                final boolean _tmpViewPlaceDetail;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfViewPlaceDetail);
                _tmpViewPlaceDetail = _tmp_5 != 0;
                final boolean _tmpIsLast;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsLast);
                _tmpIsLast = _tmp_6 != 0;
                final long _tmpFormGroupId;
                // form_group_id is read as a long, like id, so values beyond the int range are
                // kept whole.
                _tmpFormGroupId = _cursor.getLong(_cursorIndexOfFormGroupId);
                final int _tmpFormGroupOrder;
                _tmpFormGroupOrder = _cursor.getInt(_cursorIndexOfFormGroupOrder);
                final String _tmpValidations;
                if (_cursor.isNull(_cursorIndexOfValidations)) {
                  _tmpValidations = null;
                } else {
                  _tmpValidations = _cursor.getString(_cursorIndexOfValidations);
                }
                final String _tmpPlaceHolder;
                if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
                  _tmpPlaceHolder = null;
                } else {
                  _tmpPlaceHolder = _cursor.getString(_cursorIndexOfPlaceHolder);
                }
                final String _tmpStyle;
                if (_cursor.isNull(_cursorIndexOfStyle)) {
                  _tmpStyle = null;
                } else {
                  _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                }
                final TitleColor _tmpAttributeBadge;
                // A badge is built when at least one of its two columns holds a value. A title
                // "New" with a NULL color gives TitleColor("New", null), while two NULLs give a
                // null badge rather than an empty TitleColor.
                if (! (_cursor.isNull(_cursorIndexOfAttributeBadgeTitle) && _cursor.isNull(_cursorIndexOfAttributeBadgeColor))) {
                  final String _tmpTitle_1;
                  if (_cursor.isNull(_cursorIndexOfAttributeBadgeTitle)) {
                    _tmpTitle_1 = null;
                  } else {
                    _tmpTitle_1 = _cursor.getString(_cursorIndexOfAttributeBadgeTitle);
                  }
                  final String _tmpColor;
                  if (_cursor.isNull(_cursorIndexOfAttributeBadgeColor)) {
                    _tmpColor = null;
                  } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfAttributeBadgeColor);
                  }
                  _tmpAttributeBadge = new TitleColor(_tmpTitle_1,_tmpColor);
                } else {
                  _tmpAttributeBadge = null;
                }
                // The argument order differs from the column order: the badge goes seventh,
                // between the attribute type and the localytics key. A new column must match the
                // AttributeEntity constructor's parameter order, not the SELECT order.
                _item = new AttributeEntity(_tmpId,_tmpTitle,_tmpOrder,_tmpIndex,_tmpIsRequired,_tmpAttributeType,_tmpAttributeBadge,_tmpLocalyticsKey,_tmpIsSeparated,_tmpGroupName,_tmpQueryKey,_tmpComponentType,_tmpViewPlaceFilter,_tmpViewPlacePostAd,_tmpViewPlaceSendResume,_tmpViewPlaceDetail,_tmpIsLast,_tmpFormGroupId,_tmpFormGroupOrder,_tmpValidations,_tmpPlaceHolder,_tmpStyle);
                _result.add(_item);
              }
            } catch (Exception e) {
              // Only Exceptions reach this block. The span records the error status and the
              // throwable, then the exception is rethrown to the outer block for cleanup.
              if (_exception  != null) {
                _exception .setStatus(SpanStatus.INTERNAL_ERROR);
                _exception .setThrowable(e);
              }
              // Rethrowing keeps the original exception for the caller, and the enclosing catch
              // still runs because it wraps this try.
              throw e;
            }
          } catch (Throwable e) {
            // Catches every Throwable, including an Exception rethrown above, so the cursor is
            // closed on any failure once the query has returned.
            _cursor.close();
            if (_exception  != null) {
              // finish() without a status keeps any status set above. An Error that skipped the
              // inner catch ends the span with no error status.
              _exception .finish();
            }
            throw e;
          }
          // On success the cursor is closed before the span ends, so the span's time includes
          // closing it.
          _cursor.close();
          if (_performanceSpan != null) {
            // OK is set only here, after every row has been converted and added.
            _performanceSpan.finish(SpanStatus.OK);
          }
          return _result;
        }
      // Any mode other than 0 lands here. The steps below match case 0 line for line, including
      // the span, the column lookups and the order of cleanup.
      default: {
          final ISpan _parentSpan = Sentry.getSpan();
          ISpan _performanceSpan = _parentSpan == null?null:_parentSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeDao");
          // As in case 0, the query opens outside the try, so the cleanup below applies only once
          // a cursor exists.
          final Cursor _cursor = DBUtil.query(database.__db, statement, false, null);
          ISpan _exception = null;
          final List<AttributeEntity> _result;
          try {
            try {
              // The span is copied into _exception first, so a throw from any later step reaches
              // the catch blocks with the span in hand.
              _exception = _performanceSpan;
              // Each lookup throws if the cursor lacks the named column, which stops the run
              // before any row is read.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
              final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
              final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
              final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
              final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_type");
              final int _cursorIndexOfLocalyticsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localytics_key");
              final int _cursorIndexOfIsSeparated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_separated");
              final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
              final int _cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "query_key");
              final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
              // The four view_place columns are flags like is_required: each is read as an int and
              // compared with 0.
              final int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
              final int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
              final int _cursorIndexOfViewPlaceSendResume = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_send_resume");
              final int _cursorIndexOfViewPlaceDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_detail");
              final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "is_last");
              final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_group_id");
              final int _cursorIndexOfFormGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "form_group_order");
              final int _cursorIndexOfValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "validations");
              final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
              final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
              final int _cursorIndexOfAttributeBadgeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_badge_title");
              final int _cursorIndexOfAttributeBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_badge_color");
              // Sizing from getCount() means an empty cursor returns an empty list rather than
              // null.
              _result = new ArrayList<AttributeEntity>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final AttributeEntity _item;
                final long _tmpId;
                // id is read as a long with no null check.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final boolean _tmpIsRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
                _tmpIsRequired = _tmp != 0;
                final int _tmpAttributeType;
                _tmpAttributeType = _cursor.getInt(_cursorIndexOfAttributeType);
                final String _tmpLocalyticsKey;
                if (_cursor.isNull(_cursorIndexOfLocalyticsKey)) {
                  _tmpLocalyticsKey = null;
                } else {
                  _tmpLocalyticsKey = _cursor.getString(_cursorIndexOfLocalyticsKey);
                }
                final boolean _tmpIsSeparated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeparated);
                _tmpIsSeparated = _tmp_1 != 0;
                final String _tmpGroupName;
                // group_name, query_key, validations, place_holder and style all follow the same
                // pattern: NULL becomes null, any other value is read as a string.
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                  _tmpGroupName = null;
                } else {
                  _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final String _tmpQueryKey;
                if (_cursor.isNull(_cursorIndexOfQueryKey)) {
                  _tmpQueryKey = null;
                } else {
                  _tmpQueryKey = _cursor.getString(_cursorIndexOfQueryKey);
                }
                final int _tmpComponentType;
                _tmpComponentType = _cursor.getInt(_cursorIndexOfComponentType);
                final boolean _tmpViewPlaceFilter;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
                _tmpViewPlaceFilter = _tmp_2 != 0;
                final boolean _tmpViewPlacePostAd;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
                _tmpViewPlacePostAd = _tmp_3 != 0;
                final boolean _tmpViewPlaceSendResume;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfViewPlaceSendResume);
                _tmpViewPlaceSendResume = _tmp_4 != 0;
                final boolean _tmpViewPlaceDetail;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfViewPlaceDetail);
                _tmpViewPlaceDetail = _tmp_5 != 0;
                final boolean _tmpIsLast;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsLast);
                _tmpIsLast = _tmp_6 != 0;
                final long _tmpFormGroupId;
                _tmpFormGroupId = _cursor.getLong(_cursorIndexOfFormGroupId);
                final int _tmpFormGroupOrder;
                _tmpFormGroupOrder = _cursor.getInt(_cursorIndexOfFormGroupOrder);
                final String _tmpValidations;
                if (_cursor.isNull(_cursorIndexOfValidations)) {
                  _tmpValidations = null;
                } else {
                  _tmpValidations = _cursor.getString(_cursorIndexOfValidations);
                }
                final String _tmpPlaceHolder;
                if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
                  _tmpPlaceHolder = null;
                } else {
                  _tmpPlaceHolder = _cursor.getString(_cursorIndexOfPlaceHolder);
                }
                final String _tmpStyle;
                if (_cursor.isNull(_cursorIndexOfStyle)) {
                  _tmpStyle = null;
                } else {
                  _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
                }
                final TitleColor _tmpAttributeBadge;
                // If the badge title is NULL but the color is "blue", the result is
                // TitleColor(null, "blue"). The badge becomes null only when both columns are
                // NULL.
                if (! (_cursor.isNull(_cursorIndexOfAttributeBadgeTitle) && _cursor.isNull(_cursorIndexOfAttributeBadgeColor))) {
                  final String _tmpTitle_1;
                  if (_cursor.isNull(_cursorIndexOfAttributeBadgeTitle)) {
                    _tmpTitle_1 = null;
                  } else {
                    _tmpTitle_1 = _cursor.getString(_cursorIndexOfAttributeBadgeTitle);
                  }
                  final String _tmpColor;
                  if (_cursor.isNull(_cursorIndexOfAttributeBadgeColor)) {
                    _tmpColor = null;
                  } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfAttributeBadgeColor);
                  }
                  _tmpAttributeBadge = new TitleColor(_tmpTitle_1,_tmpColor);
                } else {
                  _tmpAttributeBadge = null;
                }
                // Entities are added in cursor order, so the list keeps whatever ordering the
                // statement's SQL imposes.
                _item = new AttributeEntity(_tmpId,_tmpTitle,_tmpOrder,_tmpIndex,_tmpIsRequired,_tmpAttributeType,_tmpAttributeBadge,_tmpLocalyticsKey,_tmpIsSeparated,_tmpGroupName,_tmpQueryKey,_tmpComponentType,_tmpViewPlaceFilter,_tmpViewPlacePostAd,_tmpViewPlaceSendResume,_tmpViewPlaceDetail,_tmpIsLast,_tmpFormGroupId,_tmpFormGroupOrder,_tmpValidations,_tmpPlaceHolder,_tmpStyle);
                _result.add(_item);
              }
            } catch (Exception e) {
              // The error status is attached before the rethrow, so the span shows the failure
              // while the caller receives the same exception.
              if (_exception  != null) {
                _exception .setStatus(SpanStatus.INTERNAL_ERROR);
                _exception .setThrowable(e);
              }
              throw e;
            }
          } catch (Throwable e) {
            // Closing here, before the span finishes, matches the success path below, so the
            // cursor never outlives a failed run.
            _cursor.close();
            if (_exception  != null) {
              _exception .finish();
            }
            // The exception is rethrown unchanged, so callers of call() see the original error
            // type.
            throw e;
          }
          // This is reached only when the loop finished without throwing.
          _cursor.close();
          if (_performanceSpan != null) {
            // The span is finished with OK only when one was started, mirroring the null check in
            // case 0.
            _performanceSpan.finish(SpanStatus.OK);
          }
          return _result;
        }
    }
  }

  /**
   * The garbage collector calls this at most once per object. Both branches release the statement,
   * tying its lifetime to this callable rather than to a single call(), so call() can run more
   * than once with the same bound query.
   */
  @Override
  public final void finalize() {
    switch(this.mode) {
      case 0: {
          // Releases the shared statement; no call() may follow on this instance.
          statement.release();
          return;
        }
      default: {
          // This is the same release as in case 0; the mode value does not change cleanup.
          statement.release();
          return;
        }
    }
  }
}
