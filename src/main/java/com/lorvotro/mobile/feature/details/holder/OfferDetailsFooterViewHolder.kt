/*
 * Builds a row of contact buttons (call, SMS, chat, email) from footer data and sends each tap out
 * through mSubject as a new action object. The holder starts hidden. Each bind makes it visible,
 * animates it into place, clears the previous buttons, skips the chat button while chat is
 * disabled, and puts a divider between neighbouring buttons that are actually shown.
 */
package com.lorvotro.mobile.feature.details.holder

import android.support.v4.view.ViewCompat
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.action.CallAction
import com.lorvotro.mobile.feature.details.action.ChatAction
import com.lorvotro.mobile.feature.details.action.EmailAction
import com.lorvotro.mobile.feature.details.action.SmsAction
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsFooterData
import com.lorvotro.mobile.feature.details.data.FooterActionType
import com.lorvotro.mobile.utils.ChatSettings

class OfferDetailsFooterViewHolder(mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {

    companion object {
        /**
         * Held in the companion object, so one interpolator instance is shared by every footer
         * holder.
         */
        private val interpolator = FastOutSlowInInterpolator()
    }

    @BindView(R.id.ll_contact_offer)
    lateinit var mButtonsHolder: LinearLayout
    private var chatEnabled: Boolean = false

    init {
        ButterKnife.bind(this, mView)
        // Starts GONE, so the footer takes no space until bindFooter runs.
        hide()
    }

    override fun onBind(data: BaseRecyclerData) {
        bindFooter(data as OfferDetailsFooterData)
    }

    fun bindFooter(data: OfferDetailsFooterData) {
        super.onBind(data)
        itemView?.visibility = View.VISIBLE
        // Moves the view back to its resting offset with full opacity. setListener(null) clears
        // any listener left on this view's animator, and withLayer renders through a hardware
        // layer while the animation runs.
        ViewCompat.animate(itemView)
                .translationY(0f)
                .alpha(1f)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(null)
                .start()

        // Read again on every bind, so a change to the chat setting takes effect the next time the
        // footer is bound.
        chatEnabled = ChatSettings.isChatEnabled()
        // Clearing first keeps a rebind from appending a second copy of the buttons and dividers.
        mButtonsHolder.removeAllViews()

        val buttonsList = data.getFooterItems()
        // counts only the buttons actually added; a divider follows while it is below the visible button count
        var addedCount = 0
        buttonsList.forEach { button ->
            if (button.actionType == FooterActionType.CHAT && !chatEnabled) {
                // Skips only this item and continues with the next, so a hidden chat button leaves
                // no gap and gets no divider.
                return@forEach
            }

            // Inflated with attachToRoot false, so the parent's layout params apply and the view
            // is then added explicitly.
            LayoutInflater.from(itemView.context)
                    .inflate(button.layoutId, mButtonsHolder, false)
                    .apply {
                        setOnClickListener {
                            when (button.actionType) {
                                FooterActionType.CALL -> mSubject.onNext(CallAction())
                                FooterActionType.SMS -> mSubject.onNext(SmsAction())
                                FooterActionType.CHAT -> mSubject.onNext(ChatAction())
                                FooterActionType.EMAIL -> mSubject.onNext(EmailAction())
                            }
                        }
                    }.also {
                        mButtonsHolder.addView(it)
                    }
            addedCount++
            if (addedCount < buttonsList.count { it.actionType != FooterActionType.CHAT || chatEnabled }) {
                LayoutInflater.from(itemView.context)
                        .inflate(R.layout.listing_details_footer_devider, mButtonsHolder, false)
                        .run {
                            mButtonsHolder.addView(this)
                        }
            }
        }
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the hidden footer frees its space in the list.
        itemView?.visibility = View.GONE
    }
}
