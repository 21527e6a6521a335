/*
 * Tests search-side view models and views under Robolectric, with collaborators built by hand.
 * Repository interfaces are answered by reflection proxies that switch on the called method's
 * name. Use cases get Rx transformers that hand back their upstream unchanged. Each test sets
 * inputs, drains the main looper with idle(), then reads LiveData values or view state. View tests
 * inflate layouts in a Material-themed context and drive adapters or epoxy items directly instead
 * of going through fragments.
 */
package com.lorvotro.presentation.ui.serp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.location.usecase.CitiesByProvinceUseCase
import app.location.usecase.DistrictSuggestNoPagingUseCase
import app.location.usecase.DistrictSuggestUseCase
import app.location.usecase.PagedDistrictsUseCase
import app.policy.AnimationFactory
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import categorypath.categoryTitlePath
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.domain.entity.AdItemBadgesObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.domain.entity.SelectedLocationObject
import com.lorvotro.domain.entity.ad.VitrinAdsObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.domain.entity.shops.ShopsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.location.fragment.district.viewmodel.DistrictSelectViewModel
import com.lorvotro.presentation.ui.serp.epoxy.AdsVitrineEpoxyItem
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel
import com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel.ShopsSerpViewModel
import domain.BrandsAndModelsSearchRepository
import domain.CategoryRepository2
import domain.LocationRepository2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import modelsearch.ModelAdapter
import modelsearch.ModelSelectAction
import modelsearch.ModelViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import repositories.ShopsRepository
import shops.usecases.ItemByIdUseCase
import shops.usecases.ShopCategorySearchUseCase
import shops.usecases.ShopSearchUseCase
import usecase.search.GetRecentSearchesUseCase
import usecase.search.GetSearchByIdUseCase
import usecase.search.SaveRecentSearchUseCase

/** Search-side jobs: brand/model selection, districts, shop list filters, category rows. */
@RunWith(RobolectricTestRunner::class)
class SearchSideScreensTest {

    /**
     * Builds a T whose every interface call, Object methods like toString included, goes to answer
     * with the method's name and its arguments (null when it takes none). The proxy casts whatever
     * answer returns to the method's return type, so a wrong type fails only when that method is
     * actually called.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Each of these four transformers returns its upstream as is, adding no operators, so the use
     * cases built with them emit exactly what the proxied repositories return.
     */
    private val flowable = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    private val observable = object : ObservableTransformerBase() {
        override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
    }
    private val single = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    private val completable = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, so work the view models post to the main
     * thread has happened before the following asserts read it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun preselectedBrandsAndModelsBecomeFeedbacksAndBuildTheSelection() {
        // Brand A lists an all-models entry with the brand's own id 10 plus one model. Brand B
        // lists its all entry 20 plus models 21 and 22.
        val wholeBrand = BrandObject(CategoryObject(10L, "A", false), "a", listOf(ModelObject(10L, "all A"), ModelObject(11L, "A1")))
        val someModels = BrandObject(CategoryObject(20L, "B", false), "b", listOf(ModelObject(20L, "all B"), ModelObject(21L, "B1"), ModelObject(22L, "B2")))
        // Only brandsWithModels is answered, with both brands; any other call gets null.
        val categories = proxy<CategoryRepository2> { name, _ -> if (name == "brandsWithModels") Single.just(listOf(wholeBrand, someModels)) else null }
        // History starts empty, and every other call, such as saving, completes at once.
        val history = proxy<BrandsAndModelsSearchRepository> { name, _ ->
            when (name) {
                "getSearchHistory" -> Flowable.just(emptyList<SelectedBrandsAndModelsObject>())
                else -> Completable.complete()
            }
        }
        val viewModel = BrandsAndModelsSearchViewModel(
            GetSearchByIdUseCase(categories, single),
            GetRecentSearchesUseCase(history, flowable),
            SaveRecentSearchUseCase(history, completable)
        )
        // The preselection is brand 10 taken whole and model 22 under the key b. It is in place
        // before categoryId starts the load, so the test expects it matched against the loaded
        // brands.
        viewModel.selectedBrandsAndModels.value =
            SelectedBrandsAndModelsObject(arrayListOf(10L), hashMapOf("b" to arrayListOf(22L)), "")
        // An observer keeps applyEnabled active, so it holds a value to assert below.
        viewModel.applyEnabled.observeForever { }
        viewModel.categoryId.value = 7L
        idle()

        // A whole-brand pick yields one feedback titled by the brand alone. A model pick yields
        // brand and model names joined by a space, B B2.
        assertEquals(mutableSetOf(FeedbackObject(10L, "A")), viewModel.selections.value!![wholeBrand])
        assertEquals(mutableSetOf(FeedbackObject(22L, "B B2")), viewModel.selections.value!![someModels])
        // Taking brand A whole marks each of its models, the all entry included, as checked.
        assertTrue(wholeBrand.models.all { it.state })
        assertEquals(true, viewModel.applyEnabled.value)

        // buildSelection turns the feedbacks back into ids: whole brands as a list, models as a
        // map keyed by the brand's second field, plus the first brand and model names.
        val selection = viewModel.buildSelection()
        assertEquals(listOf(10L), selection.brands)
        assertEquals(mapOf("b" to arrayListOf(22L)), selection.models)
        assertEquals("A", selection.firstBrandName)
        assertEquals("B B2", selection.firstModelName)
    }

