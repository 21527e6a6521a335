/*
 * Shows a saved-search switch and a notification icon that both match the saved flag, and passes
 * switch clicks to DispatchingClickListener with code 22. bindView looks up both views again on
 * every bind and keeps them in fields. switchView is public, so other code can read the switch
 * from the last bind.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import clickhandlers.DispatchingClickListener
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.SerpSavedSearchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class SaveSearchEpoxyItem(
    data: SerpSavedSearchObject,
    private val saved: Boolean,
    onFullyVisible: (view: View, item: DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(R.layout.item_adapter_save_search) {
    var switchView: SwitchCompat? = null
    private var statusImage: AppCompatImageView? = null

    override fun bindView(view: View) {
        switchView = view.findViewById(R.id.adapter_save_search_switch)
        statusImage = view.findViewById(R.id.adapter_save_search_image)
        switchView?.isChecked = saved
        // A saved search shows the enabled-notification icon, and an unsaved one shows the
        // disabled icon.
        statusImage?.setImageResource(if (saved) R.drawable.ic_notification_enable else R.drawable.ic_notification_disable)
        switchView?.isChecked = saved

        // This is a click listener, not a checked-change listener, so setting isChecked above does
        // not send code 22; only a user tap does.
        switchView?.setOnClickListener(DispatchingClickListener(this, 22))
    }
}
