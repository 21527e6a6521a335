/*
 * Sealed pair: Request sends two id lists to favorite and unfavorite, and Response returns
 * matching favorited and unfavorited id lists.
 */
package com.lorvotro.data.entity.model.remote.favorite

sealed class SyncFavorite {
    data class Request(
        val favoriteIds: List<Long>,
        val unfavoriteIds: List<Long>,
    ) : SyncFavorite()

    data class Response(
        val favoritedIds: List<Long>,
        val unfavoritedIds: List<Long>,
    ) : SyncFavorite()
}
