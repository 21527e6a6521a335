package com.lorvotro.mobile.feature.home.category

import com.lorvotro.mobile.Lorvotro
import com.lorvotro.mobile.feature.base.BasePresenter
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.home.category.recycler.CategoryClickEvent
import com.lorvotro.mobile.feature.home.category.recycler.HomeCategoryData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Lists a category of the older version's greenDAO category table for the home category screen
 * (see HomeCategoryActivity): a first row for the whole category, then its children in
 * their sort order; a tapped row goes back to the view.
 */
class HomeCategoryPresenter @Inject constructor() : BasePresenter<HomeCategoryView>() {

    override fun attachView(view: HomeCategoryView) {
        super.attachView(view)
        view.showLoading()
        val categoryId = view.getCategoryId()
        disposables.add(Single.fromCallable { rowsOf(categoryId, view) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.view?.showCategories(it) }, { this.view?.onError(it.message) }))
    }

    /** Sends the rows' taps of one holder to the view. */
    fun bindHolder(actions: Observable<Action>) {
        disposables.add(actions.subscribe {
            if (it is CategoryClickEvent) view?.onCategorySelected(it.data)
        })
    }

    private fun rowsOf(categoryId: Long, view: HomeCategoryView): List<HomeCategoryData> {
        val category = Lorvotro.getDaoSession().categoryModelDao.load(categoryId) ?: return emptyList()
        val rows = ArrayList<HomeCategoryData>()
        rows.add(HomeCategoryData(category.categoryID, category.categoryTitle,
                view.getAllCategoryTitle(category.categoryTitle), category.iconURL ?: ""))
        category.children.sortedBy { it.categorySort }.forEach {
            rows.add(HomeCategoryData(it.categoryID, it.categoryTitle, it.categoryTitle, it.iconURL ?: ""))
        }
        return rows
    }
}
