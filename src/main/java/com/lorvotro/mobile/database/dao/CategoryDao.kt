package com.lorvotro.mobile.database.dao

import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.items.logic.CategoryModel
import com.lorvotro.mobile.items.logic.CategoryModelDao
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The older screens' reads of the greenDAO category table that `Lorvotro.getDaoSession()` opens
 * (used by the category tier's view model and the NPS dialog).
 */
class CategoryDao @Inject constructor() {

    /** The categories at one depth of the tree, in their sort order. */
    fun getCategoriesByLevel(level: Int): Single<List<CategoryModel>> =
            Single.fromCallable {
                Lorvotro.getDaoSession().categoryModelDao.queryBuilder()
                        .where(CategoryModelDao.Properties.Depth.eq(level))
                        .orderAsc(CategoryModelDao.Properties.CategorySort)
                        .list()
            }

    /** Every category of the table, one by one, in their sort order. */
    fun observeCategories(): Observable<CategoryModel> =
            Observable.defer {
                Observable.fromIterable(Lorvotro.getDaoSession().categoryModelDao.queryBuilder()
                        .orderAsc(CategoryModelDao.Properties.CategorySort)
                        .list())
            }

    /** The category [categoryId] and its parents, the category first and the top one last; an unknown id gives none. */
    fun getCategory(categoryId: Long): Single<List<CategoryModel>> = Single.fromCallable { pathOf(categoryId) }

    companion object {
        /** The same path, read at once. */
        @JvmStatic
        fun pathOf(categoryId: Long): List<CategoryModel> {
            val dao = Lorvotro.getDaoSession().categoryModelDao
            val path = ArrayList<CategoryModel>()
            var category: CategoryModel? = dao.load(categoryId)
            while (category != null) {
                path.add(category)
                val parentId = category.parentID
                category = if (parentId == null || parentId == 0L) null else dao.load(parentId)
            }
            return path
        }
    }
}