    /**
     * Only districts is answered with data. Every other call answers an empty Observable, so
     * suggestion streams emit nothing.
     */
    private fun districtViewModel(districts: List<DistrictObject>): DistrictSelectViewModel {
        val repository = proxy<LocationRepository2> { name, _ -> if (name == "districts") Flowable.just(districts) else Observable.empty<Any>() }
        return DistrictSelectViewModel(
            PagedDistrictsUseCase(repository, flowable),
            DistrictSuggestUseCase(repository, observable),
            DistrictSuggestNoPagingUseCase(repository, observable)
        )
    }

    @Test
    fun districtsKeepTheSelectionAndSortItFirstOnlyWhenAsked() {
        val a = DistrictObject(1L, 5L, "a")
        val b = DistrictObject(2L, 5L, "b")
        val c = DistrictObject(3L, 5L, "c")
        val viewModel = districtViewModel(listOf(a, b, c))
        // Observed so selectedDistricts stays active and is recomputed when selectedIdsState
        // changes.
        viewModel.selectedDistricts.observeForever { }
        // Setting a city starts the district load; the districts' second field, 5, equals this
        // city's id.
        viewModel.cityLiveData.value = CityObject(5L, 8L, "Tehran")
        idle()
        assertEquals(listOf(a, b, c), viewModel.districtsLiveData.value)

        // With the flag false the order stays a, b, c. With true, selected id 3 moves to the
        // front, giving c, a, b. Either way the ids reach selectedDistricts.
        viewModel.selectedIdsState.value = false to mutableListOf(3L)
        assertEquals(listOf(a, b, c), viewModel.districtsLiveData.value)
        viewModel.selectedIdsState.value = true to mutableListOf(3L)
        assertEquals(listOf(c, a, b), viewModel.districtsLiveData.value)
        assertEquals(listOf(3L), viewModel.selectedDistricts.value)
    }

    @Test
    fun aDistrictPickNeedsAProvinceAndCarriesTheCity() {
        val viewModel = districtViewModel(emptyList())
        // With a null province the pick is dropped and selectedLocationLiveData stays null.
        viewModel.selectDistrict(9L, "d", null, SelectedLocationObject.ActionType.DISTRICT)
        assertEquals(null, viewModel.selectedLocationLiveData.value)

        val province = ProvinceObject(8L, "Tehran", "tehran", true)
        // A province with no city set yet still posts a location, but its city list is empty.
        viewModel.selectDistrict(9L, "d", province, SelectedLocationObject.ActionType.DISTRICT)
        assertEquals(emptyList<CityObject>(), viewModel.selectedLocationLiveData.value!!.locationObject.cities)

        // Once cityLiveData holds city 5, the pick carries that city and a district built from id
        // 9, the city's id and the name d.
        viewModel.cityLiveData.value = CityObject(5L, 8L, "Tehran")
        viewModel.selectDistrict(9L, "d", province, SelectedLocationObject.ActionType.DISTRICT)
        val location = viewModel.selectedLocationLiveData.value!!.locationObject
        assertEquals(listOf(5L), location.cities.map { it.id })
        assertEquals(DistrictObject(9L, 5L, "d"), location.district)
    }

