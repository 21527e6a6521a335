/*
 * Shows one tier of categories as a list and hands the chosen one back to the calling activity.
 * Navigation arguments supply the category id, tier level and title. onViewCreated attaches the
 * adapter, observes the view model's categories and then requests them. When a list arrives, the
 * progress bar is hidden and the list scrolls to the top. Picking an item puts it into a result
 * Intent under CATEGORY_ITEM, sets RESULT_OK and finishes the activity.
 */
package com.lorvotro.mobile.feature.category.tier

import android.app.Activity.RESULT_OK
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

import com.lorvotro.mobile.R
import com.lorvotro.mobile.base.BaseFragment
import com.lorvotro.mobile.common.extensions.observe

class TierFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both views are looked up through requireView on every access, so they may only be read while
     * the fragment's view exists.
     */
    private val categoryRecyclerView: RecyclerView get() = requireView().requireViewById(R.id.categoryRecyclerView)
    private val contentLoadingProgressBar: ContentLoadingProgressBar get() = requireView().requireViewById(R.id.contentLoadingProgressBar)

    /**
     * Created on first access with the injected factory, so injection must happen before viewModel
     * is first read.
     */
    private val viewModel: TierViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TierViewModel::class.java)
    }

    /**
     * Each argument is parsed from the bundle once, on first use.
     */
    private val categoryId by lazy { TierFragmentArgs.fromBundle(arguments).categoryId }

    private val tierLevel by lazy { TierFragmentArgs.fromBundle(arguments).tierLevel }

    private val title by lazy { TierFragmentArgs.fromBundle(arguments).title }

    private val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(title, categoryId, { category ->
            with(Intent()) {
                putExtra(CATEGORY_ITEM, category)
                // When the fragment is detached, activity is null, so no result is set and nothing
                // finishes.
                activity?.setResult(RESULT_OK, this)
                activity?.finish()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_tier, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(categoryRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }

        observe(viewModel.categories) { categories ->
            contentLoadingProgressBar.visibility = View.GONE
            categoryAdapter.submitList(categories)
            categoryRecyclerView.scrollToPosition(0)
        }

        // Issued after the observer is registered, so the list produced for this request reaches
        // it.
        viewModel.requestCategories(categoryId, tierLevel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val CATEGORY_ITEM = "CATEGORY_ITEM"
    }
}
