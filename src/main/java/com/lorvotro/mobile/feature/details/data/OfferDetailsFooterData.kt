/*
 * Turns an offer's contact types into the footer actions shown on the offer-details screen, and
 * leaves out chat when the chat settings turn it off. Only the contact-type array is parceled; the
 * chat settings come from injection each time an instance is built.
 */
package com.lorvotro.mobile.feature.details.data

import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.utils.ChatSettings
import javax.inject.Inject

class OfferDetailsFooterData(private val contactTypes: Array<String>?) : Parcelable, BaseRecyclerData {

    @Inject
    lateinit var preferences: ChatSettings

    /**
     * Runs for both constructors, so instances rebuilt from a Parcel also get preferences injected
     * before getFooterItems reads it.
     */
    init {
        Injector.getInstance().getComponent().inject(this)
    }

    override val span: Int
        get() = -10
    override val type: Int
        get() = R.layout.offer_details_footer

    constructor(source: Parcel) : this(source.createStringArray())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(contactTypes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsFooterData> = OfferDetailsFooterCreator()
    }

    class OfferDetailsFooterCreator : Parcelable.Creator<OfferDetailsFooterData> {
        override fun createFromParcel(source: Parcel): OfferDetailsFooterData {
            return OfferDetailsFooterData(source)
        }

        override fun newArray(size: Int): Array<OfferDetailsFooterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Matches each type case-insensitively and keeps the array's order. Unknown types are skipped,
     * duplicates add duplicate items, and a null array gives an empty list. For example, ["Call",
     * "chat", "fax"] with chat disabled gives only the CALL item.
     */
    fun getFooterItems(): ArrayList<FooterItem> {
        val items = ArrayList<FooterItem>()
        contactTypes?.forEach {
            when (it.lowercase()) {
                "sms" -> items.add(FooterItem(R.layout.listing_details_footer_sms, FooterActionType.SMS))
                "call" -> items.add(FooterItem(R.layout.listing_details_footer_call, FooterActionType.CALL))
                "chat" -> {
                    if (preferences.isChatEnabled())
                        items.add(FooterItem(R.layout.listing_details_footer_chat, FooterActionType.CHAT))
                }
                "email" -> items.add(FooterItem(R.layout.listing_details_footer_email, FooterActionType.EMAIL))
            }
        }
        return items
    }
}
