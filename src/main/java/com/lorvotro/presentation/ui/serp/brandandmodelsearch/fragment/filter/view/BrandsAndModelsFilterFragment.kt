/*
 * Expands the parent's brands into one selectable row per model and keeps the parent's selection
 * map in step with the rows' states. onCreate takes its own BrandsAndModelsFilterViewModel plus a
 * BrandsAndModelsSearchViewModel from the parent fragment's store. Parent brands pass through
 * submitFilterItems into viewModel.brands, and the parent's search query, reset trigger and
 * selections are forwarded to the fragment's own view model. That view model's models fill the
 * adapter, and its selections are marked against the parent map and written back to it grouped by
 * brand.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerBinding
import app.brandmodel.ui.BrandModelAdapter
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandsAndModelsFilterObject
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel.BrandsAndModelsFilterViewModel
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2

class BrandsAndModelsFilterFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory2

    lateinit var filterAdapter: BrandModelAdapter

    lateinit var viewModel: BrandsAndModelsFilterViewModel

    lateinit var brandsAndModelsSearchViewModel: BrandsAndModelsSearchViewModel

    override fun getScreenName(): String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[BrandsAndModelsFilterViewModel::class.java]
        brandsAndModelsSearchViewModel =
            ViewModelProvider(parentFragment!!, factory)[BrandsAndModelsSearchViewModel::class.java]
        // Whatever the adapter hands over on a click goes unchanged to viewModel.observeClicks.
        filterAdapter = BrandModelAdapter { viewModel.observeClicks(it) }
        // region Observers
        brandsAndModelsSearchViewModel.brands.observeLiveData(this) {
            submitFilterItems(it)
        }
        // reset runs only when getContentIfNotHandled returns a value; a null result skips it.
        brandsAndModelsSearchViewModel.resetTrigger.observeLiveData(this) { eventData ->
            eventData.getContentIfNotHandled()?.let {
                viewModel.reset()
            }
        }
        brandsAndModelsSearchViewModel.searchQuery.observeLiveData(this) {
            viewModel.search(it)
        }
        brandsAndModelsSearchViewModel.selections.observeLiveData(this) {
            // Keeps only the map's hash code, so two maps with equal contents give the same value.
            viewModel.selectionsHash = it.hashCode()
        }
        viewModel.models.observeLiveData(this) {
            filterAdapter.setItems(it)
        }
        // The rows marked here are then written back. This replaces the parent's whole map with
        // one built only from these rows, and brand.models.first() throws for a brand that has no
        // models.
        viewModel.selections.observeLiveData(this) { selections ->
            val selectedCategories =
                brandsAndModelsSearchViewModel.selections.value?.values?.flatten()?.toSet()
            selections.forEach {
                // A row is ticked only if its id matches a feedback id anywhere in the parent map,
                // across all brands; with no parent map every row is cleared. Example: with a
                // parent map of {A: [id 7]}, rows 7 and 9 become true and false.
                it.state = selectedCategories?.any { selected ->
                    selected.id == it.id
                } ?: false
            }
            // Writing back regroups by brand and fires the selections observer above, which
            // refreshes selectionsHash. A brand whose own row is among them is one feedback with the brand's id.
            brandsAndModelsSearchViewModel.selections.value =
                selections.groupBy { it.brand }
                    .mapValues { (brand, rows) ->
                        (if (rows.any { it.model == brand.models.first() }) listOf(FeedbackObject(brand.category.id, brand.category.title))
                        else rows.map { row -> FeedbackObject(row.id, row.title) }).toMutableSet()
                    }.toMutableMap()
        }
        // endregion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558715, container, false)
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363237)
        if (listView == null) {
            val resourceName = view.resources.getResourceName(2131363237)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
        binding = RecyclerBinding(view as ConstraintLayout, listView, 0)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment itself stays alive.
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // binding!! relies on onCreateView having run for this view, which comes before state
        // restore in the fragment lifecycle.
        binding!!.listView!!.apply {
            setupLinearLayout(activityContext)
            adapter = filterAdapter
            addScrollListener(this)
        }
    }

    private var binding: RecyclerBinding? = null

    /**
     * Items that are not BrandObject, and brands without models, produce no rows. A brand with
     * models [m0, m1, m2] gives three rows. m0 stands for the whole brand: its title is m0's title
     * alone when it is the only model, and otherwise it goes through R.string.general_select.
     */
    fun submitFilterItems(brands: List<DomainObject>) {
        val updated = arrayListOf<DomainObject>()
            brands.forEach { brandObject ->
                if (brandObject is BrandObject) {
                    brandObject.models.forEachIndexed { index, modelObject ->
                        if (index == 0) {
                            val title = if (brandObject.models.size == 1) {
                                modelObject.title
                            } else {
                                getString(R.string.general_select, modelObject.title)
                            }
                            updated.add(
                                BrandsAndModelsFilterObject.fromModel(
                                    model = brandObject.models.first(),
                                    brand = brandObject,
                                    title = title
                                )
                            )

                        } else {
                            val filter = BrandsAndModelsFilterObject.fromModel(
                                model = modelObject,
                                brand = brandObject
                            )
                            // Later rows stay ticked if they already are. They are also ticked
                            // when the parent's set for this brand holds the brand's category id,
                            // so a whole-brand selection ticks m1 and m2. The lookup is keyed by
                            // the BrandObject, so it depends on equality with the keys written
                            // back by groupBy { it.brand }.
                            filter.state =
                                filter.state || brandsAndModelsSearchViewModel.selections.value?.get(
                                    brandObject
                                )
                                    ?.any { it.id == brandObject.category.id } ?: false
                            updated.add(filter)
                        }
                    }
                }
            }
        // Brands are set before the current query is applied again, so the search runs over the
        // new rows; when there is no query yet, no search runs.
        viewModel.brands.value = updated
        brandsAndModelsSearchViewModel.searchQuery.value?.let { viewModel.search(it) }
    }
}
