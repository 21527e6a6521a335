/*
 * Shows one shop's page. onCreate injects dependencies, attaches itself to the presenter and asks
 * it to load the shop whose id came in the intent; showShopInfo, called through ShopView, then
 * fills the header, sets up the tab pager and selects the start tab. While the app bar scrolls,
 * onOffsetChanged tints the back arrow and share icon dark when fully collapsed and light when
 * fully expanded, using the menu that onPrepareOptionsMenu saved. mShopInfo is set only by
 * showShopInfo, so getShopInfo and shareShop need it to have run first.
 */
package com.lorvotro.mobile.feature.shop.main

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.support.v4.content.ContextCompat
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.R
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.base.BaseActivity
import com.lorvotro.mobile.utils.ApiUtils
import com.lorvotro.mobile.utils.BrowserUtils

import javax.inject.Inject


class ShopActivity : BaseActivity(),
        AppBarLayout.OnOffsetChangedListener,
        ShopView {

    /**
     * Being lateinit, reading it before showShopInfo has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mShopInfo: ShopInfo

    @Inject
    lateinit var mPresenter: ShopPresenter<ShopView, PositionClickListener>
    @Inject
    lateinit var mResources: Resources
    @Inject
    lateinit var mApiUtils: ApiUtils
    @Inject
    lateinit var mContext: Context

    /**
     * Stays null until onPrepareOptionsMenu runs, so earlier offset callbacks skip the share icon
     * through the safe calls.
     */
    private var menu: Menu? = null
    /**
     * Scroll distance used as the 100 percent mark in onOffsetChanged; 0 means not yet known.
     */
    private var scrollRange = 0
    private val collapsePercent = 90
    private var expanded = true

    // The views its _ViewBinding fills.
    @JvmField var mImvProfile: ImageView? = null
    @JvmField var mImvCover: ImageView? = null
    @JvmField var mTab: TabLayout? = null
    @JvmField var mPager: ViewPager? = null
    @JvmField var mAppBar: AppBarLayout? = null
    @JvmField var mShopTitle: TextView? = null
    @JvmField var mShopDetail: TextView? = null
    @JvmField var mShopPrimaryPhone: TextView? = null
    @JvmField var mToolbar: Toolbar? = null

    /**
     * Each of these getters looks the view up again on every access, and the !! throws if the id
     * is not in the current layout, so they only work after setContentView.
     */
    private val activity_shop_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.activity_shop_toolbar)!!
    private val activity_shop_appbar: AppBarLayout get() = findViewById<AppBarLayout>(R.id.activity_shop_appbar)!!
    private val activity_shop_vwp: ViewPager get() = findViewById<ViewPager>(R.id.activity_shop_vwp)!!
    private val activity_shop_tab: TabLayout get() = findViewById<TabLayout>(R.id.activity_shop_tab)!!
    private val activity_shop_txtTitle: TextView get() = findViewById<TextView>(R.id.activity_shop_txtTitle)!!
    private val activity_shop_txtDetail: TextView get() = findViewById<TextView>(R.id.activity_shop_txtDetail)!!
    private val activity_shop_txtPrimaryPhone: TextView get() = findViewById<TextView>(R.id.activity_shop_txtPrimaryPhone)!!
    private val activity_shop_imvLogo: ImageView get() = findViewById<ImageView>(R.id.activity_shop_imvLogo)!!
    private val activity_shop_imvCover: ImageView get() = findViewById<ImageView>(R.id.activity_shop_imvCover)!!

    companion object Companion {
        /**
         * Every event goes to Analytics under the "Shop" category.
         */
        private fun logEvent(action: String, value: String?) {
            Analytics.track("Shop", action, value)
        }

        /** The page of the shop [shopId], opened on tab [startTab] (counted from the end). */
        @JvmStatic
        fun newIntent(context: Context, shopId: Long, startTab: Int): Intent =
                Intent(context, ShopActivity::class.java)
                        .putExtra("shop_id", shopId)
                        .putExtra("start_tab", startTab)

        @JvmStatic
        fun createIntent(context: Context, shopId: Long, startTab: Int): Intent = newIntent(context, shopId, startTab)

        /**
         * The page of a shop row of the all-shops list, which addresses its shop by the shop's id
         * as text; an address that is no id opens no shop (id 0, as a missing id does).
         */
        @JvmStatic
        fun newInstance(context: Context, url: String, startTab: Int): Intent =
                newIntent(context, url.toLongOrNull() ?: 0, startTab)
    }

    fun getShopInfo(): ShopInfo {
        return mShopInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shop)

        // Injection has to come before the first use of mPresenter, mResources, mApiUtils or
        // mContext.
        Injector.getInstance().getComponent().inject(this)

        setSupportActionBar(activity_shop_toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Attaching before loadShop means the presenter already has a view when it starts loading.
        mPresenter.attachView(this)

        // A missing extra gives shop id 0.
        val shopId = intent.getLongExtra("shop_id", 0)

        activity_shop_appbar.addOnOffsetChangedListener(this)

        val appBarLayout = activity_shop_appbar
        scrollRange = appBarLayout.totalScrollRange

        mPresenter.loadShop(shopId)

    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    /**
     * The offset is 0 when the bar is fully expanded and minus the total scroll range when it is
     * fully collapsed. Positions in between leave the last tint in place. mutate() gives each
     * drawable its own state, so the colour filter does not spread to other users of the same
     * icon.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (Math.abs(offset) == appBarLayout.totalScrollRange) {
            val shareMenu = menu?.findItem(R.id.action_share)
            val icon = shareMenu?.icon
            icon?.mutate()?.setColorFilter(ContextCompat.getColor(mContext, R.color.n900), PorterDuff.Mode.SRC_ATOP)
            val backArrowIcon = activity_shop_toolbar.navigationIcon!!.mutate()
            backArrowIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.n900), PorterDuff.Mode.SRC_ATOP)
        } else if (offset == 0) {  // when expanded
            val shareMenu = menu?.findItem(R.id.action_share)
            val icon = shareMenu?.icon
            icon?.mutate()?.setColorFilter(ContextCompat.getColor(mContext, R.color.n100), PorterDuff.Mode.SRC_ATOP)
            val backArrowIcon = activity_shop_toolbar.navigationIcon!!.mutate()
            backArrowIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.n100), PorterDuff.Mode.SRC_ATOP)
        }

        // If onCreate read 0, the range is taken again from the layout that reports this offset.
        if (scrollRange == 0)
            scrollRange = appBarLayout.totalScrollRange
        // With scrollRange 200, an offset of -190 gives 95 percent and clears expanded; a later
        // offset of -80 gives 40 percent and sets it again.
        val currentScrollPercentage = Math.abs(offset) * 100 / scrollRange
        if (currentScrollPercentage >= collapsePercent && expanded) {
            expanded = false
        }
        if (currentScrollPercentage <= collapsePercent && !expanded) {
            expanded = true
        }
    }

    /**
     * Display shop info
     */
    override fun showShopInfo(info: ShopInfo) {
        mShopInfo = info
        logEvent("Open", mShopInfo.getCategoryName())
        // The activity is passed twice, once in each of the adapter's first two parameters.
        val adapter = PagerAdapterImpl(this, this, supportFragmentManager)

        activity_shop_vwp.adapter = adapter

        // Tabs are built from the adapter's pages, so the adapter has to be set first.
        activity_shop_tab.setupWithViewPager(activity_shop_vwp)

        activity_shop_txtTitle.text = mShopInfo.getTitle()
        // Without a neighbourhood, the three-argument string is used; otherwise neighbourhood goes
        // between city and registration date.
        activity_shop_txtDetail.text = if (mShopInfo.getNeighbourhoodName().isNullOrEmpty())
            String.format(mResources.getString(R.string.shop_detail_no_neighbourhood, mShopInfo.getCategoryName(), mShopInfo.getCityName(), mShopInfo.getRegisteredAt()))
        else
            String.format(mResources.getString(R.string.shop_detail, mShopInfo.getCategoryName(), mShopInfo.getCityName(),
                    mShopInfo.getNeighbourhoodName(), mShopInfo.getRegisteredAt()))
        activity_shop_txtPrimaryPhone.text = mShopInfo.getPrimaryPhone()

        n.a(activity_shop_imvLogo, mShopInfo.getImage())
        n.a(activity_shop_imvCover, mShopInfo.getCoverImage())
        var position = intent.getIntExtra("start_tab", 0)
        // The tab index counts from the last page. With 3 pages, start_tab 0 selects item 2 and
        // start_tab 2 selects item 0.
        activity_shop_vwp.currentItem = adapter.count - 1 - position

    }

    /**
     * Prepare share button
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This callback can run each time the menu is prepared again, so inflating only when the
        // share item is absent keeps items from being added twice.
        if (menu.findItem(R.id.action_share) == null)
            menuInflater.inflate(R.menu.menu_shop, menu)
        // Saves the toolbar's own menu, not the parameter, for onOffsetChanged to tint later.
        this.menu = activity_shop_toolbar.menu

        val item = activity_shop_toolbar.menu.findItem(R.id.action_share)
        val drawable = item.icon!!.mutate()
        // Starts in the light tint, matching the expanded bar.
        drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.n100), PorterDuff.Mode.SRC_ATOP)

        val backArrowIcon = activity_shop_toolbar.navigationIcon!!.mutate()
        backArrowIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.n100), PorterDuff.Mode.SRC_ATOP)


        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Share and home are consumed here and reach the return true below; other ids go to
            // the superclass.
            R.id.action_share -> {
                mPresenter.onShareClicked()
            }
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

        return true
    }

    override fun shareShop() {
        logEvent("Share", null)
        val text = mShopInfo.getTitle()
        // The slug is appended straight to the base URL with nothing inserted between them.
        BrowserUtils.share(this, text, mApiUtils.getBaseUrl() + mShopInfo.getSlug())
    }
}
