package app.favorite.usecase

import com.google.firebase.heartbeatinfo.b_2
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource
import com.lorvotro.data.repository.SmartFavoriteAdsRepository
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import app.rx.CompletableTransformerBase
import app.repository.AppRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.d

class SaveFavoriteUseCase @Inject constructor(
    val repository: AppRepository,
    val transformer: CompletableTransformerBase
) : d() {

    override fun j(param: Any): Completable {
        // The param must be a Pair of the ad and a Boolean; any other type throws
        // ClassCastException. The Boolean becomes isNew.
        val pair = param as Pair<AdDetailsObject, Boolean>
        val (adDetailsObject, _) = pair
        val entity = with(adDetailsObject) {
            // An empty image or video list, or a null thumbnail, neighbourhood or shop image, is
            // stored as an empty string. createdAt starts at 0 and isOnline at false.
            val favoriteEntity = FavoriteEntity(
                createdAt = 0,
                adId = id,
                adTitle = title,
                firstImage = if (images.isEmpty()) "" else images[0].thumbnail
                    ?: "",
                firstVideo = if (videos.isEmpty()) "" else videos[0].thumbnail
                    ?: "",
                adCity = location.city,
                adNeighbourhood = location.neighbourhood ?: "",
                sortInfo = sortInfo,
                shopImage = shopInfo?.image ?: "",
                price = priceString,
                isOnline = false,
                isNew = pair.second
            )
            favoriteEntity
        }
        // The repository must be a SmartFavoriteAdsRepository whose dataSource is a
        // SmartFavoriteAdsDataSource, or these casts throw.
        val dataSource = (repository as SmartFavoriteAdsRepository).dataSource as SmartFavoriteAdsDataSource
        // Nothing runs until the Completable is subscribed.
        return Completable.fromCallable(b_2(5, dataSource, entity))
            .compose(transformer)
    }
}
