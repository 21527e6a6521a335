package app.favorite.usecase

import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import app.rx.CompletableTransformerBase
import contracts.AppRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SaveFavoriteUseCase @Inject constructor(
    val repository: AppRepository,
    val transformer: CompletableTransformerBase
) : CompletableUseCase<Pair<AdDetailsObject, Boolean>>() {

    override fun buildCompletable(param: Pair<AdDetailsObject, Boolean>): Completable {
        // The param is the ad and a Boolean; the Boolean becomes isFavorite.
        val pair = param
        val (adDetailsObject, _) = pair
        val entity = with(adDetailsObject) {
            // An empty image or video list, or a null thumbnail, neighbourhood or shop image, is
            // stored as an empty string. adId starts at 0 (generated on insert) and isSynced at false.
            val favoriteEntity = FavoriteEntity(
                adId = 0,
                id = id,
                title = title,
                thumbImageURL = if (images.isEmpty()) "" else images[0].thumbnail
                    ?: "",
                thumbVideoURL = if (videos.isEmpty()) "" else videos[0].thumbnail
                    ?: "",
                location = location.city,
                neighborhood = location.neighbourhood ?: "",
                sortInfo = sortInfo,
                shopLogo = shopInfo?.image ?: "",
                priceString = priceString,
                isSynced = false,
                isFavorite = pair.second
            )
            favoriteEntity
        }
        // Nothing runs until the Completable is subscribed.
        return repository.saveFavoriteAd(entity)
            .compose(transformer)
    }
}
