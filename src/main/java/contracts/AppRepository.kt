package contracts


interface AppRepository {
    fun syncFavoriteAds(forceSync: Boolean): Any
    fun favoriteAdById(id: Long): Any
}
