/*
 * Shows a searchable list of second-level categories under a parent category and routes each pick
 * forward to level 3, to a results screen, or back to an earlier screen with the chosen category.
 * onCreate creates the view models and adapter and subscribes to errors, categories, suggestions
 * and selections. onViewStateRestored works out the parent and root category from the previous
 * back stack entry or the nav args, binds the list and starts loading. The categories observer
 * reads the parent and root fields set there, filters the loaded list and puts an "all" entry for
 * the parent in front. The source value decides where a pick leads and whether onStop shows the
 * main screen again.
 */
package com.lorvotro.presentation.ui.category.level2.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.topfilter.TopFilterSpinnerAdapter
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import com.lorvotro.core.common.general.extension.isNullOrZero
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ActionType
import app.filter.CategorySuggestionItem as CategorySuggestionAction
import com.lorvotro.presentation.adapter.AdapterItem
import io.reactivex.Observable
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setBackStackValueAt
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getSearchableBackClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableClearClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableLocationClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSearchableSearchQuery
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToMyChats
import com.lorvotro.presentation.common.toolbar.policy.getSearchableToolbarClickListener
import com.lorvotro.presentation.common.toolbar.searchable.fragment.SearchableFragment
import com.lorvotro.presentation.databinding.FragmentCategoryLevel2ListBinding
import category.CategoryAdapter
import category.CategoryItem2 as CategoryLevel2Action
import com.lorvotro.presentation.ui.category.level2.viewmodel.CategoryLevel2ViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty

class CategoryLevel2Fragment : SearchableFragment(), ToolbarSearchablePolicy {

    /**
     * Injected before onCreate, which uses it to build both view models.
     */
    @Inject
    lateinit var factory: ViewModelFactory2

    private lateinit var viewModel: CategoryLevel2ViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var adapter: CategoryAdapter
    private val navArgs: CategoryLevel2FragmentArgs by navArgs()
    /**
     * Recomputed on each read: the "from" nav arg unless it is -1, otherwise the previous back
     * stack's "from" value, or 0 when that is missing. For example, from = -1 with a stored 111
     * gives 111.
     */
    private val source get() = if (navArgs.from != -1) navArgs.from else getPreviousBackStackValue<Int>("from").orZero()
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! below depends on
     * that.
     */
    private var binding: FragmentCategoryLevel2ListBinding? = null
    /**
     * Parent for this level, taken from the previous back stack entry first and the nav args
     * second. It is reassigned on each view state restore.
     */
    private var categoryObject: CategoryObject? = null
    /**
     * Built only when the previous entry holds both a root id and a root name. When set, it takes
     * precedence over categoryObject as the parent.
     */
    private var rootCategoryObject: CategoryObject? = null

    override fun getSearchDelay(): Int = 120

    override fun getFilterVisibility(): Int = View.GONE

    override fun getLogoVisibility(): Int = View.GONE

    override fun getLocationVisibility(): Int = View.GONE

    override fun getChatVisibility(): Int = View.GONE

    override fun getSearchBoxVisibility(): Int = View.VISIBLE

    override fun getMenuVisibility(): Int = View.GONE

    override fun getLogoRes(): Int = 8

    override fun getMenuIconRes(): Int = 8

    override fun getBackIconRes(): Int = 0

    override fun getTitleRes(): Int? = R.string.category_level_two_title

    override fun getToolbarClickListener(): (View) -> Boolean = getSearchableToolbarClickListener()

    override fun getSearchQueryListener(): ((String) -> Unit)? = getSearchableSearchQuery()

    override fun getBackgroundColorRes(): Int = 0

    override fun getTextColorRes(): Int = 8

    override fun getLocationClickListener(): (View) -> Unit = getSearchableLocationClickListener()

    override fun getBackClickListener(): (View) -> Unit = getSearchableBackClickListener()

    override fun getToMyChatsAction(): (() -> Unit)? = getSearchableToMyChats()

    override fun getSearchClickListener(): ((View) -> Unit)? = getSearchableClearClickListener()

    override fun isSearchVisible(): Boolean = false

    override fun getScreenName(): String? = null

