/*
 * Looks up the own_city row for a city id by binding the id into a one-parameter query and
 * returning a Maybe that runs it through RoomDaoCallable on subscription.
 */
package app.db.dao2;

import androidx.room.RoomSQLiteQuery;

import app.db.dao.RoomDaoCallable;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.OwnCityDao;

import io.reactivex.Maybe;

public final class OwnCityDaoImpl implements OwnCityDao {
    public final LorvotroDatabase_Impl database;

    public OwnCityDaoImpl(LorvotroDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Maybe getLocationTab(long cityId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM own_city WHERE city_id=?", 1);
        query.bindLong(1, cityId);
        // Maybe.fromCallable completes without a value when the callable returns null.
        return Maybe.fromCallable(new RoomDaoCallable(9, this, query));
    }
}
