/*
 * Reads and writes the virtual_attribute table through Room. Both selectAll overloads build a
 * RoomSQLiteQuery with the ids bound and hand it to SelectCallable, which turns each cursor row
 * into a VirtualAttributeEntity. The single-id overload runs it once as an RxJava Single. The list
 * overload runs it as a Flow that reruns when Room reports virtual_attribute changed. insert and
 * removeAll are blocking writes, each in its own transaction, using the helpers built in the
 * constructor.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao;
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the virtual_attribute table. refresh comes from the interface and runs removeAll
 * and insert in the caller's transaction.
 */
public final class VirtualAttributeDaoImpl implements VirtualAttributeDao {
    public final LorvotroDatabase_Impl __db;
    public final MultiEntityInsertAdapter insertAdapter;
    public final MultiTableDeleteStatement removeAllStatement;

    public VirtualAttributeDaoImpl(LorvotroDatabase_Impl database) {
        this.__db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 5);
        this.removeAllStatement = new MultiTableDeleteStatement(database, 22);
    }

    @Override
    public Single<List<VirtualAttributeEntity>> selectAll(long attributeId) {
        // One placeholder, filled by the bindLong below; the query is released in SelectCallable's
        // finalize, not here.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM virtual_attribute WHERE attribute_id = ?", 1);
        query.bindLong(1, attributeId);
        return RxRoom.createSingle(new SelectCallable(query));
    }

    @Override
    public Flow<List<VirtualAttributeEntity>> selectAll(List<Long> attributeIds) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM virtual_attribute WHERE attribute_id in (");
        // appendPlaceholders writes one "?" per id, separated by commas. For ids [7, 8, 9] the SQL
        // ends "in (?,?,?)" and acquire reserves 3 arguments.
        StringUtil.appendPlaceholders(sql, attributeIds.size());
        sql.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), attributeIds.size());
        // Bind indices start at 1 and follow list order. A null id is bound as SQL NULL, which
        // never compares equal under in, so it matches no row.
        int index = 1;
        for (Long id : attributeIds) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, id);
            }
            index++;
        }
        // The Flow emits the mapped list and emits again after virtual_attribute is invalidated;
        // false means there is no surrounding transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"virtual_attribute"}, new SelectCallable(query));
    }

    @Override
    public void insert(List<VirtualAttributeEntity> virtualAttributes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction: if this throws, setTransactionSuccessful is
            // skipped and rows already inserted are rolled back.
            this.insertAdapter.insert(virtualAttributes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void removeAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired outside the transaction and handed back in the finally block after
        // endTransaction, whether or not the delete succeeds.
        SupportSQLiteStatement stmt = this.removeAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.removeAllStatement.release(stmt);
        }
    }

    /** Maps every row to a VirtualAttributeEntity; no rows give an empty list. */
    private final class SelectCallable implements Callable<List<VirtualAttributeEntity>> {
        /**
         * Owned by this callable and reused on every rerun of the Flow, which is why call never
         * releases it.
         */
        private final RoomSQLiteQuery query;

        SelectCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<VirtualAttributeEntity> call() {
            // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
            Cursor cursor = DBUtil.query(__db, this.query, false, null);
            try {
                // Column positions are looked up by name once, before the loop; a missing column
                // throws instead of reading from a wrong index.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int virtualIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "virtual_id");
                int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
                // Sized from the row count so the list does not grow while it is filled; zero rows
                // return this empty list.
                List<VirtualAttributeEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(new VirtualAttributeEntity(cursor.getLong(idIndex), cursor.getLong(virtualIdIndex), cursor.getLong(attributeIdIndex)));
                }
                return result;
            } finally {
                // Closed in the finally block, so the cursor is freed even when a column lookup or
                // a read throws.
                cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // The query goes back to Room's pool only when this callable is garbage collected,
            // because a Flow may call call again at any time.
            this.query.release();
        }
    }
}
