/*
 * Shows a fixed-order list of rows about one of the user's ads: header, feedback panel, car badge,
 * inspection request, job request and loading row. Callers fill slots through the set methods.
 * Each set method rebuilds the whole item list from a six-slot array, so rows keep their order
 * whatever order the setters run in. onCreateViewHolder picks a holder by layout id and hands it
 * to the listener. onBindViewHolder switches on that holder's layout id and casts the item to the
 * matching domain type; the header, badge and job request branches leave their views untouched
 * when that cast fails.
 */
package app.myads.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.FormRowBinding
import app.binding.ScreenLayoutBinding
import app.crypto.CryptoUtils
import app.support.ViewBindingHolder
import clickhandlers.DispatchingClickListener

import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.google.android.material.button.MaterialButton
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.JobRequestObject
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.MyAdInfoHeaderObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.addetails.IdentificationCarBadgeObject
import com.lorvotro.domain.entity.myad.FeedbackPanelObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.CertificateViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.ActionButtonViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.FeedbackPanelViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.HeaderClickListener
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.HeaderViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.JobRequestClickListener
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.MaterialButtonViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder.PackageItemViewHolder

// The header row's views, by the slots ScreenLayoutBinding fills for its ConstraintLayout layout
// (matched by widget type).
private val ScreenLayoutBinding.myAdInfoText get() = fourteenthView
private val ScreenLayoutBinding.myAdGoToDetailsButton get() = cancelBtn
private val ScreenLayoutBinding.myAdActionsLayout get() = firstContainer
private val ScreenLayoutBinding.myAdActivateLayout get() = secondContainer
private val ScreenLayoutBinding.myAdStatusBackground get() = eighthView
private val ScreenLayoutBinding.myAdStatus get() = textView
private val ScreenLayoutBinding.myAdImage get() = ninthView
private val ScreenLayoutBinding.myAdTitle get() = fifteenthView
private val ScreenLayoutBinding.myAdPrice get() = sixteenthView
private val ScreenLayoutBinding.adapterEmtaVerificationCardView get() = mainCard
private val ScreenLayoutBinding.myAdContentLayout get() = linearLayout
private val ScreenLayoutBinding.emtaVerificationButton get() = firstMaterialButton

// Single rows (car badge, job request): title, description and icon in the holder's slot order.
private val FormRowBinding.titleView get() = primaryView
private val FormRowBinding.descriptionView get() = secondaryView
private val FormRowBinding.iconView get() = tertiaryView

// The action button row (kind 4): its root is the button.
private val ViewBindingHolder.actionButton get() = primary

/**
 * The listener receives every newly created holder, the placeholder included, once per creation
 * rather than once per bind.
 */
