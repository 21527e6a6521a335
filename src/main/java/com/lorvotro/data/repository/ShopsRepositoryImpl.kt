package com.lorvotro.data.repository

import com.lorvotro.data.datasource.shops.ShopsMarker
import io.reactivex.Single
import javax.inject.Inject
import repositories.ShopsRepository

class ShopsRepositoryImpl @Inject constructor(
    private val dataSource: ShopsMarker
) : ShopsRepository {

    override fun getCategory(categoryId: Long?): Single<CategoryObject> =
        dataSource.getCategory(categoryId).map(categoryMapper)

    override fun loadMore(query: String?, categoryId: Long?): Single<ShopsObject> =
        dataSource.getShops(query, categoryId).map(loadMoreMapper)

    /**
     * The version is reset to 1 before the fetch. loadMore leaves the version unchanged.
     */
    override fun refresh(query: String?, categoryId: Long?): Single<ShopsObject> {
        dataSource.setVersion(1)
        return dataSource.getShops(query, categoryId).map(refreshMapper)
    }
}
