/*
 * Builds a grid of tappable category tiles for the home search-results header and opens a category
 * screen when a tile is tapped. On construction it decodes the category list saved in the user
 * session; if that list is present but empty, it collects categories from the DAO instead. Either
 * way, the items field is filled before the tiles are added. Each tile's tag is its index in
 * items, and onClick uses that index together with the last bound province and city.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import androidx.gridlayout.widget.GridLayout
import android.view.View
import com.lorvotro.mobile.database.dao.CategoryDao
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.data.utils.ParcelableUtils
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home.category.HomeCategoryActivity
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItem
import com.lorvotro.mobile.feature.home_serp.data.HomeCategoryItems
import com.lorvotro.mobile.feature.home_serp.data.SerpHomeCategoriesHeaderData
import com.lorvotro.mobile.items.logic.CategoryModel
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.utils.UserSession
import com.lorvotro.mobile.widgets.HomeCategoryItemView as CategoryItemView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SerpHomeCategoriesHeaderViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpHomeCategoriesHeaderData>(mView), View.OnClickListener {

    companion object {
        private val logger: Logger = LoggerFactory.create(SerpHomeCategoriesHeaderViewHolder::class.java)

        /** The holder of an inflated categories header (used by SerpAdapter). */
        fun newInstance(view: View) = SerpHomeCategoriesHeaderViewHolder(view)
    }

    @Inject
    lateinit var mCategoryDao: CategoryDao

    @Inject
    lateinit var mParcelableUtils: ParcelableUtils

    /**
     * The item view must be a GridLayout, since any other view fails this cast at construction.
     */
    private val root = mView as GridLayout

    /**
     * This is set by onBind, so until the first bind onClick passes a null province and city.
     */
    private var mLastBoundData: SerpHomeCategoriesHeaderData? = null

    /**
     * Tiles look up their item by index in this list, so it must hold an item before that item's
     * tile is created.
     */
    val items = ArrayList<HomeCategoryItem>()

    init {
        Injector.getInstance().component().inject(this)
        val bundleStr: String = UserSession.getHomeCategories()
        // When the decoded object is null, the else branch adds nothing and the grid stays empty.
        val homeCategoryItems = ParcelableUtils.unmarshal(bundleStr, HomeCategoryItems.CREATOR) as HomeCategoryItems?
        if (homeCategoryItems?.items?.isEmpty() == true) {
            // stored list is empty, fall back to the categories from the database
            mCategoryDao
                    .observeCategories()
                    .subscribe(object : Observer<CategoryModel> {
                        // Tiles are built only once the stream ends, so every DAO category is
                        // already in items when indexOf resolves each tag.
                        override fun onComplete() {
                            if (items.isEmpty()) {
                                logger.warn("encoded categories is empty")
                            }
                            addAll(items)
                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: CategoryModel) {
                            items.add(
                                    HomeCategoryItem(
                                            id = t.categoryID,
                                            title = t.categoryTitle
                                    )
                            )
                        }

                        override fun onError(e: Throwable) {
                            logger.error("initHomeCategoryItems error", e)
                        }

                    })
            logger.log("home category items is not available", items.size == 0)
        } else {
            // Items are copied into the field first so that addItem's indexOf finds each one.
            homeCategoryItems?.items?.let {
                items.addAll(it)
                addAll(it)
            }
            logger.log("home category items is not available", items.size == 0)
        }
    }

    fun addAll(items: List<HomeCategoryItem>) {
        items.forEach {
            addItem(it)
        }
    }

    override fun onBind(data: SerpHomeCategoriesHeaderData) {
        super.onBind(data)
        mLastBoundData = data
    }

    private fun addItem(item: HomeCategoryItem) {
        val context = mView.context
        val categoryView = CategoryItemView(context, null, 0, 0)
        val layoutParams = GridLayout.LayoutParams().apply {
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
            // Each tile gets a fifth of the grid's measured width, for example 1000 px gives 200
            // px.
            width = root.measuredWidth / 5
        }
        categoryView.apply {
            setItem(item)
            // indexOf returns the first equal entry, so equal items share a tag and open the same
            // category.
            tag = items.indexOf(item)
            setOnClickListener(this@SerpHomeCategoriesHeaderViewHolder)
        }
        root.addView(categoryView, layoutParams)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // This resolves the tapped tile's item from its tag index; the variable holds the whole
        // item, and only its id is passed on.
        val categoryId = items[v.tag as Int]
        mView.context.startActivity(
                HomeCategoryActivity.newIntent(
                        context = mView.context,
                        categoryId = categoryId.id,
                        province = mLastBoundData?.province,
                        city = mLastBoundData?.city
                )
        )
    }
}
