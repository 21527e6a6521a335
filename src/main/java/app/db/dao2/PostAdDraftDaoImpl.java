/*
 * Stores, loads and deletes a post-ad draft, each operation returned as an Rx Completable or Maybe
 * whose callable does the database work only when subscribed. The insert adapter and the delete
 * statement are created once per DAO on the given database.
 */
package app.db.dao2;

import app.db.dao.SentryDbCallable;

import app.db.dao.RoomDaoCallable;

import androidx.room.RoomSQLiteQuery;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao;
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;


public final class PostAdDraftDaoImpl implements PostAdDraftDao {
    public final LorvotroDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final MultiTableDeleteStatement removeStatement;

    public PostAdDraftDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertAdapter(roomDatabase, 25);
        this.removeStatement = new MultiTableDeleteStatement(roomDatabase, 11);
    }

    @Override
    public final Completable insert(PostAdDraftEntity postAdDraftEntity) {
        return Completable.fromCallable(new RoomDaoCallable(11, this, postAdDraftEntity));
    }

    @Override
    public final Maybe load() {
        // LIMIT 1 lets at most one draft row come back, and with no ORDER BY nothing decides which
        // row that is.
        return Maybe.fromCallable(new RoomDaoCallable(12, this, RoomSQLiteQuery.acquire("SELECT * FROM post_ad_drafts LIMIT 1", 0)));
    }

    @Override
    public final Completable remove() {
        return Completable.fromCallable(new SentryDbCallable(this, 4));
    }
}
