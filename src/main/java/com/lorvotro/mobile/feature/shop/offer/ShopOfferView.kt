/*
 * Shows one shop's offers in a grid with a search box and pull-to-refresh, and hands all loading
 * to a presenter. The presenter pushes results back through replaceOffers, for a fresh list, or
 * appendOffers, for the next page. onCreateView injects the presenter, binds the views, wires the
 * adapter and attaches the view. onActivityCreated then reads the ShopInfo and starts the first
 * load. Every load request sends the shop id and the current search text, and onDestroyView
 * detaches the presenter.
 */
package com.lorvotro.mobile.feature.shop.offer

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatAutoCompleteTextView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.navigation.ScreenUtils

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.feature.base.BaseFragment
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.policy.ShopOfferDetailsPolicy
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.feature.shop.main.ShopActivity

class ShopOfferView : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, ShopOfferViewContract {
    lateinit var mContext: Context
    /**
     * Set in onActivityCreated, so any path that reads mShopInfo.id before then throws an
     * uninitialized-property exception.
     */
    lateinit var mShopInfo: ShopInfo
    internal lateinit var mPresenter: OfferPresenter<ShopOfferViewContract, com.bumptech.glide.manager.ShopInteractor>

    @BindView(R.id.fragment_shop_listings)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.search_layout)
    lateinit var searchLayout: RelativeLayout

    @BindView(R.id.search_text)
    lateinit var autoCompleteSearch: AppCompatAutoCompleteTextView

    lateinit var mAdapter: OfferAdapter

    override fun getHostActivity() {
        TODO("not implemented")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both !! throw if the fragment was created without the bundle that start builds under the
        // "object" key.
        mShopInfo = arguments!!.getParcelable<ShopInfo>("object")!!
        mPresenter.loadOffers(mShopInfo.id, autoCompleteSearch.text.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shop_offer, container, false)
        // Injection must come before attachView, because mPresenter is a lateinit filled only by
        // inject.
        Injector.getInstance().shopComponent().inject(this)
        val unbinder = ButterKnife.bind(this, view)
        setUnbinder(unbinder)
        mPresenter.attachView(this)
        swipeRefreshLayout.setOnRefreshListener(this)
        val layoutManager = GridLayoutManager(context, ScreenUtils.a(context), GridLayoutManager.VERTICAL, false)
        // The lookup reads mAdapter, which is assigned a few lines later; it works because spans
        // are asked for only when layout runs, after the adapter is set.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return mAdapter.getSpanSize(position)
            }
        }
        // The first lambda forwards each holder's observe() stream to the presenter; the trailing
        // lambda asks for the next page with the current search text.
        mAdapter = OfferAdapter(ScreenUtils.a(context), { holder -> mPresenter.observeHolder(holder.observe()) }) { mPresenter.loadMoreOffers(mShopInfo.id, autoCompleteSearch.text.toString()) }
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setHasFixedSize(false)
        mRecyclerView.adapter = mAdapter
        // Any editor action, not only the search key, triggers a search; returning true marks the
        // event as handled.
        autoCompleteSearch.setOnEditorActionListener { view1, i, keyEvent ->
            onSearchClicked()
            true
        }

        return view
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from calling back into views
        // that are being unbound.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun onRefresh() {
        mPresenter.loadOffers(mShopInfo.id, autoCompleteSearch.text.toString())
    }

    override fun replaceOffers(offers: List<BaseRecyclerData>) {
        // The list is cleared, refilled from index 0 and fully rebound, so no earlier page
        // survives a new search or refresh.
        mAdapter.removeAll()
        mAdapter.addAll(0, offers)
        mAdapter.notifyDataSetChanged()
    }

    override fun appendOffers(offers: List<BaseRecyclerData>) {
        mAdapter.addAll(offers)
        mAdapter.notifyDataSetChanged()
    }

    @OnClick(R.id.search_button)
    fun onSearchClicked() {
        mPresenter.loadOffers(mShopInfo.id, autoCompleteSearch.text.toString())
    }

    @OnClick(R.id.clear_button)
    fun onClearClicked() {
        // Clearing the field first makes the reload run with an empty query.
        autoCompleteSearch.setText(null)
        mPresenter.loadOffers(mShopInfo.id, autoCompleteSearch.text.toString())
    }

    override fun showLoading() {
        // The checks set isRefreshing only when the state actually changes.
        if (!swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false
    }

    override fun openOfferDetails(data: SerpOfferItemData, position: Int) {
        // The cast assumes every adapter item with layout item_offer is a SerpOfferItemData. The
        // whole loaded list is passed to the details screen along with the tapped position.
        val offers = mAdapter.find(R.layout.item_offer).map { (it as SerpOfferItemData).offer }
        OfferDetailsBuilder(this@ShopOfferView)
                .setPolicy(ShopOfferDetailsPolicy())
                .setShopId(mShopInfo.id)
                .setPosition(position)
                .setSearchQuery(autoCompleteSearch.text.toString())
                .setOffers(offers)
                .setListingId(data.offer.listingID.toLong())
                .open()
    }

    override fun hideSearch() {
        // The box hides only while the query is empty, so an active filter stays visible and can
        // still be cleared.
        if (TextUtils.isEmpty(autoCompleteSearch.text))
            searchLayout.visibility = View.GONE
    }

    override fun showSearch() {
        searchLayout.visibility = View.VISIBLE
    }

    companion object {
        fun start(shopInfo: ShopInfo, shopActivity: ShopActivity): ShopOfferView {
            val fragment = ShopOfferView()
            val bundle = Bundle()
            bundle.putParcelable("object", shopInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
