/*
 * Shows brands in a RecyclerView and routes brand data into an injected search adapter. onCreate
 * builds its own BrandsViewModel and takes a BrandsAndModelsSearchViewModel from the parent
 * fragment's store, so other children of that parent that ask the same way get the same instance.
 * Row clicks reach BrandsViewModel.observeClicks, and its viewModel.brands updates go to
 * searchAdapter.submitItems, while the parent's brands go to submitFilterItems.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerBinding
import adapter.BrandsSearchAdapter
import brandsearch.ui.BrandSearchAdapter
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel.BrandsViewModel
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel
import com.lorvotro.domain.entity.DomainObject
import io.reactivex.Observable
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2

class BrandsFragment : BaseFragment() {

    /**
     * Must be injected before onCreate runs, because both view models are created from it there.
     */
    @Inject
    lateinit var factory: ViewModelFactory2

    lateinit var brandsAdapter: BrandSearchAdapter

    /**
     * Receives data from the two observers set up in onCreate; the list itself is given
     * brandsAdapter, not this one.
     */
    @Inject
    lateinit var searchAdapter: BrandsSearchAdapter

    lateinit var viewModel: BrandsViewModel

    lateinit var brandsAndModelsSearchViewModel: BrandsAndModelsSearchViewModel

    override fun getScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[BrandsViewModel::class.java]
        // parentFragment!! throws if this fragment is not hosted as a child fragment.
        brandsAndModelsSearchViewModel =
            ViewModelProvider(parentFragment!!, factory)[BrandsAndModelsSearchViewModel::class.java]
        // The cast is unchecked at runtime; observeClicks accepts any Observable and turns each
        // emitted action into a DomainObject itself, and every callback adds one more subscription
        // to the view model.
        @Suppress("UNCHECKED_CAST")
        brandsAdapter = BrandSearchAdapter { viewModel.observeClicks(it.observeClicks() as Observable<DomainObject>) }
        // observe brands data from parent fragment
        brandsAndModelsSearchViewModel.brands.observeLiveData(this) {
            searchAdapter.submitFilterItems(it)
        }
        // observe brands data from brands fragment
        viewModel.brands.observeLiveData(this) {
            searchAdapter.submitItems(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558714, container, false)
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363158)
        // Fails fast with the missing view's resource name instead of building a binding without
        // its list.
        if (listView == null) {
            val resourceName = view.resources.getResourceName(2131363158)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = RecyclerBinding(view as ConstraintLayout, listView, 1)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which outlives its view, keeps no reference to the
        // destroyed views.
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onCreateView for each new view, so binding is already set; the list gets its
        // layout manager, the click-wired brandsAdapter and a scroll listener.
        binding!!.listView!!.apply {
            setupLinearLayout(activityContext)
            adapter = brandsAdapter
            addScrollListener(this)
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: RecyclerBinding? = null
}
