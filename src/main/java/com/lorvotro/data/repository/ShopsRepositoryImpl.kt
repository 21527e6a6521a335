/*
 * Loads shop lists and a stored category and maps them to domain objects. loadMore and refresh
 * make the same getShops call, and the only difference is that refresh first sets the data
 * source's version to 1. getCategory reads the category DAO synchronously inside fromCallable, so
 * the read happens on subscription.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.datasource.shops.ShopsMarker
import com.lorvotro.data.datasource.shops.SmartShopsDataSource
import com.lorvotro.data.entity.model.remote.Shop
import com.lorvotro.data.entity.model.remote.Shops
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopFeaturesObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopsObject
import com.lorvotro.domain.entity.shops.SocialNetworkObject
import io.reactivex.Single
import javax.inject.Inject
import repositories.ShopsRepository

class ShopsRepositoryImpl @Inject constructor(
    private val dataSource: ShopsMarker
) : ShopsRepository {

    /**
     * The cast runs on every access, so a data source of another type throws ClassCastException
     * when any method is called.
     */
    private val source get() = dataSource as SmartShopsDataSource

    /**
     * The stored category; an id with no stored category fails with NoSuchElementException.
     */
    override fun getCategory(categoryId: Long?): Single<CategoryObject> =
        Single.fromCallable {
            // A null categoryId is passed to the DAO as is. The read runs on whatever scheduler
            // the caller subscribes on.
            val category = source.categoryDao.select(categoryId)
                ?: throw NoSuchElementException("No category $categoryId")
            // The mapper gets a one-item list, and first() takes its only result.
            CategoryCategoriesMapper()(listOf(category)).first()
        }

    override fun loadMore(query: String?, categoryId: Long?): Single<ShopsObject> =
        source.getShops(query, categoryId).map(::toShopsObject)

    override fun refresh(query: String?, categoryId: Long?): Single<ShopsObject> {
        // This is set before getShops is called, so the request below sees version 1. loadMore
        // leaves the version as it is.
        source.version = 1
        return source.getShops(query, categoryId).map(::toShopsObject)
    }

    /**
     * The totalCount is copied as given, and items keep the server's order.
     */
    private fun toShopsObject(shops: Shops) = ShopsObject(shops.totalCount, shops.items.map(::toShopObject))

    /** A listed shop: a shop id that is not a number becomes 0; a missing title is empty. */
    private fun toShopObject(shop: Shop) = shop.run {
        // For example, id "12" gives 12 and "abc" gives 0. Null features or social networks stay
        // null.
        ShopObject(
            id.toLongOrNull() ?: 0L, slug, title.orEmpty(), image, categoryName, location, listingsCount, tagLine,
            description, primaryPhone, shopPhones, email, workingTime, website, address, coverImage, registered,
            neighbourhoodName, cityName, latitude, longitude,
            features?.let { ShopFeaturesObject(it.bump, it.specialItems, it.watermark) },
            socialNetworks?.map { SocialNetworkObject(it.icon, it.url) }
        )
    }
}
