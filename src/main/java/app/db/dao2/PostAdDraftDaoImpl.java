package app.db.dao2;

import androidx.room.RoomSQLiteQuery;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao;
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import app.db.dao2.DaoCallable;
import app.db.dao2.InsertAdapter;
import app.db.dao2.ReadAllCallable;

/**
 * Nothing touches the database until the returned Completable or Maybe is subscribed. Each call
 * only builds a deferred callable.
 */
public final class PostAdDraftDaoImpl implements PostAdDraftDao {
    public final LorvotroDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final MultiTableDeleteStatement removeStatement;

    public PostAdDraftDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertAdapter(roomDatabase, 25);
        this.removeStatement = new MultiTableDeleteStatement(roomDatabase, 11);
    }

    @Override
    public final Completable insert(PostAdDraftEntity postAdDraftEntity) {
        return Completable.fromCallable(new DaoCallable(11, this, postAdDraftEntity));
    }

    @Override
    public final Maybe load() {
        // LIMIT 1 means at most one draft is read, even if the table holds several.
        return Maybe.fromCallable(new DaoCallable(12, this, RoomSQLiteQuery.acquire("SELECT * FROM post_ad_drafts LIMIT 1", 0)));
    }

    @Override
    public final Completable remove() {
        return Completable.fromCallable(new ReadAllCallable(this, 4));
    }
}
