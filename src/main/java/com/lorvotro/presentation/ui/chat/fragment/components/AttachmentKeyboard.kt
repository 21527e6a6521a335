/*
 * Attachment input panel that shows a horizontal strip of media thumbnails plus gallery and
 * location buttons. Clicks from each thumbnail's view holder toggle the selected flag on that
 * MediaObject and refresh its row. The chat screen, held as callback, is then told to refresh its
 * selected media. Per-row refresh and clearSelection work only when mediaList holds the same
 * objects that the adapter shows.
 */
package com.lorvotro.presentation.ui.chat.fragment.components

import app.analytics.events2.ProviderProperty
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.ui.chat.fragment.view.chatInput
import app.chat2.MediaAction
import app.chat.adapter.MediaGalleryAdapter

class AttachmentKeyboard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), InputPanel {
    /**
     * While this is null, notifyMediaChanged and clearSelection do nothing.
     */
    var mediaList: List<MediaObject>? = null
    val adapter: MediaGalleryAdapter
    /**
     * It is internal so that AttachmentButtonListener can read it when a button is tapped.
     */
    internal var callback: AttachmentCallback? = null

    init {
        View.inflate(context, 2131558798, this)
        val recyclerView: RecyclerView = findViewById<RecyclerView>(2131362552)!!
        // The adapter hands over each holder, and only MediaAction clicks are acted on; the empty
        // error handler drops stream errors.
        adapter = MediaGalleryAdapter { holder: ViewHolderBase ->
            holder.observeClicks().subscribe({ action ->
                if (action is MediaAction) {
                    onMediaClicked(action.media)
                }
            }, {})
        }
        // Reverse layout places the first item at the right-hand end of the strip.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        recyclerView.adapter = adapter
        findViewById<View>(2131362551)!!.setOnClickListener(AttachmentButtonListener(this, AttachmentButtonListener.GALLERY))
        findViewById<View>(2131362553)!!.setOnClickListener(AttachmentButtonListener(this, AttachmentButtonListener.LOCATION))
    }

    // Toggles the selection of the tapped media and informs the chat screen.
    private fun onMediaClicked(media: MediaObject) {
        if (media.selected) {
            media.selected = false
            notifyMediaChanged(media)
        } else {
            media.selected = true
            notifyMediaChanged(media)
        }
        callback?.let {
            val fragment = it as ChatFragment
            fragment.analytics()?.dispatch(ProviderProperty(3))
            fragment.refreshSelectedMedia()
            // After the toggle, if any media is still selected, the message text is emptied; this
            // throws if binding is null.
            if (fragment.hasSelectedMedia()) {
                fragment.binding!!.chatInput.chatTextEdit.setText("")
            }
        }
    }

    // Refreshes only the changed item when it is still in the list, otherwise the whole list.
    private fun notifyMediaChanged(media: MediaObject) {
        mediaList?.let { list ->
            val index = list.indexOf(media)
            // indexOf matches by equality, so media at position 2 refreshes only row 2, while an
            // object missing from the list redraws every row.
            if (index != -1) {
                adapter.notifyItemChanged(index)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * With five items where items 1 and 3 are selected, both are unselected and only those two
     * rows are notified.
     */
    fun clearSelection() {
        mediaList?.forEachIndexed { index, mediaObject ->
            if (mediaObject.selected) {
                mediaObject.selected = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Until this is called, button taps and media clicks do not reach the chat screen.
     */
    fun setCallback(callback: AttachmentCallback) {
        this.callback = callback
    }
}
