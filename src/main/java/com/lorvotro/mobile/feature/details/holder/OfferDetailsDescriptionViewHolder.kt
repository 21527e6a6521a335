/*
 * Renders an offer's description with tappable phone numbers, plus an optional approved-phone line
 * and an expiration section, inside a recycler list. onBind casts the item and calls bindData,
 * which rebuilds every span from the data and sets view visibility from its flags. Tapping a
 * number stores its index in data.sortOrder and emits profile events through mSubject. The next
 * bindData reads that index, emits a PhoneNumberSelectedEvent for the number and resets the index
 * to -1.
 */
package com.lorvotro.mobile.feature.details.holder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.actions.ApprovedPhoneClickEvent
import com.lorvotro.mobile.feature.details.actions.PhoneNumberSelectedEvent
import com.lorvotro.mobile.feature.details.actions.ProfileClickEvent
import com.lorvotro.mobile.feature.details.actions.ProfileOpenEvent
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsDescriptionData
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.utils.QueryStringUtils

class OfferDetailsDescriptionViewHolder(mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {

    private val logger = LoggerFactory.create(OfferDetailsDescriptionViewHolder::class.java)

    private val view: View = mView
    /**
     * Replaced on every bind. Number spans look numbers up here when tapped, so they resolve
     * against the list from the latest bind, and bindData must set it before any span exists.
     */
    private lateinit var phoneTextUtil: me.iwf.photopicker.PhoneNumberText

    @BindView(R.id.offerDesc)
    lateinit var mDescriptionView: TextView

    @BindView(R.id.offerApprovedPhoneText)
    lateinit var mApprovedPhoneText: TextView

    @BindView(R.id.offerApprovedPhoneIcon)
    lateinit var mApprovedPhoneIcon: AppCompatImageView

    @BindView(R.id.offerExpirationDate)
    lateinit var mExpirationDateView: TextView

    @BindView(R.id.offerBumpExpirationRemainTime)
    lateinit var mBumpExpirationRemainTimeView: TextView

    init {
        ButterKnife.bind(this, mView)
    }

    /**
     * Throws ClassCastException if the adapter passes any other data type for this row.
     */
    override fun onBind(data: BaseRecyclerData) {
        bindData(data as OfferDetailsDescriptionData)
    }

    fun bindData(data: OfferDetailsDescriptionData) {
        super.onBind(data)

        val description = data.description

        phoneTextUtil = me.iwf.photopicker.PhoneNumberText(description)

        // Re-emit the phone number that was clicked before the rebind, then reset the selection
        if (data.sortOrder != -1 && data.sortOrder < phoneTextUtil.phoneNumbers().size) {
            // Runs only for a stored index that is not -1 and lies within the current list; an
            // index beyond the list is left unchanged.
            val phoneNumber = phoneTextUtil.phoneNumbers()[data.sortOrder].second
            if (phoneNumber != null) {
                mSubject.onNext(PhoneNumberSelectedEvent(phoneNumber))
            }
            data.sortOrder = -1
        }

        val ss = SpannableString(phoneTextUtil.fullText())

        val listOfPhoneNumbers = phoneTextUtil.phoneNumbers()
        for (i in 0 until listOfPhoneNumbers.size) {
            val teleClick = PhoneNumberClickSpan(this, i, data)
            // Each span covers just the number's characters, so a 7-character number starting at
            // offset 10 spans 10 until 17.
            ss.setSpan(teleClick, listOfPhoneNumbers[i].first as Int,
                    (listOfPhoneNumbers[i].first as Int) + ((listOfPhoneNumbers[i].second as String).length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        mDescriptionView.text = ss
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the numbers
        // do not respond.
        mDescriptionView.movementMethod = LinkMovementMethod.getInstance()

        val title = data.title

        // A null title hides both approved-phone views. Otherwise the text is shown, and the icon
        // appears only when chat is enabled.
        if (title != null) {

            if (data.isChatEnabled) {
                mApprovedPhoneIcon.visibility = View.VISIBLE
            } else {
                mApprovedPhoneIcon.visibility = View.GONE
            }
            mApprovedPhoneText.visibility = View.VISIBLE
            val approvedMessage = if (data.isChatEnabled)
                mApprovedPhoneText.resources.getString(R.string.verfied_phone_desc)
            else
                mApprovedPhoneText.resources.getString(R.string.phone_number_call)
            // The website is preferred over the title as the linked name, and it is appended to
            // the chosen message.
            val siteName = data.website ?: title
            val ssContent = ApprovedPhoneClickSpan(this, data)
            val approvedText = SpannableString(approvedMessage + siteName)
            val colorBlue = ContextCompat.getColor(
                    mApprovedPhoneText.context, R.color.b500)

            val spannableString = QueryStringUtils.highlight(approvedText, siteName, colorBlue)


            val visiteColor = ContextCompat.getColor(mApprovedPhoneText.context, R.color.b500)
            mApprovedPhoneText.text = QueryStringUtils.makeClickable(ssContent, spannableString, siteName)
            // Taps reach ApprovedPhoneClickSpan only when the policy is enabled, since the
            // movement method is set only then.
            if (data.policy.isEnabled()) {
                mApprovedPhoneText.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            mApprovedPhoneText.visibility = View.GONE
            mApprovedPhoneIcon.visibility = View.GONE
        }

        if (data.isCallEnabled) {
            mExpirationDateView.visibility = View.VISIBLE

            var expirationDateXIR = view.context.getString(R.string.expirationDateX)

            // The expirationDateX resource is formatted with data.email. The phone line below is
            // shown only when phone is non-empty.
            expirationDateXIR = String.format(expirationDateXIR, data.email)
            mExpirationDateView.text = expirationDateXIR
            if (!TextUtils.isEmpty(data.phone)) {
                mBumpExpirationRemainTimeView.visibility = View.VISIBLE
                mBumpExpirationRemainTimeView.text = data.phone
            } else {
                mBumpExpirationRemainTimeView.visibility = View.GONE
            }
        } else {
            mExpirationDateView.visibility = View.GONE
            mBumpExpirationRemainTimeView.visibility = View.GONE
        }
        // This must run after the isCallEnabled block, because an empty email hides the expiration
        // line even when that block made it visible.
        if (TextUtils.isEmpty(data.email))
            mExpirationDateView.visibility = View.GONE
    }

    class PhoneNumberClickSpan(private val holder: OfferDetailsDescriptionViewHolder, private val position: Int,
                               private val data: OfferDetailsDescriptionData) : ClickableSpan() {

        /**
         * This does not send the number itself. It records the position in data.sortOrder, then
         * emits ProfileClickEvent with listingId followed by ProfileOpenEvent, and a later
         * bindData emits the number.
         */
        override fun onClick(widget: View) {
            val phoneNumber: String? = holder.phoneTextUtil.phoneNumbers()[position].second
            holder.logger.debug(TextUtils.isEmpty(phoneNumber))
            data.sortOrder = position
            holder.mSubject.onNext(ProfileClickEvent(data.listingId))
            holder.mSubject.onNext(ProfileOpenEvent())
        }
    }

    class ApprovedPhoneClickSpan(private val holder: OfferDetailsDescriptionViewHolder, private val data: OfferDetailsDescriptionData) : ClickableSpan() {

        override fun onClick(view: View) {
            holder.mSubject.onNext(ApprovedPhoneClickEvent())
        }

    }
}
