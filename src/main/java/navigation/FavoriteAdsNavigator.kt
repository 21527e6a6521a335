package navigation

import com.lorvotro.domain.entity.FavoriteAdsObject

/** The favourites host: opens the chosen ad among the summaries of the loaded list. */
interface FavoriteAdsNavigator {
    fun openAdSummaries(selectedAdId: Long, adList: List<FavoriteAdsObject>?)
}
