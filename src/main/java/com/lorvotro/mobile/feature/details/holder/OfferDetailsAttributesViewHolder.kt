/*
 * Fills a recycler row with title/value attribute rows for one offer and serves as the
 * OfferDetailsView2 for a presenter. Construction injects the presenter through a component built
 * for offerId, binds the layout, then registers itself as the presenter's view. Binding new data
 * passes it to the presenter. clearAttributes empties the layout, and each add method, including
 * addDivider, inflates a row and appends it, so rows appear in call order.
 */
package com.lorvotro.mobile.feature.details.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.details.presenter.OfferDetailsPresenter2
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsAttributesData
import com.lorvotro.mobile.feature.details.view.OfferDetailsView2
import com.lorvotro.mobile.util.LocationRequester
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory

import javax.inject.Inject

class OfferDetailsAttributesViewHolder(private val rootView: View, private val offerId: Long) : BaseRecyclerViewHolder<BaseRecyclerData>(rootView), OfferDetailsView2 {

    private val logger: Logger = LoggerFactory.create(OfferDetailsAttributesViewHolder::class.java)

    @BindView(R.id.attribute_layout) lateinit var mAttributeLayout: ViewGroup

    @Inject internal lateinit var presenter: OfferDetailsPresenter2
    private val locationRequester = LocationRequester()

    init {
        // Injection must run before presenter.view is set, because presenter is lateinit.
        // ButterKnife.bind must run before any view callback touches mAttributeLayout.
        Injector.getAppComponent().offerDetailsComponent(offerId).inject(this)
        ButterKnife.bind(this, rootView)
        presenter.view = this
    }

    override fun onBind(data: BaseRecyclerData) {
        bindAttributes(data as OfferDetailsAttributesData)
    }

    fun bindAttributes(data: OfferDetailsAttributesData) {
        // mData is read before super.onBind so the comparison below sees the value from before
        // this bind.
        val dataOld = mData
        super.onBind(data)
        // This is a reference check. Rebinding the same instance skips presenter.bind, so rows are
        // not rebuilt. A distinct instance, even one with equal contents, triggers a rebuild.
        if (data !== dataOld) {
            presenter.bind(data)
        }
    }

    /**
     * Removing earlier rows keeps a new bind from appending onto the previous offer's attributes.
     */
    override fun clearAttributes() {
        mAttributeLayout.removeAllViews()
        mAttributeLayout.visibility = View.VISIBLE
    }

    override fun addCategory(value: String) {
        val categoryTitle = rootView.context.getString(R.string.category)
        addAttributeView(categoryTitle, value)
    }

    override fun addLocationAttribute(value: Array<String>) {
        val locationTitle = rootView.context.getString(R.string.location_listing)
        // The location parts are joined with the comma string resource followed by a space.
        val locationValue = locationRequester.getLocationString(rootView.resources.getString(R.string.comma) + " ", value)
        addAttributeView(locationTitle, locationValue)
    }

    override fun addAttribute(title: String, value: String) {
        addAttributeView(title, value)
    }

    override fun addSetTimeAttribute(value: String) {
        val setTimeTitle = rootView.context.getString(R.string.set_time_title)
        addAttributeView(setTimeTitle, value)
    }

    private fun addAttributeView(title: String?, value: String?) {
        val inflater = LayoutInflater.from(rootView.context)
        // With attachToRoot set to false, the inflated row gets layout params from
        // mAttributeLayout and is returned itself, so its children can be found and it can be
        // added below. With true, the parent would be returned instead.
        val attributeView = inflater.inflate(R.layout.item_attribute, mAttributeLayout, false)
        // The cast throws if item_attribute has no view with this id.
        val titleView = attributeView.findViewById<View>(R.id.title_text_view) as TextView
        titleView.text = title
        val valueView = attributeView.findViewById<View>(R.id.value_text_view) as TextView
        valueView.text = value

        mAttributeLayout.addView(attributeView)
    }

    override fun addDivider() {
        val inflater = LayoutInflater.from(rootView.context)
        // Same pattern as addAttributeView: inflate detached, then append, so the divider lands
        // after rows already added.
        val dividerView = inflater.inflate(R.layout.item_attribute_divider, mAttributeLayout, false)

        mAttributeLayout.addView(dividerView)
    }
}
