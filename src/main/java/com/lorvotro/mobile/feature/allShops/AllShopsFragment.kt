/*
 * Shows a paged, pull-to-refresh list of shops filtered by search text, location and category, and
 * hands loading to the presenter, which answers through the AllShopsView callbacks. Every filter
 * change ends in onRefresh, which resets the page to 1 and calls loadNextPage. That asks the
 * presenter for the current page, then advances the number, so shopFilter always holds the next
 * page to request. Paginate asks for more through onLoadMore, gated by isLoading and allLoaded,
 * which showLoading, hideLoading and showShops set. Location changes arrive from FilterManager
 * only while resumed, and category changes come back through onActivityResult.
 */
package com.lorvotro.mobile.feature.allShops

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.ButterKnife

import com.bumptech.glide.load.resource.bitmap.n
import com.paginate.Paginate
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.HomeActivity
import com.lorvotro.mobile.activities.LocationActivity
import com.lorvotro.mobile.data.db.model.ShopFilter
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.base.BaseFragment
import com.lorvotro.mobile.feature.category.Category
import com.lorvotro.mobile.feature.category.SelectCategoryActivity
import com.lorvotro.mobile.feature.shop.main.ShopActivity
import com.lorvotro.mobile.items.mv3.FilterItem
import com.lorvotro.mobile.utils.FilterManager
import com.lorvotro.mobile.widgets.SearchBarLayout

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class AllShopsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, Paginate.Callbacks, AllShopsView {

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mPresenter: AllShopsPresenter<AllShopsView, AllShopsInteractor>

    @Inject
    lateinit var filterManager: FilterManager

    /**
     * Set by showShops on the last page and cleared only by onRefresh; Paginate reads it through
     * hasLoadedAllItems.
     */
    private var allLoaded = false
    /**
     * Guards loadNextPage against overlapping requests; showLoading and hideLoading keep it in
     * step with the presenter.
     */
    private var isLoading = false

    private var shopFilter = ShopFilter()
    /**
     * Holds the adapter's click subscriptions until onDestroyView, while resumeDisposables holds
     * the filter subscription only between onResume and onPause.
     */
    private val presenterDisposables = CompositeDisposable()
    private val resumeDisposables = CompositeDisposable()

    /**
     * Each getter looks the view up on every read, so these are usable only while the fragment's
     * view exists.
     */
    private val searchBarLayout: SearchBarLayout get() = findCachedViewById(R.id.searchBarLayout) as SearchBarLayout
    private val categoryTitle: TextView get() = findCachedViewById(R.id.categoryTitle) as TextView
    private val categoryButton: View get() = findCachedViewById(R.id.categoryButton)!!
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findCachedViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
    private val fragmentAllShopsRvShops: RecyclerView get() = findCachedViewById(R.id.fragmentAllShopsRvShops) as RecyclerView
    private val fragmentAllShopsTxtEmptyList: TextView get() = findCachedViewById(R.id.fragmentAllShopsTxtEmptyList) as TextView

    private lateinit var paginate: Paginate

    /**
     * Built once per fragment instance; each event stream the adapter hands over is subscribed
     * here, and only a ShopClickEvent opens ShopActivity.
     */
    private val adapter: AllShopsAdapter by lazy {
        AllShopsAdapter { observable ->
            presenterDisposables.add(observable.subscribe { event ->
                if (event is ShopClickEvent) {
                    context?.let { startActivity(ShopActivity.newInstance(it, event.url(), 0)) }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_all_shops, container, false)
        // Injection must come before attachView, because mPresenter is lateinit and reading it
        // earlier throws.
        Injector.getInstance().component.inject(this)
        setUnbinder(ButterKnife.bind(this, view))
        mPresenter.attachView(this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        searchBarLayout.setDefaultTitle(context?.getString(R.string.search)!!)
        searchBarLayout.setNavigationOnClickListener {
            if (activity is HomeActivity) {
                (activity as HomeActivity).drawer.open()
            }
        }
        searchBarLayout.setOnSubmit {
            shopFilter = shopFilter.copy(searchQuery = it)
            onRefresh()
            true
        }
        searchBarLayout.setOnLocationClick { openLocationPicker() }
        categoryTitle.text = getCategoryTitle()
        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.isRefreshing = true
        fragmentAllShopsRvShops.layoutManager = LinearLayoutManager(mContext)
        fragmentAllShopsRvShops.adapter = adapter
        categoryButton.setOnClickListener { openCategoryPicker() }
        // Starting with isLoading true makes any early onLoadMore a no-op, so the first request
        // comes from onRefresh, normally triggered by the filter subscription in onResume.
        isLoading = true
        // onLoadMore fires once the list scrolls to within 3 items of its end.
        paginate = Paginate.with(fragmentAllShopsRvShops, this)
                .setLoadingTriggerThreshold(3)
                .addLoadingListItem(true)
                .build()
        paginate.setHasMoreDataToLoad(false)
    }

    override fun onResume() {
        super.onResume()
        resumeDisposables.add(filterManager.observeFilter().subscribe { filter ->
            // city is tagged with 1, province with 0
            val newFilter = shopFilter.copy(
                    city = filter.city?.let { n.a(it) }?.copy(type = 1),
                    region = filter.province?.let { n.a(it) }?.copy(type = 0))
            // The second test forces a load when nothing changed but the filter is blank: on a
            // fresh fragment with no location, search or category, newFilter equals the default
            // shopFilter, so without it no first page would ever load.
            if (!newFilter.sameAs(shopFilter) || newFilter.sameAs(ShopFilter())) {
                shopFilter = newFilter
                searchBarLayout.setSelectedLocation(getLocationTitle())
                onRefresh()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // clear keeps the composite usable, so the next onResume can add a new subscription to it.
        resumeDisposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view gets its own Paginate in onActivityCreated; this one lets go of the old list.
        paginate.unbind()
        // Also clear rather than dispose, since the lazy adapter outlives this view and keeps
        // adding click subscriptions here.
        presenterDisposables.clear()
        mPresenter.detachView()
    }

    override fun onRefresh() {
        shopFilter = shopFilter.copy(page = 1)
        allLoaded = false
        // Resetting isLoading lets a refresh go through even while an earlier page is still
        // loading.
        isLoading = false
        loadNextPage()
    }

    override fun onLoadMore() = loadNextPage()

    override fun isLoading() = isLoading

    override fun hasLoadedAllItems() = allLoaded

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code 1 is the location picker, 0 the category picker
        when {
            // shopFilter is not touched here; it changes only when observeFilter delivers the
            // updated filter to the onResume subscription. A null parse result returns without
            // calling super.
            requestCode == 1 && resultCode == Activity.RESULT_OK && data != null -> {
                val filterItem = FilterItem.newFuckedUpInstance(data.getStringExtra("FILTER_ITEM"))
                        ?: return
                val fi = filterManager.filter
                fi.setLocations(filterItem)
                filterManager.filter = fi
            }
            requestCode == 0 && resultCode == Activity.RESULT_OK && data != null -> {
                // A missing extra sets category to null, which shows all categories and loads
                // unfiltered.
                shopFilter = shopFilter.copy(category = data.extras?.getParcelable<Category>("CATEGORY_ITEM")?.let { n.a(it) })
                categoryTitle.text = getCategoryTitle()
                onRefresh()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showShops(info: ShopsInfo) {
        // A nextPage of 0, or a page equal to lastPage, makes hasLoadedAllItems true and stops
        // onLoadMore.
        if (info.page == info.lastPage || info.nextPage == 0)
            allLoaded = true
        // The second argument tells the adapter whether this page is the last one.
        adapter.addShops(info.shops, info.page == info.lastPage)
    }

    override fun showEmptyMessage(message: String?) {
        adapter.clear()
        // A null or empty message keeps the previous text, but the view is still shown.
        if (!TextUtils.isEmpty(message)) fragmentAllShopsTxtEmptyList.text = message
        fragmentAllShopsTxtEmptyList.visibility = View.VISIBLE
    }

    override fun hideEmptyMessage() {
        fragmentAllShopsTxtEmptyList.visibility = View.GONE
    }

    override fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
        isLoading = true
    }

    override fun hideLoading() {
        swipeRefreshLayout?.isRefreshing = false
        isLoading = false
    }

    /**
     * Falls back to the all-categories text both when there is no category and when its title is
     * null.
     */
    private fun getCategoryTitle() = if (shopFilter.hasCategory()) shopFilter.category?.title
            ?: getString(R.string.all_categories) else getString(R.string.all_categories)

    private fun loadNextPage() {
        if (isLoading) return
        mPresenter.loadShops(shopFilter)
        // Example: after onRefresh, page 1 is requested and shopFilter.page becomes 2, so the next
        // onLoadMore requests page 2.
        shopFilter = shopFilter.copy(page = shopFilter.page + 1)
    }

    private fun openLocationPicker() {
        // Request code 1 routes the result to the location branch of onActivityResult; isAdded
        // stops a start while detached.
        if (isAdded) startActivityForResult(LocationActivity.newIntent(context, FilterItem(), 0, true, true, true, true, false), 1)
    }

    /**
     * A city takes precedence over a region; with neither, or a null name, the default location
     * text is used.
     */
    private fun getLocationTitle() = if (shopFilter.hasCity()) shopFilter.city!!.name
            ?: getString(R.string.all_of_iran) else if (shopFilter.hasRegion()) shopFilter.region!!.name
            ?: getString(R.string.all_of_iran) else getString(R.string.all_of_iran)

    /**
     * Request code 0 routes the result to the category branch of onActivityResult.
     */
    private fun openCategoryPicker() = startActivityForResult(Intent(activity, SelectCategoryActivity::class.java), 0)
}
