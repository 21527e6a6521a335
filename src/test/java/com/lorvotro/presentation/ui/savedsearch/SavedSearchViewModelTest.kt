/*
 * Tests the saved-search view model through the real repository and use cases, with only the data
 * source and category listener faked as proxies. The data source answers refresh with one search
 * and loadMore with two more, and records each id passed to delete. A subject stands in for the
 * list's load-more signal, so the test decides when a page is asked for.
 */
package com.lorvotro.presentation.ui.savedsearch

import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.data.datasource.savedsearch.SavedSearchDataSourceContract
import com.lorvotro.data.entity.model.remote.savedsearch.SavedSearch
import com.lorvotro.data.repository.SavedSearchRepositoryImpl
import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject
import com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel.SavedSearchViewModel
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.QueryParser
import savedsearch.usecase.ClearSavedSearchesUseCase
import savedsearch.usecase.DeleteSavedSearchUseCase
import savedsearch.usecase.FetchSavedSearchesUseCase

/** Refresh replaces the list, load-more appends the next page, delete goes to the data source by id. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchViewModelTest {

    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    /**
     * Ids the data source's delete received, in call order.
     */
    private val deleted = ArrayList<String>()

    /**
     * Only the id differs between items, and the title is "t" followed by the id.
     */
    private fun item(id: String) = SavedSearch(id, "t$id", "u", "q", "", 0, "", 0, false, listOf(), false)

    /**
     * Any data-source call not named in the when throws, so the test fails if the view model
     * reaches another method.
     */
    private val dataSource = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(SavedSearchDataSourceContract::class.java)
    ) { _, m, args ->
        when (m.name) {
            "refresh" -> Single.just(listOf(item("1")))
            "loadMore" -> Single.just(listOf(item("2"), item("3")))
            "delete" -> { deleted.add(args!![0] as String); Single.just(DeleteSaveSearchResponseObject("ok")) }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SavedSearchDataSourceContract
    /**
     * The category listener answers null to every call.
     */
    private val repository = SavedSearchRepositoryImpl(dataSource, Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CategoryListener::class.java)
    ) { _, _, _ -> null } as CategoryListener, QueryParser())

    @Test
    fun refreshThenLoadMoreAppendsAndDeleteSendsId() {
        val vm = SavedSearchViewModel(
            FetchSavedSearchesUseCase(repository, singles),
            ClearSavedSearchesUseCase(repository, singles),
            DeleteSavedSearchUseCase(repository, singles)
        )
        val loadMore = PublishSubject.create<LoadMoreState>()
        // Subscribes the view model to the subject, and nothing more loads until a state is
        // emitted.
        vm.observeLoadMore(loadMore)
        vm.refresh()
        // The asserts follow each call directly with no looper idle, so the values are set by the
        // time the call returns.
        assertEquals(listOf("1"), vm.searches.value!!.map { it.id })
        assertEquals(false, vm.refreshing.value)
        // NOT_LOAD leaves the list at one item.
        loadMore.onNext(LoadMoreState.NOT_LOAD)
        assertEquals(1, vm.searches.value!!.size)
        loadMore.onNext(LoadMoreState.LOAD)
        // LOAD appends the page after the current items instead of replacing them.
        assertEquals(listOf("1", "2", "3"), vm.searches.value!!.map { it.id })
        assertEquals(false, vm.loadingMore.value)

        vm.delete("3")
        assertEquals(listOf("3"), deleted)
        assertEquals("3", vm.deletedId.value)
    }
}
