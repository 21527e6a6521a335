/*
 * Binds the report listing's rows (a header, selectable complaints and a comment input) and turns
 * user input into actions. onCreateViewHolder inflates the view type as a layout, builds the
 * matching holder with an action factory, and passes each new holder to listener before returning
 * it. onBindViewHolder dispatches on the holder's layout id and casts the item at that position to
 * the matching domain object, so items and view types must agree. Complaint taps go through
 * ReportItemClickListener, and comment edits through a ComplaintDescriptionTextWatcher, with one
 * watcher per bound input.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter

import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject
import com.lorvotro.domain.entity.reportlisting.ComplaintObject
import com.lorvotro.domain.entity.reportlisting.ReportListingHeaderObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

class ReportListingAdapter(
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    /**
     * Each cast throws ClassCastException if the item at this position is not the type the
     * holder's layout expects. A layout id not listed below binds nothing, so a
     * PlaceholderViewHolder is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ViewHolderBase
        val list = items
        when (item.getLayoutId()) {
            R.layout.adapter_report_listing_header -> {
                val headerViewHolder = item as ReportHeaderViewHolder
                val header = list[position] as ReportListingHeaderObject
                with(headerViewHolder.getBinding()) {
                    // The text comes from a string resource rather than from the header object, so
                    // every header row shows the same title.
                    textView.text = headerViewHolder.itemView.context.getString(R.string.reportListing_title)
                }
            }

            R.layout.adapter_complaint_list_item -> {
                val complaintViewHolder = item as ComplaintViewHolder
                val complaint = list[position] as ComplaintObject
                with(complaint) {
                    complaintViewHolder.getBinding().apply {
                        complaintTitle.text = complaint.title
                        // The checked state is set from the model on every bind, because a
                        // recycled row would otherwise keep the previous item's state.
                        complaintRadio.isChecked = complaint.selected
                    }
                }
                // setOnClickListener replaces any earlier listener, so a recycled row reports only
                // its current complaint. Taps on the radio button and on the whole row emit the
                // same action.
                complaintViewHolder.getBinding().complaintRadio.setOnClickListener(
                    ReportItemClickListener(
                        complaintViewHolder,
                        complaint,
                        0
                    )
                )
                complaintViewHolder.itemView.setOnClickListener(
                    ReportItemClickListener(
                        complaintViewHolder,
                        complaint,
                        1
                    )
                )
            }

            R.layout.adapter_complaint_description -> {
                val reportCommentViewHolder = item as ComplaintDescriptionViewHolder
                val complaintDescription = list[position] as ComplaintDescriptionObject
                // The watcher of the row's last bind goes first, so the text set below reaches no
                // earlier item and each bind leaves one watcher.
                val input = (reportCommentViewHolder.getBinding().secondary as EditTextComponent).getInputViewEditText()
                (input.getTag(R.id.reportCommentInput) as? TextWatcher)?.let { input.removeTextChangedListener(it) }
                // A null comment is shown as an empty field.
                reportCommentViewHolder.getBinding().apply {
                    (this.secondary as EditTextComponent).setText(complaintDescription.comment ?: "")
                }
                (reportCommentViewHolder.getBinding().secondary as EditTextComponent).addTextWatcher(
                    ComplaintDescriptionTextWatcher(
                        complaintDescription,
                        reportCommentViewHolder
                    ).also { input.setTag(R.id.reportCommentInput, it) }
                )
            }
        }
    }

    /**
     * viewType is inflated directly as a layout resource. The branches below match the same layout
     * ids that onBindViewHolder reads back through getLayoutId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = when (viewType) {
            R.layout.adapter_report_listing_header -> ReportHeaderViewHolder(view)

            // The creator wraps the tapped complaint in a one-element list, or an empty list when
            // it is null, and also passes it as the action's complaint.
            R.layout.adapter_complaint_list_item -> ComplaintViewHolder(view) {
                val selectedComplaintsList =
                    arrayListOf<ComplaintObject>()
                    .apply { it?.let { add(it) } }
                ReportReasonChangedAction(selectedComplaintsList, it)
            }

            // This runs on each call rather than at creation, so the action holds the first
            // ComplaintDescriptionObject in items at that moment. If there is none, it holds an
            // empty list; any later description objects are ignored.
            R.layout.adapter_complaint_description -> ComplaintDescriptionViewHolder(view) {
                ReportCommentChangedAction(
                    items.filterIsInstance(ComplaintDescriptionObject::class.java)
                        .firstOrNull().run {
                        arrayListOf<ComplaintDescriptionObject>()
                            .apply { this@run?.let { add(it) } }
                    }
                )
            }

            else -> PlaceholderViewHolder(view)
        }

        // Every holder, placeholders included, reaches listener exactly once, at creation;
        // rebinding a recycled holder does not call it again.
        listener.invoke(holder)
        return holder
    }
}
