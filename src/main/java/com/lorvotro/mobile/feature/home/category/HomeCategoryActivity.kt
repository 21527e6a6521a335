/*
 * Lists the subcategories of one category, whose id comes in the launching intent along with an
 * optional province and city. The presenter is attached at the end of onCreate and delivers the
 * categories through showCategories into the adapter. Each row's observable goes back to the
 * presenter through bindHolder. Picking a category builds a search filter from the stored province
 * and city plus the chosen category, opens the search results screen and closes this one.
 */
package com.lorvotro.mobile.feature.home.category

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.content.Context
import android.content.Intent
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.ParentActivity
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.home.category.recycler.HomeCategoryData
import com.lorvotro.mobile.feature.home_serp.SerpActivity
import com.lorvotro.mobile.items.mv3.FilterItem
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.tools.ScreenTracker
import javax.inject.Inject

class HomeCategoryActivity : ParentActivity(), HomeCategoryView {

    @Inject lateinit var presenter: HomeCategoryPresenter
    lateinit var mBackButton: AppCompatImageView
    lateinit var mRecyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: HomeCategoryAdapter

    private var province: FilterItem.Location? = null
    private var city: FilterItem.Location? = null
    private var categoryId: Long = -1L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_category_activity)
        ButterKnife.bind(this)
        // Injection must happen before presenter is used later in onCreate.
        Injector.getInstance().component.inject(this)

        // -1 stands for a missing extra and is checked below.
        categoryId = intent.getLongExtra("BUNDLE_KEY_CATEGORY_ID", -1)
        province = intent.getParcelableExtra("BUNDLE_KEY_PROVINCE")
        city = intent.getParcelableExtra("BUNDLE_KEY_CITY")

        // Without an id, the activity finishes before it builds the list or attaches the
        // presenter, so adapter stays uninitialized, which onDestroy checks for.
        if (categoryId == -1L) {
            LOG.e("Category id is empty")
            finish()
            return
        }

        mBackButton.setOnClickListener { onBackPressed() }

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = HomeCategoryAdapter {
            presenter.bindHolder(it.observe())
        }

        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = adapter

        // Attached last so that adapter already exists if the presenter calls showCategories
        // during attachment.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is not created when the activity finishes early without a category id
        if (::adapter.isInitialized) {
            adapter.onDestroy(mRecyclerView)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    override fun onError(message: String?) {

    }

    override fun onError(code: Int) {

    }

    override fun showCategories(list: List<HomeCategoryData>) {
        adapter.addAll(list)
        // Notifies only the new rows, reported as starting at adapter position 1 and spanning the
        // size of the list.
        adapter.notifyItemRangeInserted(1, list.size)
        hideLoading()
    }

    override fun getCategoryId(): Long {
        return categoryId
    }

    /**
     * Builds the label from the string resource, with categoryTitle as its format argument.
     */
    override fun getAllCategoryTitle(categoryTitle: String) = getString(R.string.home_category_all_category, categoryTitle)

    override fun onCategorySelected(data: HomeCategoryData) {
        val item = FilterItem().apply {
            setProvince(province)
            setCity(city)
            setCategory(FilterItem.Category(data.categoryId.toInt(), data.title))
        }

        // The filter is tracked before the search screen opens, and finish then closes this
        // screen.
        ScreenTracker.track(item, "home")
        SerpActivity.show(this, item)

        finish()
    }

    companion object {
        private val LOG: Logger = LoggerFactory.create(HomeCategoryActivity::class.java)

        /** Opens the children of the category [categoryId], to search them in the given province and city. */
        fun newIntent(context: Context, categoryId: Long, province: FilterItem.Location?, city: FilterItem.Location?): Intent =
                Intent(context, HomeCategoryActivity::class.java)
                        .putExtra("BUNDLE_KEY_CATEGORY_ID", categoryId)
                        .putExtra("BUNDLE_KEY_PROVINCE", province)
                        .putExtra("BUNDLE_KEY_CITY", city)
    }
}
