package com.lorvotro.mobile.feature.allShops

import com.lorvotro.data.entity.model.remote.Shops
import com.lorvotro.mobile.data.db.model.ShopFilter
import com.lorvotro.mobile.data.network.ApiService
import io.reactivex.Single
import javax.inject.Inject

/**
 * The all-shops list's server call (see AllShopsFragment): the API's `shops` with the
 * filter as the current shops list sends it (page "p", city "ct" or province "r", category "c",
 * search "q"). The pages hold as many shops as the first; a row's address is the shop's id, which
 * opens its page.
 */
open class AllShopsInteractor @Inject constructor(private val apiService: ApiService) {

    private var pageSize = 0

    fun getShops(filter: ShopFilter): Single<ShopsInfo> {
        val queries = HashMap<String, String>()
        queries["p"] = filter.page.toString()
        filter.city?.let { queries["ct"] = it.id.toString() }
                ?: filter.region?.let { queries["r"] = it.id.toString() }
        filter.category?.takeIf { filter.hasCategory() }?.let { queries["c"] = it.id.toString() }
        filter.searchQuery?.takeIf { it.isNotEmpty() }?.let { queries["q"] = it }
        return apiService.getShopsResult(queries).map { toShopsInfo(filter.page, it) }
    }

    private fun toShopsInfo(page: Int, result: Shops): ShopsInfo {
        val items = result.items.orEmpty()
        if (page == 1 || pageSize == 0) pageSize = items.size
        val lastPage = if (pageSize == 0) page else maxOf(page, (result.totalCount + pageSize - 1) / pageSize)
        val shops = items.map {
            ShopModel(it.title, it.id, it.description, it.categoryName.orEmpty(), it.listingsCount,
                    it.image.orEmpty(), 0L, it.location.orEmpty(),
                    ShopFeature(it.features?.bump == true, it.features?.specialItems == true, it.features?.watermark == true))
        }
        return ShopsInfo(shops, page, if (items.isEmpty() || page >= lastPage) 0 else page + 1, lastPage)
    }
}
