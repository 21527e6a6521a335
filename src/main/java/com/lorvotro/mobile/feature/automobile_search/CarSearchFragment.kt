/*
 * Shows a car search screen with three lists: categories for picking brands and models, a
 * horizontal feedback strip built from the same categories, and a horizontal strip of recent
 * searches. The chosen search goes to the presenter and to a listener found among the parent
 * fragment, target fragment, context or activity. A parcelable ConfigModel arrives in the
 * arguments and is read in onCreate, before onViewCreated uses its direction and button title.
 * onResume seeds the presenter's selection and asks for data, which comes back through
 * showCategories and showRecentSearches.
 */
package com.lorvotro.mobile.feature.automobile_search

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.lorvotro.mobile.R
import com.lorvotro.presentation.ui.filter.FilterActivity
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.base.BaseFragment
import com.lorvotro.mobile.log.LoggerFactory
import javax.inject.Inject

class CarSearchFragment : BaseFragment(), CarSearchView {
    @Inject
    lateinit var presenter: CarSearchPresenter

    private lateinit var config: ConfigModel
    /**
     * Set when the feedback strip first comes to rest, so presenter.onFeedbackScrolled runs at
     * most once for this fragment instance.
     */
    private var feedbackScrolled = false
    private var recentSearchScrolled = false
    /**
     * Becomes true after any non-empty query and is never reset, so clearing the text later still
     * reports true to setHasQuery.
     */
    private var hasQuery = false

    private var selectionListener: CarSearchListener? = null

    /**
     * Looked up on each access, so these are usable only while the view exists, between
     * onCreateView and onDestroyView.
     */
    private val categoriesRecyclerView: RecyclerView get() = findCachedViewById(R.id.categoriesRecyclerView) as RecyclerView
    private val feedbackRecyclerView: RecyclerView get() = findCachedViewById(R.id.feedbackRecyclerView) as RecyclerView
    private val recentSearchRecyclerView: RecyclerView get() = findCachedViewById(R.id.recentSearchRecyclerView) as RecyclerView
    private val searchButton: Button get() = findCachedViewById(R.id.searchButton) as Button

    /**
     * Built on first use, which needs an attached context; the function references are the
     * adapter's callbacks into this fragment.
     */
    private val categoriesAdapter by lazy { CarCategoryAdapter(context!!, ::onCarsSelectionChanged, ::showSearchButton, ::handleInteractionWithList) }

    private val feedbackAdapter by lazy { CarSearchFeedbackAdapter(context!!, ::onFeedbackDelete, ::handleInteractionWithList) }

    private val recentSearchAdapter by lazy { RecentSearchAdapter(context!!, ::onRecentSearchClick, ::handleInteractionWithList) }

    /**
     * An empty query does not set hasQuery but is still passed to the categories adapter's filter.
     */
    val queryListener: (String) -> Unit = { query ->
        if (query.isNotEmpty()) {
            hasQuery = true
        }

        categoriesAdapter.filter(query)
    }

    init {
        // Injecting in the constructor means presenter is set before any lifecycle callback
        // touches it.
        Injector.getInstance().getComponent().inject(this)
    }

    companion object {
        private val logger = LoggerFactory.create(CarSearchFragment::class.java)

        @JvmStatic
        fun newInstance(config: ConfigModel): CarSearchFragment {
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putParcelable("arg_config_model", config)
            val fragment = CarSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs on a touch of any of the three lists and from each adapter's interaction callback.
     */
    private fun handleInteractionWithList() {
        androidx.navigation.ScreenUtils.a(context, categoriesRecyclerView)
    }

    /**
     * The categories list is refreshed before the presenter clears history.
     */
    private fun onFeedbackDelete() {
        categoriesAdapter.refresh()
        presenter.clearHistory()
    }

    private fun onCarsSelectionChanged() {
        feedbackAdapter.refresh()
    }

    /**
     * Replays a stored search through the same presenter.onSearch path as the button, but passes
     * the stored query text on to the listener instead of a built summary.
     */
    private fun onRecentSearchClick(search: RecentSearchObject) {
        val brands = search.brands
        val models = search.params
        val query = search.query
        presenter.onSearch(query, brands, models)
        presenter.onRecentSearchSelected()
        selectionListener?.onSearchSelected(brands, models, query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults apply: no selected brands or models, no reversed
        // direction and the show_results title.
        config = arguments?.getParcelable<ConfigModel>("arg_config_model")
                ?: ConfigModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_car_search, container, false)
                    .also {
                        // Attached on each inflation and paired with detachView in onDestroyView,
                        // so the presenter never holds a destroyed view.
                        presenter.attachView(this)
                    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty click listener makes the root view take clicks, so they do not reach views
        // beneath this fragment.
        view.setOnClickListener { }

        categoriesRecyclerView.layoutManager = LinearLayoutManager(context)
        categoriesRecyclerView.adapter = categoriesAdapter
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles item
        // clicks.
        categoriesRecyclerView.setOnTouchListener { _, _ ->
            handleInteractionWithList()
            false
        }

        // Each horizontal list gets its own layout manager, since one LayoutManager cannot serve
        // two RecyclerViews; reverseDirection lays items out from the end.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, config.reverseDirection)

        feedbackRecyclerView.layoutManager = layoutManager
        feedbackRecyclerView.adapter = feedbackAdapter
        feedbackRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // IDLE arrives whenever a scroll settles, so the flag is what limits the report to
                // the first one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !feedbackScrolled) {
                    presenter.onFeedbackScrolled()
                    feedbackScrolled = true
                }
            }
        })
        feedbackRecyclerView.setOnTouchListener { _, _ ->
            handleInteractionWithList()
            false
        }

