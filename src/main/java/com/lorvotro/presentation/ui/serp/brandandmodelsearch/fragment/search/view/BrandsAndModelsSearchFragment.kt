/*
 * Hosts the brand-and-model picker: a searchable toolbar, a stack of child pages (brand list, the
 * models of a tapped brand, and a filter page while a query exists), a horizontal strip of chosen
 * items or recent searches, and a bottom button. onCreate builds the view model and subscribes to
 * its LiveData. onCreateView builds the view binding by hand, and onViewStateRestored wires the
 * strip, the buttons and, on a fresh start, seeds the view model from the navigation arguments.
 * Brand rows report back through submitFilterItems and submitItems, and the view model's streams
 * decide which child page sits on top.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonLayoutBinding
import binding.FragmentBrandsAndModelsSearchBinding
import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.domain.entity.brandandmodelsearch.RecentSearchIconObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setPreviousBackStackValue
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.view.BrandsFragment
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.view.BrandsAndModelsFilterFragment
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel
import app.adapter.actions.BrandModelSearchAdapter
import app.adapter.actions.RecentSearchSelectAction
import adapter.BrandsSearchAdapter
import android.widget.EditText
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.view.ModelsFragment
import javax.inject.Inject
import io.reactivex.Observable
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class BrandsAndModelsSearchFragment : SearchableFragment(), ToolbarSearchablePolicy, BrandsSearchAdapter {
    override fun getSearchDelay(): Int = 120
    override fun getLogoVisibility(): Int = View.GONE
    override fun getBackClickListener(): (View) -> Unit = getSearchableBackClickListener()
    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()
    override fun getSearchHintRes(): Int = 2132018357
    /**
     * A typed phrase acts like a tap on the bottom button, but only if it has non-blank text and
     * the button is enabled; "  " trims to empty, so nothing happens.
     */
    override fun getSearchQueryListener(): ((String) -> Unit)? = { phrase ->
            if (phrase.trim().isNotEmpty() && binding!!.extraView.button.isEnabled) {
                binding!!.extraView.button.performClick()
            }
        }
    override fun getSearchBoxVisibility(): Int = View.VISIBLE
    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()
    override fun getLocationVisibility(): Int = View.GONE
    override fun getFilterVisibility(): Int = View.GONE
    override fun getChatVisibility(): Int = View.GONE
    override fun getMenuVisibility(): Int = View.GONE
    override fun getTitleRes(): Int? = null
    override fun getLocationClickListener(): (View) -> Unit = getSearchableLocationClickListener()
    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()
    override fun isSearchVisible(): Boolean = false
    override fun isBackVisible(): Boolean = false

    /**
     * Must be injected before onCreate runs, because onCreate reads it for ViewModelProvider and a
     * lateinit read before assignment throws.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    override fun getScreenName(): String? = "brandsAndModelsSearch"
    private val sourceType = 104
    private val args by navArgs<BrandsAndModelsSearchFragmentArgs>()

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! here assumes the view
     * exists at that moment.
     */
    var binding: FragmentBrandsAndModelsSearchBinding? = null

    /** The searchable toolbar's text field. */
    val searchInput: EditText? get() = view?.findViewById(R.id.searchedEditText)

    lateinit var viewModel: BrandsAndModelsSearchViewModel
    private lateinit var feedbackAdapter: BrandModelSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(BrandsAndModelsSearchViewModel::class.java)

        // Each view holder the adapter reports has its click stream cast to
        // Observable<AdapterItem> and handed to the view model, so taps in the strip are handled
        // there.
        feedbackAdapter = BrandModelSearchAdapter { viewHolder ->
            @Suppress("UNCHECKED_CAST")
            viewModel.observeClicks(viewHolder.observeClicks() as Observable<AdapterItem>)
        }

        // The view model receives allTextChanges to drive its search.
        viewModel.observeSearchQuery(allTextChanges)
        // Every brands emission puts a fresh BrandsFragment in place, then stacks the filter page
        // on top if a query is active.
        observeLiveData(viewModel.brands, this) {
            replaceChildFragment(BrandsFragment().apply { arguments = Bundle() }, false)
            // A null hasQuery counts as no query here.
            if (viewModel.hasQuery.value == true) {
                replaceChildFragment(BrandsAndModelsFilterFragment(), true)
            }
        }

        // A null selections value becomes an empty map, so the strip is just cleared.
        viewModel.selections.observeLiveData(this) { observeFeedbacks(it.orEmpty()) }
        viewModel.recentSearches.observeLiveData(this) { observeRecentSearch(it) }
        viewModel.feedbackBarHidden.observeLiveData(this) { observeFeedbackBar(it) }
        viewModel.pendingRecentSearch.observeLiveData(this) { observeActions(it) }

        viewModel.hasQuery.observeLiveData(this) { showOrHideFilter(it) }
        // it!! throws if applyEnabled ever emits null.
        observeLiveData(viewModel.applyEnabled, this) {
            binding!!.extraView.button.isEnabled = it!!
        }
        // The view model's errorCode is set from the navigation argument from.
        viewModel.errorCode.value = args.from
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558716, container, false)
        // Id of the view that could not be found, reported when binding fails
        var missingId = 2131363155
        val buttonView = ViewBindings.findChildViewById<View>(view, 2131363155)
        if (buttonView != null) {
            // A missing inner button fails at once with its own id, unlike the other lookups,
            // which fall through to the shared throw.
            val button = ViewBindings.findChildViewById<MaterialButton>(buttonView, 2131362546)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + buttonView.resources.getResourceName(2131362546)
                )
            val buttonBinding = ButtonLayoutBinding(buttonView as ConstraintLayout, button, 2)
            missingId = 2131363156
            val contentView = ViewBindings.findChildViewById<View>(view, 2131363156)
            if (contentView != null) {
                missingId = 2131363157
                val detailView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363157)
                if (detailView != null) {
                    missingId = 2131363161
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363161)
                    if (frameLayout != null) {
                        missingId = 2131364239
                        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131364239)
                        if (toolbarView != null) {
                            // The inflated root must be a LinearLayout for this cast to succeed.
                            val root = view as LinearLayout
                            binding = FragmentBrandsAndModelsSearchBinding(
                                root,
                                buttonBinding,
                                contentView,
                                detailView,
                                frameLayout,
                                toolbarView
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; later binding!!
        // calls before the next onCreateView would throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Throws if the toolbar's search field is not in the view when the fragment resumes.
        val toolbar = searchInput!!
        // Each resume gives the search field focus and opens the keyboard.
        toolbar.requestFocus()
        toolbar.showKeyboard()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The toolbar's action button and the bottom button share one listener class, told apart
        // by the 0 and 1 passed in.
        view?.findViewById<View>(R.id.actionButton)?.setOnClickListener(BrandsAndModelsSearchClickListener(this, 0))
        searchInput!!.apply {
            // Clears any text restored into the field; on a fresh start the query from the
            // arguments is added back below.
            setText("")
            requestFocus()
        }
        binding!!.detailView.apply {
            // Horizontal with reverseLayout true, so items are laid out from the end edge;
            // together with the scroll in observeFeedbacks, the newest entry stays in view.
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                true
            )
            adapter = feedbackAdapter
            this.addScrollListener(this)
        }
        binding!!.extraView.button.apply {
            // sourceType is 104, so this check fails and the label comes from leave_search_screen.
            text = if (sourceType == 102)
                getString(R.string.post_ad)
            else
                getString(R.string.leave_search_screen)
            setOnClickListener(BrandsAndModelsSearchClickListener(this@BrandsAndModelsSearchFragment, 1))
        }

        // Seeds the view model from the arguments only on a first start; after a restore the view
        // model keeps its own values.
        if (savedInstanceState == null && arguments != null) {
            viewModel.selectedBrandsAndModels.value = args.selections
            viewModel.categoryId.value = args.id

            // append adds to the field that was just emptied, so it ends up holding exactly the
            // passed query.
            searchInput!!.append(
                args.selections.searchQuery
            )
            viewModel.searchQuery.value = args.selections.searchQuery
        }
    }

    /** The brands page got its list: it is shown in that page's adapter. */
    override fun submitFilterItems(items: List<DomainObject>) {
        (childFragmentManager.fragments.firstOrNull { it is BrandsFragment } as? BrandsFragment)
            ?.brandsAdapter?.setItems(items)
    }

    /** A brand row was tapped: its models are shown on top of the brand list. */
    override fun submitItems(item: DomainObject) {
        // Only BrandObject rows open a models page; any other item is ignored.
        if (item is BrandObject) {
            viewModel.selectedBrandId.value = item
            replaceChildFragment(ModelsFragment(), true)
        }
    }

    private fun observeFeedbacks(map: Map<BrandObject, Set<FeedbackObject>>) {
        // Rebuilds the strip from scratch: every feedback set of every brand is appended in the
        // map's iteration order.
        feedbackAdapter.clearItems()
        map.forEach {
            feedbackAdapter.items.addAll(it.value.toMutableList())
            feedbackAdapter.notifyDataSetChanged()
        }
        // Scrolls to the last item, which with the reversed layout is the most recently added one.
        binding!!.detailView.scrollToPosition(feedbackAdapter.items.size - 1)
    }

    private fun observeRecentSearch(list: Set<DomainObject>) {
        val items = arrayListOf<DomainObject>().apply {
            // The recent-search icon item always sits at index 0, ahead of the saved searches, so
            // an empty set still shows one item.
            add(0, RecentSearchIconObject())
            addAll(list)
        }
        feedbackAdapter.setItems(items)
    }

    private fun observeFeedbackBar(visible: Boolean) {
        // A true value hides both the content view and the strip, and a false value shows them.
        if (visible) binding!!.contentView.setGone() else binding!!.contentView.setVisible()
        if (visible) binding!!.detailView.setGone() else binding!!.detailView.setVisible()
    }

    private fun observeActions(item: BaseAction) {
        if (item is RecentSearchSelectAction) {
            // Passes the chosen recent search back to the previous back stack entry under
            // "selectedBrandsAndModels", then closes this screen.
            setPreviousBackStackValue("selectedBrandsAndModels", item.data)
            findNavController().popBackStack()
        }
    }

    private fun showOrHideFilter(shouldBeShown: Boolean) {
        // Looks at the most recently added child fragment; anything that is not a BaseFragment
        // counts as none.
        val currentFragment = childFragmentManager.fragments.lastOrNull() as? BaseFragment

        when {
            shouldBeShown && currentFragment !is BrandsAndModelsFilterFragment -> {
                // Opens the filter page only if some page is already showing, so an empty child
                // stack is left unchanged.
                currentFragment?.let { replaceChildFragment(BrandsAndModelsFilterFragment(), true) }
            }
            !shouldBeShown && currentFragment is BrandsAndModelsFilterFragment -> {
                // A hidden query removes the filter page by popping the child back stack, which
                // shows the page beneath it again.
                childFragmentManager.popBackStack()
            }
        }
    }
}
