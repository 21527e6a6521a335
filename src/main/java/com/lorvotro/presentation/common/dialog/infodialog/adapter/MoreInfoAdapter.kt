/*
 * Renders an info dialog's mixed list of domain objects, with one row kind per layout resource.
 * onCreateViewHolder treats the view type as a layout id, inflates it, wraps it in the matching
 * holder and hands each new holder to listener. onBindViewHolder first calls checkLoadMore, then
 * switches on the holder's getLayoutId and casts items[position] to the object that layout
 * expects. Unknown view types get a PlaceholderViewHolder, which no branch of the bind switch
 * handles.
 */
package com.lorvotro.presentation.common.dialog.infodialog.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogInputEditTextObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogInputTextObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogItemObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogProgressObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.dialog.InputEditTextInfoDialogAction
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setTextChangeListener
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/**
 * listener is invoked once for every holder created, right after construction.
 */
class MoreInfoAdapter(val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    /**
     * The item at position must be the object type matching the holder's layout id, or the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolderBase
        // checkLoadMore runs on every bind, before the per-type switch.
        checkLoadMore(holder, position)
        when (holder.getLayoutId()) {
            R.layout.item_image -> {
                holder as ImageViewHolder
                val item = items[position] as InfoDialogImageObject
                holder.binding.apply {
                    // An empty or null URL hides the image view; otherwise the image is loaded
                    // scaled with FitCenter, using ic_placeholder as the placeholder.
                    if (item?.url.isNullOrEmpty()) {
                        (secondary as AppCompatImageView).setGone()
                    } else {
                        (secondary as AppCompatImageView).loadImageWithOptions(
                            url = item.url,
                            placeholder = R.drawable.ic_placeholder,
                            transformation = FitCenter()
                        )
                    }
                }
            }
            R.layout.item_title -> {
                holder as TitleViewHolder
                val item = items[position] as InfoDialogTitleObject
                // Text, an optional style resource and the alignment all go to secondLabel; a null
                // style skips setTextAppearance and keeps the current appearance.
                item?.apply {
                    holder.binding.secondLabel.apply {
                        text = item.text
                        style?.let { TextViewCompat.setTextAppearance(this, it) }
                        // Left maps to Gravity.LEFT and Center to Gravity.CENTER; any other
                        // alignment value falls to Gravity.RIGHT.
                        gravity = when (alignment) {
                            InfoDialogTitleObject.Alignment.Left -> Gravity.LEFT
                            InfoDialogTitleObject.Alignment.Center -> Gravity.CENTER
                            else -> Gravity.RIGHT
                        }
                    }
                }
            }
            R.layout.item_removable_perk -> {
                holder as ItemViewHolder
                val item = items[position] as InfoDialogItemObject
                holder.binding.apply {
                    // The icon is loaded with CenterInside and its own icon placeholder; a null
                    // icon URL is still passed to the loader.
                    imageView.loadImageWithOptions(
                        url = item?.icon,
                        placeholder = R.drawable.ic_icon_placeholder,
                        transformation = CenterInside()
                    )
                    textView.text = item?.title
                }
            }
            R.layout.item_description -> {
                holder as DescriptionViewHolder
                val item = items[position] as InfoDialogDescriptionObject
                // The text is parsed as HTML in compact mode, so for example "<b>Note</b>" shows
                // as a bold "Note"; a null text skips the assignment.
                item?.text?.apply {
                    val text =
                        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    holder.binding.textView.text = text
                }
            }
            R.layout.item_progress -> {
                holder as ProgressViewHolder
                val item = items[position] as InfoDialogProgressObject
                holder.binding.textView.apply {
                    // A null progress text is shown as an empty string.
                    text = item?.text ?: ""
                }
            }
            R.layout.item_edit_text -> {
                holder as EditTextViewHolder
                val item = items[position] as InfoDialogInputEditTextObject
                item?.let {
                    holder.binding.secondary.apply {
                        (this as EditTextComponent).apply {
                            // The required flag and title are applied first; validate runs only
                            // when the item asks for its error to be shown.
                            setIsRequiredField(it.isRequired)
                            setViewTitle(it.title)
                            if (it.showError) {
                                validate()
                            }
                            // Each text change writes the new text back into the item's value and
                            // emits an InputEditTextInfoDialogAction for that item on the holder's
                            // clickSubject, so observers read the current value from the item
                            // itself.
                            setTextChangeListener { text ->
                                it.value = text
                                holder.clickSubject.onNext(InputEditTextInfoDialogAction(item))
                            }
                        }
                    }
                }
            }
            R.layout.item_input_text -> {
                holder as InputTextViewHolder
                val item = items[position] as InfoDialogInputTextObject
                // Only the title is bound; a null item passes a null title.
                holder.binding.apply {
                    (secondary as TextViewComponent)
                        .apply { setTitle(item?.title) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // The view type is used directly as the layout resource to inflate, without attaching it
        // to parent.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_title -> TitleViewHolder(view)
            R.layout.item_image -> ImageViewHolder(view)
            R.layout.item_removable_perk -> ItemViewHolder(view)
            R.layout.item_description -> DescriptionViewHolder(view)
            R.layout.item_progress -> ProgressViewHolder(view)
            R.layout.item_input_text -> InputTextViewHolder(view)
            R.layout.item_edit_text -> EditTextViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }.also {
            // listener runs before the holder is returned, so it sees every holder, placeholders
            // included.
            listener(it)
        }
    }
}
