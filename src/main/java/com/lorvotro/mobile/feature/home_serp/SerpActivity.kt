/*
 * Shows a search screen whose toolbar mirrors the filter held in the shared FilterManager.
 * onCreate first replaces that filter with the one passed in the intent, if there is one, and then
 * draws the toolbar. A search confirmed in the box, a category from SelectCategoryActivity, or
 * locations from LocationActivity each update the manager's filter and redraw the toolbar through
 * showFilter. The filter and save-search buttons are forwarded to the fragment in R.id.container
 * when it implements MainFragmentView. Back closes an open search box before it leaves the screen.
 */
package com.lorvotro.mobile.feature.home_serp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatAutoCompleteTextView
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.LocationActivity
import com.lorvotro.mobile.activities.ParentActivity
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.category.Category
import com.lorvotro.mobile.feature.category.SelectCategoryActivity
import com.lorvotro.mobile.items.mv3.FilterItem
import com.lorvotro.mobile.utils.FilterManager
import javax.inject.Inject

/**
 * The older version's search screen: its
 * toolbar shows the search text, location, category and filter count of the filter it is opened
 * with, which it hands to the shared [FilterManager]; a search typed in the box or a category
 * picked, or a location from the location picker, replaces that filter. The results' screen sits in [R.id.container]; the filter and
 * save-search buttons go to it.
 */
class SerpActivity : ParentActivity() {

    @Inject
    lateinit var filterManager: FilterManager

    lateinit var mToolbar: Toolbar
    lateinit var mSearchText: TextView
    lateinit var mSelectedLocationName: TextView
    lateinit var mSearchLayout: RelativeLayout
    lateinit var mSearchEt: AppCompatAutoCompleteTextView
    lateinit var mCategoryTitle: TextView
    lateinit var mSaveSearchTitle: TextView
    lateinit var mFiltersCount: TextView
    lateinit var mSaveSearchIcon: AppCompatImageView
    lateinit var mMainToolbarHolder: View
    lateinit var mFab: View

    private var unbinder: Unbinder? = null
    /**
     * The search box's latest text, as onSearchTextChanged records it; it is read, trimmed, only
     * when the search is confirmed.
     */
    private var query: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_serp)
        Injector.getInstance().component().inject(this)
        unbinder = ButterKnife.bind(this)

        // With no extra, the manager keeps its current filter, and the screen shows whatever
        // filter it already held.
        intent.getParcelableExtra<FilterItem>(EXTRA_FILTER)?.let { filterManager.filter = it }
        showFilter(filterManager.filter)
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back closes an open search box first; the screen itself closes only when the box is
        // hidden.
        if (mSearchLayout.visibility == View.VISIBLE) {
            showSearchBox(false)
        } else {
            super.onBackPressed()
        }
    }

    fun OnSearchTextClick() {
        // The box starts from the current search text, and a null text shows as empty.
        mSearchEt.setText(filterManager.filter.searchText ?: "")
        showSearchBox(true)
    }

    fun onSearchTextChanged(text: CharSequence) {
        query = text.toString()
    }

    fun OnSearchBoxRightButtonClick() {
        // The manager's filter is edited in place and then set back, so the setter receives the
        // changed filter.
        val filter = filterManager.filter
        // For example, "  phone " is stored as "phone"; an empty query stores "" rather than null.
        filter.searchText = query.trim()
        filterManager.filter = filter
        showSearchBox(false)
        showFilter(filter)
    }

    fun OnSearchClearButtonClick() {
        mSearchEt.setText("")
    }

    fun OnCategoryButtonClick() {
        startActivityForResult(Intent(this, SelectCategoryActivity::class.java), REQUEST_CATEGORY)
    }

    fun OnLocationButtonClick() {
        startActivityForResult(LocationActivity.createIntent(this, filterManager.filter, 0,
                true, true, true, true, false), REQUEST_LOCATION)
    }

    fun OnFilterClicked() {
        results()?.onFilterClicked()
    }

    fun OnSaveSearchClicked() {
        results()?.onSaveSearchClicked()
    }

    fun onFabClick() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            val category = data.getParcelableExtra<Category>("CATEGORY_ITEM")
            val filter = filterManager.filter
            // A missing category clears the filter's category, so the toolbar shows all
            // categories. The id is narrowed to Int.
            filter.category = category?.let { FilterItem.Category(it.id.toInt(), it.title) }
            filterManager.filter = filter
            showFilter(filter)
        } else if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            // The picker answers with a string under the same extra key. If it parses to null,
            // nothing changes; otherwise only its locations are merged into the manager's filter.
            FilterItem.newFuckedUpInstance(data.getStringExtra(EXTRA_FILTER))?.let {
                filterManager.updateLocations(it)
                showFilter(filterManager.filter)
            }
        } else {
            // Results for other requests, and cancelled or empty results, go to ParentActivity.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * This is null when the container is empty or holds a fragment that does not implement
     * MainFragmentView, so the button handlers then do nothing.
     */
    private fun results(): MainFragmentView? =
            supportFragmentManager.findFragmentById(R.id.container) as? MainFragmentView

    private fun showSearchBox(show: Boolean) {
        // The search layout and the main toolbar holder are shown alternately; focus moves to the
        // box only when it opens.
        mSearchLayout.visibility = if (show) View.VISIBLE else View.GONE
        mMainToolbarHolder.visibility = if (show) View.GONE else View.VISIBLE
        if (show) mSearchEt.requestFocus()
    }

    private fun showFilter(filter: FilterItem) {
        mSearchText.text = filter.searchText ?: ""
        // A city takes precedence over a province; with neither, the screen shows the
        // all-locations string.
        mSelectedLocationName.text = filter.city?.name ?: filter.province?.name ?: getString(R.string.all_of_iran)
        mCategoryTitle.text = filter.category?.title ?: getString(R.string.all_categories)
        val count = filter.countFilters()
        mFiltersCount.text = count.toString()
        // The count is hidden at zero; with 2 active filters, for example, "2" is shown.
        mFiltersCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_FILTER = "FILTER_ITEM"
        /**
         * These codes tell the two pickers' results apart in onActivityResult.
         */
        private const val REQUEST_CATEGORY = 0
        private const val REQUEST_LOCATION = 1

        /**
         * Starts the screen with filterItem under the extra that onCreate reads.
         */
        fun show(context: Context, filterItem: FilterItem) {
            context.startActivity(Intent(context, SerpActivity::class.java).putExtra(EXTRA_FILTER, filterItem))
        }
    }
}