    override fun isBackVisible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list view model is scoped to this fragment. The main view model is scoped to the
        // activity, so its visibility flag is shared with other screens.
        viewModel = ViewModelProvider(this, factory).get(CategoryLevel2ViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
        // Each view holder's click stream is cast and handed to the view model, which is where
        // selections come from.
        @Suppress("UNCHECKED_CAST")
        adapter = CategoryAdapter(source, viewModel.isDarkTheme(), { holder -> viewModel.observeClicks(holder.observeClicks() as Observable<AdapterItem>) })
        // The view model receives the same source value that the adapter gets.
        viewModel.categoryLevel = source

        observeLiveData(viewModel.errorEvent, this) {
            showMessage(it, Snackbar.LENGTH_SHORT)
        }

        observeLiveData(viewModel.categories, this) {
            var list = it
            // A nonzero "categoryId" keeps only the category with that id. For example, ids [3, 5,
            // 7] with categoryId 5 give [5]. Otherwise, any non-null "rootCategoryId", zero
            // included, empties the list, so only the "all" entry can remain.
            if (!getPreviousBackStackValue<Long>("categoryId").isNullOrZero()) {
                list = list.filter { category ->
                    category.id == getPreviousBackStackValue<Long>("categoryId")
                }
            } else if (getPreviousBackStackValue<Long>("rootCategoryId") != null) {
                list = emptyList()
            }

            val parentCategory = rootCategoryObject ?: categoryObject
            // Copies the parent's id, title and children flag. It stays null when there is no
            // parent or the parent has no title, and then no entry is added.
            val allCategory = parentCategory?.run {
                title?.let {
                    CategoryObject(
                        id = id,
                        title = it,
                        hasChildren = hasChildren
                    )
                }
            }
            val newList = list.toMutableList()
            // The parent shows up first as an "all" entry, except in mode 101 where it shows only when it has no children to list
            if (parentCategory != null && (adapter.mode != 101 || list.isEmpty()) && allCategory != null)
                newList.add(0, allCategory)
            adapter.setItems(newList)
        }

        observeLiveData(viewModel.suggestions, this) { addCategorySuggestionItems(it) }

        // Item types other than the two below are ignored.
        observeLiveData(viewModel.selectedItem, this) { item ->
            when (item.type) {
                ActionType.CATEGORY_LEVEL_2 -> {
                    with(item as CategoryLevel2Action) {
                        data.run {
                            // Writes the current parent into the clicked category before that
                            // category is passed to level 3.
                            parentCategory = getPreviousBackStackValue<CategoryObject>("categoryObject")
                                    ?: navArgs.categoryObject
                            val action =
                                CategoryLevel2ToCategoryLevel3Directions(
                                    source,
                                    this
                                )
                            // Navigation is guarded by this fragment's destination id.
                            navigateIfCurrent(
                                action,
                                R.id.categoryLevel2Fragment
                            )
                        }
                    }
                }
                ActionType.CATEGORY_SUGGESTION -> {
                    with((item as CategorySuggestionAction).data) {
                        // A suggestion with children clears the search and opens level 3 on the
                        // suggestion. A leaf is handled as the pick. A
                        // null category does nothing.
                        if (category?.hasChildren.orFalse()) {
                            clearSearchText()
                            val action =
                                CategoryLevel2ToCategoryLevel3Directions(
                                    source,
                                    category
                                )
                            navigateIfCurrent(
                                action,
                                R.id.categoryLevel2Fragment
                            )
                        } else {
                            category?.let(::openCategory)
                        }
                    }
                }
                else -> Unit
            }
        }

        // A category picked by the view model is routed the same way as a leaf suggestion.
        observeLiveData(viewModel.selectedCategory, this) { category -> openCategory(category) }

        // Suggestion clicks go through the same observeClicks path as the list, and come back as
        // CATEGORY_SUGGESTION items.
        @Suppress("UNCHECKED_CAST")
        categorySuggestionAdapter = TopFilterSpinnerAdapter(activityContext, { holder -> viewModel.observeClicks(holder.observeClicks() as Observable<AdapterItem>) })
        // Text changes from the search box are handed to the view model, which produces the
        // suggestions.
        viewModel.observeSearchQuery(allTextChanges)
    }

