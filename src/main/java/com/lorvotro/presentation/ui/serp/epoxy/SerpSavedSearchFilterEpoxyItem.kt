/*
 * Binds the save-search chip from a SerpTopFilterSavedSearchObject. showText shows or hides the
 * label, and saveState picks the label string and the icon. A tap on the chip goes to a
 * MyAdsInfoChildClickListener built with this item and the code 13.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterSavedSearchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import kotlin.reflect.KFunction

class SerpSavedSearchFilterEpoxyItem(
    data: SerpTopFilterSavedSearchObject,
    call: KFunction<Unit>,
    onFullyVisible: (item: View, obj: DomainObject) -> Unit = { _, _ -> }
) :
    EpoxyItem(data,
        R.layout.epoxy_serp_filter_saved_search) {

    val savedSearchObject: SerpTopFilterSavedSearchObject = data

    val clickAction: KFunction<Unit> = call

    private val saveSearchText: AppCompatTextView by
    ViewBindingDelegate(this, R.id.saveSearchTextView)

    private val saveSearchIcon: AppCompatImageView by ViewBindingDelegate(this, R.id.saveSearchIconView)

    override fun bindView(view: View) {
        savedSearchObject?.let {
            // Visibility is set first, and the text is still written when the label is gone.
            saveSearchText.setVisibleOrGone(savedSearchObject.showText)
            // True shows the removing text with the selected icon, and false shows the saving text
            // with the unselected icon. Both branches set the text and the icon, so a recycled
            // view keeps neither from its prior state.
            if (savedSearchObject.saveState) {
                saveSearchText.text = view.context.getString(R.string.save_search_removing)
                saveSearchIcon.setImageResource(R.drawable.ic_save_search_selected)
            } else {
                saveSearchText.text = view.context.getString(R.string.save_search_saving)
                saveSearchIcon.setImageResource(R.drawable.ic_save_search_unselected)
            }
            view.setOnClickListener(MyAdsInfoChildClickListener(this, 13))
        }
    }
}
