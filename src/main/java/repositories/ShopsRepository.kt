/*
 * Shops are listed by refresh and loadMore with a nullable query and category id, and getCategory
 * reads the category itself.
 */
package repositories

import io.reactivex.Single

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopsObject

interface ShopsRepository {
    fun getCategory(categoryId: Long?): Single<CategoryObject>
    fun loadMore(query: String?, categoryId: Long?): Single<ShopsObject>
    fun refresh(query: String?, categoryId: Long?): Single<ShopsObject>
}