    /**
     * Sources 100 and 104 go forward to a results screen with the category. Every other source,
     * for example 111, returns the category through the back stack.
     */
    private fun openCategory(category: CategoryObject) {
        when {
            source == 100 -> {
                val action =
                    CategoryLevel2ToSerpFromHomeDirections(
                        category
                    )
                navigateIfCurrent(action, R.id.categoryLevel2Fragment)
            }
            source == 104 -> {
                val action =
                    CategoryLevel2ToSerpFromSerpDirections(
                        category
                    )
                navigateIfCurrent(action, R.id.categoryLevel2Fragment)
            }
            else -> navigateBackWithCategory(category = category)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryLevel2ListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held until the fragment
        // itself is gone.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The main view model is hidden while this screen is started, and onStop reverses that.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        // For sources 111 and 112 it stays hidden after stop.
        when(source) {
            111, 112 -> {
                // stays hidden for these sources
            }
            else -> mainViewModel.setVisible(true)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs on every restore, so a value left on the back stack replaces the nav arg each time.
        categoryObject = getPreviousBackStackValue<CategoryObject>("categoryObject")
                ?: navArgs.categoryObject
        // Needs a nonzero id and a non-empty name. The built root is always marked as having no
        // children.
        rootCategoryObject = if (!getPreviousBackStackValue<Long>("rootCategoryId").isNullOrZero() &&
            getPreviousBackStackValue<String>("rootCategoryName").isNotNullOrEmpty()
        )
            getPreviousBackStackValue<String>("rootCategoryName").run {
                CategoryObject(
                    id = getPreviousBackStackValue<Long>("rootCategoryId").orZero(),
                    title = this.orEmpty(),
                    hasChildren = false
                )
            }
        else
            null
        binding!!.fragmentCategoryRecyclerView.setupLinearLayout(activityContext)
        // For sources 111 and 112 with a nonzero root id, the filter layout is hidden.
        if (source == 111 || source == 112) {
            if (!getPreviousBackStackValue<Long>("rootCategoryId").isNullOrZero())
                binding!!.filterLayout.filterContent.root.setGone()
        }
        binding!!.fragmentCategoryRecyclerView.run {
            adapter = this@CategoryLevel2Fragment.adapter
            // Load on first creation or when the view model has no data yet. Otherwise the view
            // model's already-loaded data is reused. The root id takes precedence over the category id.
            if (savedInstanceState == null || viewModel.categories.value == null) {
                viewModel.loadCategories(categoryId = getPreviousBackStackValue<Long>("rootCategoryId") ?: categoryObject?.id)
            }
            // Called on each view state restore, after the adapter is attached.
            addScrollListener(view)
        }
    }

    /**
     * Chooses the back stack destination id from the source and stores the category under
     * "categoryObject" there. It then pops this screen off.
     */
    private fun navigateBackWithCategory(category: CategoryObject) {
        // Back stack entry that receives the selected category, by source
        val action = when(source) {
            101 -> 2131363792
            1008 -> 2131364050
            111 -> 2131364304
            112 -> 2131362675
            else -> 2131363133
        }
        // Root takes precedence over the regular parent, the same rule the "all" entry follows.
        category.parentCategory = rootCategoryObject ?: categoryObject
        setBackStackValueAt(action, "categoryObject", category)
        // Without a nonzero "categoryId", the stack is popped up to and including a fixed
        // destination. Otherwise only this fragment is popped.
        if (getPreviousBackStackValue<Long>("categoryId").isNullOrZero()) {
            findNavController().popBackStack(
                2131362695,
                true
            )
        } else {
            findNavController().popBackStack(R.id.categoryLevel2Fragment, true)
        }
    }

    companion object {
        /** The second level under the category, for a host asking from the given source. */
        fun create(from: Int, categoryObject: CategoryObject) = CategoryLevel2Fragment().apply {
            // The keys match the "from" and "categoryObject" args that navArgs reads.
            arguments = bundleOf("from" to from, "categoryObject" to categoryObject)
        }
    }
}
