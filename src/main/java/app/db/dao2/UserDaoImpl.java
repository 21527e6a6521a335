/*
 * Reads and writes the user table through Room. insert, update and remove block the caller and
 * each run in their own transaction. Reads wrap a UserDaoQuery callable, picked by an int, in an
 * RxRoom Flowable or Single or a CoroutinesRoom Flow; selectUser calls it directly on the calling
 * thread. The observing reads name "user" as their table, so they run again when Room reports that
 * table changed. The database, the insert adapter and the two statement holders are built once in
 * the constructor and reused by every call.
 */
package app.db.dao2;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.db.entity.UserEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the user table. Reads run through UserDaoQuery, whose index picks the mapping:
 * 0 a required count, 1 and 2 the first user or null, 3 the first user or an error, 4 the users
 * as a list, 5 the phone number, 6 a count that may be absent.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Shared by every method here: writes open and close their transactions on it, and the
     * Flowable and Flow reads register their table observers with it.
     */
    public final LorvotroDatabase_Impl __db;
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * update acquires a statement from this holder, binds four parameters into it and releases it
     * in its finally block.
     */
    public final MultiTableDeleteStatement updateStatement;
    public final MultiTableDeleteStatement removeStatement;

    /**
     * Built once per DAO. VirtualAttributeDaoImpl builds the same two helper classes with other
     * ints next to the database.
     */
    public UserDaoImpl(LorvotroDatabase_Impl database) {
        this.__db = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 4);
        this.updateStatement = new MultiTableDeleteStatement(database, 20);
        this.removeStatement = new MultiTableDeleteStatement(database, 21);
    }

    @Override
    public void insert(UserEntity user) {
        // Room throws here if this blocking call is made inside a suspending transaction, before
        // any transaction has begun.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            // Reached only when insert did not throw; if it is skipped, endTransaction in the
            // finally block rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flowable<UserEntity> select() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // RxRoom runs the callable again each time the "user" table is invalidated; false means
        // the query is not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"user"}, new UserDaoQuery(this, query, 1));
    }

    @Override
    public Single<UserEntity> selectOne() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // The Single runs the callable once per subscription and, unlike select, does not watch
        // the table.
        return RxRoom.createSingle(new UserDaoQuery(this, query, 3));
    }

    @Override
    public Flow<UserEntity> selectAsFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"user"}, new UserDaoQuery(this, query, 2));
    }

    @Override
    public UserEntity selectUser() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the callable on the calling thread with the same int as selectAsFlow, so both map
        // the row the same way.
        return (UserEntity) new UserDaoQuery(this, query, 2).call();
    }

    @Override
    public Flowable<Integer> count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user", 0);
        return RxRoom.createFlowable(this.__db, false, new String[]{"user"}, new UserDaoQuery(this, query, 6));
    }

    @Override
    public Flowable<String> phoneFlowable() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT mobile_number FROM user", 0);
        // Unlike the other user reads, this query has no LIMIT, so the cursor may hold more than
        // one row.
        return RxRoom.createFlowable(this.__db, false, new String[]{"user"}, new UserDaoQuery(this, query, 5));
    }

    @Override
    public void remove() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released after
        // endTransaction in the finally block, so it is returned even when executeUpdateDelete
        // throws.
        SupportSQLiteStatement stmt = this.removeStatement.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.removeStatement.release(stmt);
        }
    }

    @Override
    public Single<Integer> countOnce() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user", 0);
        return RxRoom.createSingle(new UserDaoQuery(this, query, 0));
    }

    @Override
    public Single<List<UserEntity>> getUserAsList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // LIMIT 1 means the list holds at most one user.
        return RxRoom.createSingle(new UserDaoQuery(this, query, 4));
    }

    @Override
    public void update(String email, String nickname, String avatar, int imageStatusId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateStatement.acquire();
        // Placeholders are 1-based and are bound in the order email, nickname, avatar,
        // imageStatusId, so the statement's SQL must use them in that order. Binding happens
        // before the transaction starts; only executeUpdateDelete runs inside it.
        stmt.bindString(1, email);
        stmt.bindString(2, nickname);
        stmt.bindString(3, avatar);
        stmt.bindLong(4, imageStatusId);
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateStatement.release(stmt);
        }
    }
}
