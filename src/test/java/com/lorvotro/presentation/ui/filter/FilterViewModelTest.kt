/*
 * Builds the filter view model from its ten use cases, over repositories made by a reflective
 * proxy and with pass-through transformers for each Rx type. The proxy's Flowables and Observables
 * never emit, its Singles fail and its Completables complete. As a result, the view model shows
 * only what it derives from the filter itself and from its fallbacks. The test sets an empty
 * filter, then a brand selection. It checks the sort options, the attributes, the serp type, and
 * the category carried by the selection built for the brand search.
 */
package com.lorvotro.presentation.ui.filter

import android.os.Looper
import app.belvalix.GetAdDetailsUseCase
import app.belvalix.GetSerpCountUseCase
import app.location.usecase.LocationsByIdsUseCase
import app.location.usecase.SetSelectedLocationUseCase
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase.page.LocalPageUseCase
import app.usecase.page.PageCacheUseCase
import app.usecase.page.PageFlowableUseCase
import app.usecase.page.PageObservableUseCase
import app.usecase.page.PagePairUseCase
import app.usecase.page.PageSingleUseCase
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.serp.FiltersType
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.ui.filter.fragment.viewmodel.FilterViewModel
import domain.LocationRepository2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.FilterRepository
import repositories.SerpRepository

/** The filter screen's view model over repositories that answer nothing (the serp type fails). */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    /**
     * Answers by the method's declared return type: Flowable and Observable never emit, Single
     * fails with "offline", Completable completes, and any other return type gets null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> silent(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when (m.returnType) {
            Flowable::class.java -> Flowable.never<Any>()
            Single::class.java -> Single.error<Any>(IllegalStateException("offline"))
            Observable::class.java -> Observable.never<Any>()
            Completable::class.java -> Completable.complete()
            else -> null
        }
    } as T

    @Test
    fun withoutACategoryTheDefaultSortsAndNoAttributesAreOfferedAndBrandsKeepTheirCategoryOnlyWhenOneIsSet() {
        val filters = silent(FilterRepository::class.java)
        val locations = silent(LocationRepository2::class.java)
        val serp = silent(SerpRepository::class.java)
        // Each transformer returns upstream unchanged, so no scheduler is involved and a Single's
        // error reaches the view model during the call itself.
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any>): SingleSource<Any> = upstream
        }
        val flowables = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any>): org.reactivestreams.Publisher<Any> = upstream
        }
        val observables = object : ObservableTransformerBase() {
            override fun apply(upstream: Observable<Any>): ObservableSource<Any> = upstream
        }
        val completables = object : CompletableTransformerBase() {
            override fun apply(upstream: Completable): CompletableSource = upstream
        }
        val viewModel = FilterViewModel(LocalPageUseCase(filters, singles), PageSingleUseCase(filters, singles),
            PageFlowableUseCase(filters, flowables), PageObservableUseCase(filters, observables),
            PagePairUseCase(filters, singles), SetSelectedLocationUseCase(locations, completables),
            LocationsByIdsUseCase(locations, flowables), PageCacheUseCase(filters, singles),
            GetAdDetailsUseCase(serp, singles), GetSerpCountUseCase(serp, flowables))

        // An empty SerpFilterObject has no category, so the default sort list and an empty
        // attribute list are expected at once, without idling.
        viewModel.setFilter(SerpFilterObject())
        assertEquals(viewModel.defaultSortOptions, viewModel.sortOptions.value)
        assertEquals(emptyList<Any>(), viewModel.attributes.value)
        // A serp type that cannot be loaded falls back to Classic, which shows the sort row.
        assertEquals(FiltersType.Classic, viewModel.serpTypeLiveData.value)

        // Selects brand id 4 with no models, named "Brand".
        viewModel.setBrandsAndModels(SelectedBrandsAndModelsObject(arrayListOf(4L), hashMapOf(), "", "Brand"))
        // Idling lets main-looper work from the selection settle before brandIds and brandNames
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4L), viewModel.serpFilter.brandIds)
        // brandNames holds a pair whose first item is the shown name.
        assertEquals("Brand", viewModel.brandNames.value!!.first)
        // Category 0 is no category, so the selection handed to the brand search carries none.
        assertNull(viewModel.buildSelectedBrandsAndModels("Brand", null).categoryId)
        // The category is set directly on the live filter object, so 7 only comes through if the
        // selection is built from the filter at call time.
        viewModel.serpFilter.categoryId = 7L
        assertEquals(7L, viewModel.buildSelectedBrandsAndModels("Brand", null).categoryId)
    }
}
