/*
 * Shows a video thumbnail in a list row, sends a view event to the tracker on the first bind of
 * each holder, and emits a ViewVideoAction carrying the row's adapter position when the row is
 * tapped. The constructor finds the image, the progress bar and the overlay and stores them in a
 * FormRowBinding. Bind then loads the thumbnail into tertiaryView and hides the progress bar held
 * in secondaryView once the loader calls back.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import app.binding.FormRowBinding
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.addetails.AdDetailsVideoObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.FitWidthTransformation
import app.action.ViewVideoAction
import events.ViewVideo
import imageloader.ImageLoadCallbacks

class VideoViewHolder(view: View, val tracker: EventDispatcher?) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = 2131558475

    val binding: FormRowBinding

    // The view event is reported only once per holder
    var impressionPending: Boolean

    init {
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362225)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362225))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362226)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362226))
        val overlayView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362227)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362227))
        // This overload keeps its second view as secondaryView and its last as tertiaryView: the
        // progress bar and the thumbnail that bind reads there.
        binding = FormRowBinding(view as FrameLayout, progressBar, overlayView, imageView, 8, false)
        impressionPending = true
    }

    fun bind(video: AdDetailsVideoObject?) {
        // This check comes before the null return, so the event is sent even when the first bind
        // receives a null video; a null tracker skips the dispatch but still clears the flag.
        if (impressionPending) {
            tracker?.dispatch(ViewVideo(27))
            impressionPending = false
        }
        video ?: return
        val thumbnailImageView = binding.tertiaryView as AppCompatImageView
        // Both callbacks passed here hide the progress bar, so whichever one the loader calls, the
        // bar is gone afterwards.
        thumbnailImageView.loadImageWithOptions(
            video.thumbnail,
            0,
            ImageLoadCallbacks(
                { (binding.secondaryView as ProgressBar).visibility = View.GONE },
                { (binding.secondaryView as ProgressBar).visibility = View.GONE }
            ),
            2131230956,
            FitWidthTransformation(),
            false,
            null,
            202
        )
        // A tap asks for the video at this position; the listener is set only after a non-null
        // video.
        itemView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not at bind time, so it
            // reflects the row's current position in the adapter.
            clickSubject.onNext(ViewVideoAction(bindingAdapterPosition))
        }
    }
}