class MyAdsInfoAdapter(
    val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout resource id: it is inflated as is and then matched
        // against the known layouts, and an unknown id still gets its view but only a
        // PlaceholderViewHolder.
        val view = parent.inflate2(type)
        val viewHolder: ViewHolderBase =
            when (type) {
                R.layout.adapter_my_ad_info_header -> HeaderViewHolder(view)
                R.layout.adapter_my_ad_feedback -> FeedbackPanelViewHolder(view)
                R.layout.adapter_action_button -> ActionButtonViewHolder(view)
                R.layout.adapter_ad_details_car_verification_badge -> PackageItemViewHolder(view)
                R.layout.adapter_ad_details_request_certificate -> CertificateViewHolder(view)
                R.layout.adapter_job_request -> MaterialButtonViewHolder(view)
                else -> PlaceholderViewHolder(view)
            }
        // Runs before the holder is returned, so the listener can wire the holder before its first
        // bind; rebinding a recycled holder does not call it again.
        listener(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        // Runs first for every bound position, the loading row included, before the item is read.
        checkLoadMore(holder, position)
        // Items placed through setRow are always DomainObject values, since setRow drops anything
        // else before storing.
        val value = items[position] as DomainObject
        // Dispatch goes by the holder's layout id, not by the item's class, so an item of another
        // kind reaches a branch whose as? cast yields null.
        when (holder.getLayoutId()) {
            R.layout.adapter_my_ad_info_header -> {
                holder as HeaderViewHolder
                val value1 = value as? MyAdInfoHeaderObject
                if (value1 != null) {
                    val binding = holder.binding
                    val infoText = binding.myAdInfoText as TextView
                    val goToDetailsButton = binding.myAdGoToDetailsButton
                    (binding.myAdActionsLayout as ConstraintLayout).setGone()
                    (binding.myAdActivateLayout as ConstraintLayout).setGone()
                    // Together with the hides around it, each bind sets the same fixed visibility:
                    // among these controls only the details button is shown, whatever a recycled
                    // holder showed before.
                    goToDetailsButton.setVisible()
                    (binding.myAdStatusBackground as AppCompatImageView).setGone()
                    (binding.myAdStatus as AppCompatTextView).setGone()
                    (binding.myAdImage as AppCompatImageView).loadImageWithOptions(value1.thumbImageURL)
                    (binding.myAdTitle as TextView).text = value1.title
                    (binding.myAdPrice as TextView).text = value1.priceString
                    // The card's visibility is decided again on every bind from the header's link,
                    // so a recycled holder never keeps the previous ad's card state.
                    binding.adapterEmtaVerificationCardView.setVisibleOrGone(CryptoUtils.isNotNullOrEmpty(value1.link))
                    // Status 3 hides the expiration line
                    if (value1.moderationStatusObject?.status.orZero() != 3) {
                        // The format string receives two arguments in this order: the expiration
                        // date string, then the expiration date text.
                        infoText.text = holder.itemView.context.getString(
                            2132017636, value1.expirationDateString, value1.expirationDateText
                        )
                    }
                    val bumpStatus = value1.bumpStatus
                    // A non-empty bump status overwrites the text set just above, so when both
                    // apply only the bump line is shown.
                    if (!bumpStatus.isNullOrEmpty()) {
                        // The bump status is placed after the resource string inside bold and font
                        // color tags, and the result is parsed as HTML in compact mode.
                        infoText.text = HtmlCompat.fromHtml(
                            holder.itemView.context.getString(2132017286) +
                                " <font color=#0084ff><b>" + value1.bumpStatus + "</b></font>",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }
                    // Null when the header has no moderation status object.
                    holder.itemView.contentDescription = value1.moderationStatusObject?.title
                    // The three click targets share one listener type, told apart by the last
                    // argument: 0 for the content area, 1 for the details button and 2 for the
                    // verification button.
                    binding.myAdContentLayout.setOnClickListener(HeaderClickListener(holder, value1, 0))
                    goToDetailsButton.setOnClickListener(HeaderClickListener(holder, value1, 1))
                    binding.emtaVerificationButton.setOnClickListener(HeaderClickListener(holder, value1, 2))
                }
            }
            // bind4 receives the item, or null when the item is not a FeedbackPanelObject.
            R.layout.adapter_my_ad_feedback -> (holder as FeedbackPanelViewHolder).bind4(value as? FeedbackPanelObject)
            R.layout.adapter_action_button -> {
                // This row reads nothing from its item; each bind only sets the button's click
                // listener with the fixed code 29.
                holder as ActionButtonViewHolder
                (holder.binding.actionButton as AppCompatButton).setOnClickListener(DispatchingClickListener(holder, 29))
            }
            R.layout.adapter_ad_details_car_verification_badge -> {
                holder as PackageItemViewHolder
                val badge = value as? IdentificationCarBadgeObject
                if (badge != null) {
                    val binding = holder.binding
                    (binding.titleView as AppCompatTextView).text = badge.title
                    (binding.descriptionView as AppCompatTextView).text = badge.description
                    (binding.iconView as AppCompatImageView).loadImageWithOptions(badge.icon)
                }
            }
            // bind2 receives the item, or null when the item is not an
            // AdDetailsRequestCertificateObject.
            R.layout.adapter_ad_details_request_certificate -> (holder as CertificateViewHolder).bind2(value as? AdDetailsRequestCertificateObject)
            R.layout.adapter_job_request -> {
                holder as MaterialButtonViewHolder
                val jobRequest = value as? JobRequestObject
                if (jobRequest != null) {
                    val binding = holder.binding
                    val textView: TextView = binding.descriptionView as AppCompatTextView
                    // In this row the title slot holds the action button and the description slot
                    // holds the text, unlike the badge row, which uses both slots as plain text
                    // views.
                    val actionButton = binding.titleView as MaterialButton
                    // A missing text or action label falls back to a resource string, so both
                    // views always get text.
                    textView.text = jobRequest.text ?: holder.itemView.context.getString(2132018102)
                    actionButton.text = jobRequest.actionText ?: holder.itemView.context.getString(2132017757)
                    val icon = jobRequest.icon
                    // The icon is loaded with transformation CenterInside only when one is present.
                    if (icon != null) {
                        (binding.iconView as AppCompatImageView).loadImageWithOptions(icon, transformation = CenterInside())
                    }
                    // A click on the whole row sends code 0, and a click on the button sends code
                    // 1.
                    holder.itemView.setOnClickListener(JobRequestClickListener(holder, jobRequest, 0))
                    actionButton.setOnClickListener(JobRequestClickListener(holder, jobRequest, 1))
                }
            }
        }
    }

    /**
     * Rows stand in a fixed order: header, feedback panel, car badge, inspection request, job
     * request, loading row. A null (or non-row) value drops its row.
     */
    private val rows = arrayOfNulls<DomainObject>(6)

    /**
     * Replaces one slot and then republishes the non-null slots in index order. For example, with
     * the header at 0, the job request at 4 and every other slot null, the list becomes [header,
     * jobRequest]. The array is the only store, so setItems always gets a fresh full list.
     */
    private fun setRow(index: Int, value: Any?) {
        rows[index] = value as? DomainObject
        setItems(rows.filterNotNull())
    }

    fun setHeader(header: Any?) = setRow(0, header)

    fun setFeedbackPanel(feedbackPanel: FeedbackPanelObject?) = setRow(1, feedbackPanel)

    fun setCarBadge(carBadge: Any?) = setRow(2, carBadge)

    /**
     * The insurance flag only says whether the car is verified; no row of its own is shown.
     */
    fun setCarInsurance(carInsurance: Any?) {
    }

    /**
     * When the toggle is on, the inspection request row is shown.
     */
    fun setNewCarInspection(enabled: Boolean?) =
        setRow(3, if (enabled == true) AdDetailsRequestCertificateObject(null, null, null, null, null) else null)

    fun setJobRequest(jobRequest: JobRequestObject?) = setRow(4, jobRequest)

    /**
     * Only true adds the loading row; false and null both remove it, and the row always lands last
     * because it sits in slot 5.
     */
    fun setLoading(loading: Boolean?) = setRow(5, if (loading == true) LoadMoreObject() else null)
}