    @Test
    fun shopFiltersPickCityOrCategoryAndRefreshTheList() {
        val shops = listOf(ShopObject(1L), ShopObject(2L))
        val asked = mutableListOf<Any?>()
        // Each call's arguments are recorded. Only refresh answers, with a total of 2 and both
        // shops; every other call gets a Single that never emits.
        val repository = proxy<ShopsRepository> { name, args ->
            asked.add(args?.toList())
            if (name == "refresh") Single.just(ShopsObject(2, shops)) else Single.never<Any>()
        }
        // Every location call answers one location with empty fields.
        val locations = proxy<LocationRepository2> { _, _ -> Flowable.just(LocationObject(null, emptyList(), null, null)) }
        val viewModel = ShopsSerpViewModel(
            ShopCategorySearchUseCase(repository, single),
            ShopSearchUseCase(repository, single),
            CitiesByProvinceUseCase(locations, flowable),
            ItemByIdUseCase(repository, single)
        )
        // A null second argument gives filter kind 0 with the first id, 7. A non-null one gives
        // kind 1 with that id, 12, and refreshes the list, which ends with both shops shown and
        // loading false.
        viewModel.updateFilters(7L, null)
        assertEquals(0 to 7L, viewModel.locationFilterLiveData.value)
        viewModel.updateFilters(7L, 12L)
        assertEquals(1 to 12L, viewModel.locationFilterLiveData.value)
        assertEquals(shops, viewModel.shopsLiveData.value)
        assertEquals(false, viewModel.loadingLiveData.value)
    }

    @Test
    fun categoryRowsShowIconAndArrowByKind() {
        // For kinds 19 through 23 the asserts expect both icon and arrow shown for 19 and 20, icon
        // only for 21, arrow only for 22, and neither for 23.
        val shown = (19..23).map { AnimationFactory(it).iconVisibility() to AnimationFactory(it).arrowVisibility() }
        val v = View.VISIBLE
        val g = View.GONE
        assertEquals(listOf(v to v, v to v, v to g, g to v, g to g), shown)

        // categoryTitlePath follows parentCategory up from the given entity and lists titles root
        // first, as the two-level chain below shows.
        fun entity(id: Long, title: String) = CategoryEntity(id, 0, title, 0, "", "", "", false, false, 0L, false, 0, false, false, true, true, true, "")
        val root = entity(1L, "Vehicles")
        val car = entity(2L, "Cars").apply { parentCategory = root }
        assertEquals(listOf("Vehicles", "Cars"), categoryTitlePath(car))
    }

    @Test
    fun modelRowReportsTheClickedCheckState() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val clicks = mutableListOf<Any>()
        // The adapter hands each holder it binds to this callback; subscribing there collects the
        // holder's click actions into clicks.
        val adapter = ModelAdapter { holder -> holder.observeClicks().subscribe { clicks.add(it) } }
        // Created with a bare FrameLayout parent and the check-box row layout as its view type;
        // the cast fails if the adapter builds another holder type.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), R.layout.layout_check_box_row) as ModelViewHolder
        adapter.setItems(listOf(ModelObject(3L, "Pride")))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Pride", holder.binding.label.text.toString())

        // A click on the unchecked row reports one action carrying model 3 and checked true.
        holder.itemView.performClick()
        val action = clicks.single() as ModelSelectAction
        assertEquals(3L, action.data.id)
        assertEquals(true, action.checked)
    }

    @Test
    fun vitrineRowListsEachOfItsAdsUnderItsOwnId() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val view = LayoutInflater.from(context).inflate(R.layout.item_ads_vitrine, FrameLayout(context), false)
        val added = mutableListOf<EpoxyModel<*>>()
        fun onAdded(model: EpoxyModel<*>) { added += model }
        // bind fills the vitrine's nested list, and onAdded receives the model built for each ad,
        // two here.
        AdsVitrineEpoxyItem(VitrinAdsObject("Picked", "", listOf(AdObject(1), AdObject(2))), ::onAdded, AdItemBadgesObject(null, null, null)).bind(view)
        idle()
        // The nested EpoxyRecyclerView inside the bound view holds one row per ad once the looper
        // has run.
        val adapter = view.findViewById<EpoxyRecyclerView>(R.id.adapterVitrineAds)!!.adapter!!
        assertEquals(2, added.size)
        // The nested list has stable ids: ads sharing one id would take (and keep showing) each other's rows.
        assertEquals(2, (0 until adapter.itemCount).map { adapter.getItemId(it) }.toSet().size)
    }
}
