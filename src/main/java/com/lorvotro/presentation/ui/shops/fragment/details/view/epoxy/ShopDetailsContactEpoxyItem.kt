/*
 * Binds the shop's contact card: a title, four optional fields (working hours, phone, email,
 * website), each with its own label, and a nested list of social networks. Tapping the phone,
 * email or website text hands this item and a fixed code to ContactClickListener, which emits the
 * matching ShopContactAction on this item's visibilitySubject. Each social network model is passed
 * to the caller-supplied onBind before it is added.
 */
package com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.domain.entity.shops.ShopDetailsContactObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem
import com.airbnb.epoxy.EpoxyController

/**
 * item is public because ContactClickListener reads it to build the clicked object. onBind
 * receives every ShopSocialNetworkItem before that item is added to the nested list.
 */
class ShopDetailsContactEpoxyItem(
    val item: ShopDetailsContactObject,
    private val onBind: (Any?) -> Unit
) : EpoxyItem(item, R.layout.item_shop_details_contact_info) {

    val adapterShopDetailsCallInfoTitleTextView by bind<AppCompatTextView>(R.id.tvContactTitle)

    private val adapterShopDetailsCallInfoWorkHoursTextView by bind<AppCompatTextView>(R.id.tvWorkHours)
    private val adapterShopDetailsCallInfoWorkHoursTitleTextView by bind<AppCompatTextView>(R.id.tvWorkHoursTitle)

    private val adapterShopDetailsCallInfoPhoneNumberTextView by bind<AppCompatTextView>(R.id.tvPhoneNumber)
    private val adapterShopDetailsCallInfoPhoneNumberTitleTextView by bind<AppCompatTextView>(R.id.tvPhoneNumberTitle)

    private val adapterShopDetailsCallInfoEmailTextView by bind<AppCompatTextView>(R.id.tvEmail)
    private val adapterShopDetailsCallInfoEmailTitleTextView by bind<AppCompatTextView>(R.id.tvEmailTitle)

    private val adapterShopDetailsCallInfoWebsiteTextView by bind<AppCompatTextView>(R.id.tvWebsite)
    private val adapterShopDetailsCallInfoWebsiteTitleTextView by bind<AppCompatTextView>(R.id.tvWebsiteTitle)

    private val adapterShopDetailsSocialNetworkRecyclerView by bind<EpoxyRecyclerView>(R.id.recyclerView)

    override fun bindView(view: View) {
        adapterShopDetailsCallInfoTitleTextView.text = item.title
        // All four optional fields follow the same pattern: a non-null value is shown together
        // with its label, and a null value hides both, so a missing field leaves no label without
        // a value.
        item.workingTime?.let {
            adapterShopDetailsCallInfoWorkHoursTextView.text = it
            adapterShopDetailsCallInfoWorkHoursTextView.setVisible()
            adapterShopDetailsCallInfoWorkHoursTitleTextView.setVisible()
        } ?: run {
            adapterShopDetailsCallInfoWorkHoursTextView.setGone()
            adapterShopDetailsCallInfoWorkHoursTitleTextView.setGone()
        }

        item.primaryPhone?.let {
            adapterShopDetailsCallInfoPhoneNumberTextView.text = it
            adapterShopDetailsCallInfoPhoneNumberTextView.setVisible()
            adapterShopDetailsCallInfoPhoneNumberTitleTextView.setVisible()
        } ?: run {
            adapterShopDetailsCallInfoPhoneNumberTextView.setGone()
            adapterShopDetailsCallInfoPhoneNumberTitleTextView.setGone()
        }

        item.email?.let {
            adapterShopDetailsCallInfoEmailTextView.text = it
            adapterShopDetailsCallInfoEmailTextView.setVisible()
            adapterShopDetailsCallInfoEmailTitleTextView.setVisible()
        } ?: run {
            adapterShopDetailsCallInfoEmailTextView.setGone()
            adapterShopDetailsCallInfoEmailTitleTextView.setGone()
        }

        item.website?.let {
            adapterShopDetailsCallInfoWebsiteTextView.text = it
            adapterShopDetailsCallInfoWebsiteTextView.setVisible()
            adapterShopDetailsCallInfoWebsiteTitleTextView.setVisible()
        } ?: run {
            adapterShopDetailsCallInfoWebsiteTextView.setGone()
            adapterShopDetailsCallInfoWebsiteTitleTextView.setGone()
        }

        // Clearing first and then rebuilding through withModels keeps social network models from
        // an earlier binding out of the nested list.
        adapterShopDetailsSocialNetworkRecyclerView.clear()
        adapterShopDetailsSocialNetworkRecyclerView.withModels {
            setShopDetailsSocialNetworkModels(this@ShopDetailsContactEpoxyItem)
        }

        // The codes 0, 1 and 2 must match the when in ContactClickListener. The listener keeps
        // this item, so a tap emits on this item's visibilitySubject.
        adapterShopDetailsCallInfoWebsiteTextView.setOnClickListener(ContactClickListener(this, 0))
        adapterShopDetailsCallInfoEmailTextView.setOnClickListener(ContactClickListener(this, 1))
        adapterShopDetailsCallInfoPhoneNumberTextView.setOnClickListener(ContactClickListener(this, 2))
    }

    /** One model per social network; each is handed to onBind, so its taps reach the screen. */
    private fun EpoxyController.setShopDetailsSocialNetworkModels(contactItem: ShopDetailsContactEpoxyItem) {
        // A null socialNetworks list adds no models and leaves the nested list empty.
        contactItem.item.socialNetworks?.forEach { socialNetwork ->
            ShopSocialNetworkItem(socialNetwork).apply {
                // The id is the network object's hashCode, so equal entries get the same id.
                id(socialNetwork.hashCode())
                // Inside apply, this is the new ShopSocialNetworkItem. The this passed to addTo
                // outside apply is the controller.
                onBind(this)
            }.addTo(this)
        }
    }
}
