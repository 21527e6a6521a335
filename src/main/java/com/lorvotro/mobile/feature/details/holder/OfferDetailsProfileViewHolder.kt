/*
 * Renders the seller card on the offer details screen and turns taps on it into events. onBind
 * stores the row's OfferDetailsProfileData and fills the name, the member-since text, the phone
 * line with its online tick, and either the shop or the user picture from that data. The card
 * click set up in init reads that stored data to choose between a shop event and a contact event.
 * The phone text and the call icon both emit the contact event. All events go into mSubject.
 */
package com.lorvotro.mobile.feature.details.holder

import android.net.Uri
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.CardView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.OnClick
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.actions.OfferDetailsContactEvent
import com.lorvotro.mobile.feature.details.actions.OfferDetailsShopClickEvent
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsProfileData
import com.lorvotro.mobile.feature.details.data.OfferProfileType

/**
 * The views are looked up once at construction with a non-null assertion, so the inflated layout
 * must contain every one of these ids or construction throws.
 */
internal class OfferDetailsProfileViewHolder(private val mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {
    /**
     * Set on every bind. The card click listener reads it, so a click before the first onBind
     * would throw because the property is still uninitialised.
     */
    private lateinit var mOfferData: OfferDetailsProfileData
    private val profileNameView: TextView = mView.findViewById<TextView>(R.id.profileName)!!
    private val phoneNumberView: TextView = mView.findViewById<TextView>(R.id.phoneNumber)!!
    private val callIcon: View = mView.findViewById<AppCompatImageView>(R.id.call)!!
    private val memberSinceView: TextView = mView.findViewById<TextView>(R.id.memberSince)!!

    private val shopImageView: SimpleDraweeView = mView.findViewById<SimpleDraweeView>(R.id.shopProfileImage)!!
    private val userImageView: SimpleDraweeView = mView.findViewById<SimpleDraweeView>(R.id.userProfileImage)!!
    private val shopImageLayout: FrameLayout = mView.findViewById<FrameLayout>(R.id.shopImageLayout)!!
    private val userImageLayout: FrameLayout = mView.findViewById<FrameLayout>(R.id.userImageLayout)!!

    init {
        mView.findViewById<CardView>(R.id.profile_layout)!!.setOnClickListener { view ->
            when (mOfferData.profileType) {
                OfferProfileType.SHOP -> mSubject.onNext(OfferDetailsShopClickEvent(mOfferData.userId))
                OfferProfileType.PROFILE -> mSubject.onNext(OfferDetailsContactEvent())
            }
        }
    }

    override fun onBind(data: BaseRecyclerData) {
        super.onBind(data)
        // The cast throws ClassCastException if the adapter hands this holder any other
        // BaseRecyclerData subtype.
        val offer = data as OfferDetailsProfileData
        mOfferData = offer
        profileNameView.text = mOfferData.name
        memberSinceView.text = mOfferData.memberSince
        // The phone line and call icon show only when avatarUrl is non-null. Both branches set
        // visibility explicitly, so a recycled holder never keeps the state of a previous row.
        offer.avatarUrl?.let {
            phoneNumberView.visibility = View.VISIBLE
            callIcon.visibility = View.VISIBLE
            // The description wins when present. For example, description "0123" with avatarUrl
            // "x" shows "0123", while a null description shows "x".
            phoneNumberView.text = offer.description ?: it
            phoneNumberView.takeIf { _ -> it == null }?.visibility = View.GONE
            callIcon.takeIf { _ -> it == null }?.visibility = View.GONE
        } ?: run {
            phoneNumberView.visibility = View.GONE
            callIcon.visibility = View.GONE
        }

        // The tick is drawn at the end of the phone text. The else branch clears it so a reused
        // view does not keep a tick from an offline row.
        if (offer.isOnline) {
            phoneNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0)
        } else {
            phoneNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Exactly one of the two image frames is made visible per row type, and offer.location
        // supplies the image URI for either type.
        when (mOfferData.profileType) {
            OfferProfileType.SHOP -> {
                shopImageLayout.visibility = View.VISIBLE
                userImageLayout.visibility = View.GONE
                offer.location?.let {
                    shopImageView.setImageURI(it)
                } ?: run {
                    shopImageLayout.visibility = View.VISIBLE
                    userImageLayout.visibility = View.GONE
                    // The cast picks the Uri overload of setImageURI, which clears the shop
                    // picture instead of leaving the previous row's image.
                    shopImageView.setImageURI(null as Uri?)
                }
            }
            OfferProfileType.PROFILE -> {
                shopImageLayout.visibility = View.GONE
                userImageLayout.visibility = View.VISIBLE
                offer.location?.let {
                    userImageView.setImageURI(it)
                } ?: run {
                    shopImageLayout.visibility = View.GONE
                    userImageLayout.visibility = View.VISIBLE
                    // A profile without a location falls back to the bundled profile drawable
                    // rather than an empty view.
                    userImageView.setImageResource(R.drawable.ic_profile)
                }
            }
        }
    }

    @OnClick(R.id.phoneNumber)
    fun onPhoneNumberClick() {
        mSubject.onNext(OfferDetailsContactEvent())
    }

    @OnClick(R.id.call)
    fun onCallIconClick() {
        mSubject.onNext(OfferDetailsContactEvent())
    }
}