        val recentSearchLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, config.reverseDirection)

        recentSearchRecyclerView.layoutManager = recentSearchLayoutManager
        recentSearchRecyclerView.adapter = recentSearchAdapter
        recentSearchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recentSearchScrolled) {
                    presenter.onRecentSearchScrolled()
                    recentSearchScrolled = true
                }
            }
        })
        recentSearchRecyclerView.setOnTouchListener { _, _ ->
            handleInteractionWithList()
            false
        }

        // Stays disabled until the categories adapter calls showSearchButton(true).
        searchButton.isEnabled = false
        searchButton.text = context?.getString(config.actionTitleResId)

        searchButton.setOnClickListener {
            val brands = categoriesAdapter.selectedBrands
            val models = categoriesAdapter.selectedModels
            val title = categoriesAdapter.selectedTitle
            val subtitle = categoriesAdapter.selectedSubtitle
            val summary = com.bumptech.glide.load.resource.bitmap.n.a(context!!, brands, models, title, subtitle)
            // Counts every selected model across brands; for example, lists of sizes 2 and 1 give
            // 3.
            val modelCount = models.map { it.value.size }.sum()
            presenter.onSearch(summary, brands, models)
            // The source is "Filter" when the host context is a FilterActivity and "Search"
            // otherwise.
            presenter.setSource(resolveSource())
            presenter.setHasQuery(hasQuery)
            presenter.setBrandCount(brands.size)
            presenter.setModelCount(modelCount)
            selectionListener?.onSearchSelected(brands, models, summary)
        }

        // Reports the source each time the view is created, not only on a search.
        presenter.onSourceChanged(resolveSource())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context!!)

        // The first candidate that implements CarSearchListener wins, checked in this order; if
        // none does, the listener stays null and selection callbacks are skipped.
        selectionListener = arrayOf(parentFragment, targetFragment, context, activity)
                .firstOrNull { it is CarSearchListener } as CarSearchListener?
    }

    override fun onDetach() {
        super.onDetach()
        selectionListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the configured selection is reapplied and data reloaded each
        // time the fragment returns to the foreground.
        presenter.setSelection(config.selectedBrands, config.selectedModels)
        presenter.loadInitialData()
    }

    /**
     * Both branches set isEnabled the same way; only the background colour differs.
     */
    private fun showSearchButton(enabled: Boolean) {
        if (enabled) {
            searchButton.isEnabled = enabled
            searchButton.setBackgroundColor(ContextCompat.getColor(context!!, R.color.b500))
        } else {
            searchButton.isEnabled = enabled
            searchButton.setBackgroundColor(ContextCompat.getColor(context!!, R.color.n300))
        }
    }

    /**
     * Both adapters receive the same list, and both must be refreshed to show it.
     */
    override fun showCategories(categories: List<PositionClickListener>) {
        feedbackAdapter.items = categories
        categoriesAdapter.items = categories

        feedbackAdapter.refresh()
        categoriesAdapter.refresh()
    }

    override fun showRecentSearches(recentSearches: List<RecentSearchObject>) {
        recentSearchAdapter.items = recentSearches
        recentSearchAdapter.notifyDataSetChanged()
    }

    private fun resolveSource(): String {
        return if (context is FilterActivity) "Filter" else "Search"
    }

    data class ConfigModel @JvmOverloads constructor(
            val selectedBrands: List<Long> = listOf(),
            val selectedModels: List<Long> = listOf(),
            val reverseDirection: Boolean = false,
            @StringRes val actionTitleResId: Int = R.string.show_results
    ) : Parcelable {
        /**
         * Reads must follow the order in writeToParcel: brands, models, direction as an int where
         * 1 means true, then the title resource id.
         */
        constructor(source: Parcel) : this(
                ArrayList<Long>().apply { source.readList(this, Long::class.java.classLoader) },
                ArrayList<Long>().apply { source.readList(this, Long::class.java.classLoader) },
                1 == source.readInt(),
                source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeList(selectedBrands)
            dest.writeList(selectedModels)
            // The boolean is written as an int, and the reading constructor treats only 1 as true.
            dest.writeInt(if (reverseDirection) 1 else 0)
            dest.writeInt(actionTitleResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfigModel> = object : Parcelable.Creator<ConfigModel> {
                override fun createFromParcel(source: Parcel): ConfigModel = ConfigModel(source)
                // Parcelable's creator must be a static CREATOR field, which @JvmField on the
                // companion provides.
                override fun newArray(size: Int): Array<ConfigModel?> = arrayOfNulls(size)
            }
        }
    }
}
