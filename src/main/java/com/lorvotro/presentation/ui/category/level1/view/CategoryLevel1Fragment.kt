/*
 * Shows the first level of a category picker and, depending on the from code, sends each choice
 * deeper, on to SerpFragment, or back to the screen that asked for it. Item click streams from
 * CategoryAdapter and TopFilterSpinnerAdapter are handed to CategoryLevel1ViewModel, whose clicks
 * LiveData then drives observeActions. Its categories, searchResults and noResults streams fill
 * the lists. The view model and observers are set up in onCreate, the binding in onCreateView, and
 * the list is attached and loaded in onViewStateRestored, so that order has to hold. A chosen
 * category goes back through a back stack value keyed by from, and then this screen is popped.
 */
package com.lorvotro.presentation.ui.category.level1.view

import com.google.android.material.snackbar.Snackbar
import analytics.event.EventProperty
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.AllCategoryItem as AllCategoryAction
import app.category.adapter.CategoryAdapter
import app.category.adapter.CategoryLevel1Item as CategoryLevel1Action
import com.google.common.reflect.w_2
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setBackStackValueAt
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.ui.category.level1.viewmodel.CategoryLevel1ViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.filter.CategorySuggestionItem as CategorySuggestionAction
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable
import app.topfilter.TopFilterSpinnerAdapter
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class CategoryLevel1Fragment : SearchableFragment(), ToolbarSearchablePolicy {

    lateinit var factory: ViewModelFactory
    lateinit var viewModel: CategoryLevel1ViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var adapter: CategoryAdapter
    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses in onViewStateRestored
     * depend on that window.
     */
    var binding: w_2? = null

    private val navArgs: CategoryLevel1FragmentArgs by navArgs()

    // falls back to the value left on the back stack when no argument was passed
    val from: Int
        get() {
            // -1 is what CategoryLevel1FragmentArgs.fromBundle stores when the bundle has no
            // "from" key. For example, with no key the getter reads the back stack "from", and if
            // that is null too, orZero yields 0, which later picks the default result key.
            return if (navArgs.from != -1) {
                navArgs.from
            } else {
                getPreviousBackStackValue<Int>("from").orZero()
            }
        }

    private fun observeActions(item: BaseAction) {
        when (item.type) {
            ActionType.CATEGORY_LEVEL_1 -> {
                val category = (item as CategoryLevel1Action).data
                analytics.dispatch(EventProperty(category.title, 17))
                // With from 105 a level 1 choice is returned at once; every other code passes from
                // and the category on through the level 2 action.
                if (from == 105) {
                    selectCategory(category)
                } else {
                    navigateIfCurrent(
                        ActionCategoryLevel1FragmentToCategoryLevel2Fragment(
                            from,
                            category
                        ), 2131362695
                    )
                }
            }
            ActionType.CATEGORY_SUGGESTION -> {
                val item = item as CategorySuggestionAction
                var category = item.data.category
                category?.title?.let {
                    analytics.dispatch(EventProperty(it, 17))
                }
                // orFalse treats a null category as having no children, so it reaches the else
                // branch, where the null-safe let does nothing. Only suggestions with children
                // clear the search text; with from 111 or 112 they are returned directly, and
                // otherwise they open level 2.
                if (category?.hasChildren.orFalse()) {
                    clearSearchText()
                    if (from == 111 || from == 112) {
                        category?.let { selectCategory(it) }
                    } else {
                        navigateIfCurrent(
                            ActionCategoryLevel1FragmentToCategoryLevel2Fragment(from, category),
                            2131362695
                        )
                    }
                } else {
                    // get previous level if it is last level
                    if (category?.depth == 3) category = category.parentCategory
                    category?.let { selectCategory(it) }
                }
            }
            ActionType.ALL_CATEGORY -> {
                val data = (item as AllCategoryAction).data
                val title = data.title
                val id = data.id
                analytics.dispatch(EventProperty(title, 17))
                // The "all" entry carries only an id and a title, so a CategoryObject with
                // hasChildren = false is built from them. With from 104 it opens SerpFragment, and
                // otherwise it is returned like any picked category.
                if (from == 104) {
                    val categoryObject = CategoryObject(
                        id,
                        title,
                        hasChildren = false
                    )
                    navigateIfCurrent(
                        ActionCategoryLevel1FragmentToSerpFragment(categoryObject),
                        2131362695
                    )
                } else {
                    val categoryObject = CategoryObject(
                        id,
                        title,
                        hasChildren = false
                    )
                    selectCategory(categoryObject)
                }

            }
            else -> {
            }
        }
    }

    override fun getSearchDelay(): Int {
        return 120
    }

    /**
     * Of the toolbar visibility getters only the search box is VISIBLE, and isBackVisible is true.
     * The listener and action getters below all delegate to the getSearchable helpers of
     * ToolbarSearchablePolicy.
     */
    override fun getFilterVisibility(): Int = View.GONE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getMenuVisibility(): Int = View.GONE

    override fun getTitleRes(): Int? {
        return 2132018166
    }

    override fun isSearchVisible(): Boolean {
        return false
    }

    override fun getSearchQueryListener(): ((String) -> Unit)? {
        return getSearchableSearchQuery()
    }

    override fun getSearchClickListener(): ((View) -> Unit)? {
        return getSearchableClearClickListener()
    }

    override fun getBackClickListener(): (View) -> Unit {
        return getSearchableBackClickListener()
    }

    override fun getLocationClickListener(): (View) -> Unit {
        return getSearchableLocationClickListener()
    }

    override fun getToolbarClickListener(): (View) -> Boolean {
        return getSearchableToolbarClickListener()
    }

    override fun getToMyChatsAction(): () -> Unit {
        return getSearchableToMyChats()
    }

    override fun getMenuIconRes(): Int {
        return 8
    }

    override fun getLogoRes(): Int {
        return 8
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getTextColorRes(): Int {
        return 8
    }

    override fun getBackgroundColorRes(): Int {
        return 8
    }

    override fun isBackVisible(): Boolean {
        return true
    }

    override fun getBackIconRes(): Int {
        return 0
    }

    override fun getSearchHintRes(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MainViewModel comes from the activity's store, so it is shared with the host, while
        // CategoryLevel1ViewModel is scoped to this fragment. factory must be set before this
        // point, because reading an unset lateinit throws.
        mainViewModel =
            ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        viewModel =
            ViewModelProvider(this, factory).get(CategoryLevel1ViewModel::class.java)

        // currentCategoryId receives the from code here, not a category id.
        viewModel.currentCategoryId = from
        // The adapter lives as long as the fragment, not its view, so it is reattached to each new
        // list in onViewStateRestored.
        @Suppress("UNCHECKED_CAST")
        adapter = CategoryAdapter(
            activityContext, from, viewModel.isDarkTheme()
        ) {
            viewModel.observeClicks(it.observeClicks() as Observable<AdapterItem>)
        }
        // These observers are bound to the fragment lifecycle in onCreate, so each one is
        // registered once per fragment instance, not once per view. Both categories and noResults
        // replace the adapter's items, while searchResults go to addCategorySuggestionItems.
        viewModel.clicks.observeLiveData(this, ::observeActions)
        viewModel.errorEvent.observeLiveData(this) { showMessage(it, Snackbar.LENGTH_SHORT) }

        viewModel.categories.observeLiveData(this, {
            adapter.setItems(it)
        })
        viewModel.searchResults.observeLiveData(
            this,
            ::addCategorySuggestionItems
        )

        viewModel.noResults.observeLiveData(this, {
            adapter.setItems(it)
        })

        @Suppress("UNCHECKED_CAST")
        categorySuggestionAdapter = TopFilterSpinnerAdapter(activityContext) {
            viewModel.observeClicks(it.observeClicks() as Observable<AdapterItem>)
        }

        viewModel.observeSearchQuery(allTextChanges)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = w_2.i(inflater, container)
        return binding!!.b as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that no destroyed view is held; the next onCreateView builds a new binding.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The shared view model is told false while this screen is started and true again in
        // onStop, so the state flips back whenever the screen stops.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (binding!!.c_2 as RecyclerView).setupLinearLayout(activityContext)
        (binding!!.c_2 as RecyclerView).adapter = adapter
        // Only a fresh start loads the categories for from; a restore with saved state does not
        // repeat the load.
        if (savedInstanceState == null)
            viewModel.loadCategories(from)
        (binding!!.c_2 as RecyclerView).addScrollListener(view)
    }

    // hands the chosen category back to the screen that opened this one
    fun selectCategory(category: CategoryObject) {
        analytics.dispatch(EventProperty(category.title, 17))
        // Each from code has its own back stack result key, and any other code, including the
        // getter's fallback 0, uses the else key. For example, from 104 writes to 2131363963.
        val resultKey = when (from) {
            100 -> 2131362521
            101 -> 2131363792
            104 -> 2131363963
            105 -> 2131364050
            111 -> 2131364304
            112 -> 2131362675
            else -> 2131363133
        }
        // Overwrites any parent the object had with the category this screen was opened for. That
        // is null when no categoryObject argument was passed, as with newInstance.
        category.parentCategory = navArgs.categoryObject
        // The value is written before the pop so the entry under resultKey can read it under
        // "categoryObject" afterwards.
        setBackStackValueAt(resultKey, "categoryObject", category)
        // inclusive true also removes the destination with this id, the same id that
        // navigateIfCurrent is given above.
        findNavController().popBackStack(2131362695, true)
    }

    companion object {
        /** The first level for a host that asks for a category from the given source. */
        fun newInstance(from: Int) = CategoryLevel1Fragment().apply { arguments = bundleOf("from" to from) }
    }
}
