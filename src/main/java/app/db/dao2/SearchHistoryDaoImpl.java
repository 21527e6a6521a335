/*
 * Stores and observes recent searches for the SearchHistoryDao interface. insert defers its write
 * to a RoomDaoCallable that runs when the Completable is subscribed. selectAll hands a pooled
 * query to another RoomDaoCallable, and RxRoom re-emits that callable's result whenever
 * recent_search changes.
 */
package app.db.dao2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.db.dao.RoomDaoCallable;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.SearchHistoryDao;
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final LorvotroDatabase_Impl db;
    public final EntityInsertAdapter insertionAdapter;

    public SearchHistoryDaoImpl(LorvotroDatabase_Impl lorvotroDatabase_Impl) {
        this.db = lorvotroDatabase_Impl;
        this.insertionAdapter = new EntityInsertAdapter(lorvotroDatabase_Impl, 27);
    }

    @Override
    public final Completable insert(RecentSearchEntity recentSearchEntity) {
        // Nothing is written until subscription: Completable.fromCallable invokes the callable
        // then, and again on each new subscription.
        return Completable.fromCallable(new RoomDaoCallable(13, this, recentSearchEntity));
    }

    @Override
    public final Flowable selectAll() {
        // Rows come back by descending id, highest id first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM recent_search ORDER BY id DESC", 0);
        return RxRoom.createFlowable(this.db, false, new String[]{"recent_search"}, new RoomDaoCallable(14, this, acquire));
    }
}
