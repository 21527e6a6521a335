package com.lorvotro.data.datasource.chat;

import com.lorvotro.core.common.data.db.entity.FavoriteEntity;
import com.lorvotro.data.datasource.user.UserMarker;
import io.reactivex.Single;

public interface ChatMarker {
    /** The chat store's record of a listing; one the store does not hold is not bookmarked. */
    Single<ChatAdObject> getAd(long adId);

    /** Keeps the listing in the chat store unless the store holds it already. */
    void addAdIfNotExist(long adId, FavoriteEntity ad, UserMarker userDataSource);
}
