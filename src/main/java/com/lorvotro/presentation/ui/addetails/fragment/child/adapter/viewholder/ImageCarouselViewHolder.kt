package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import androidx.annotation.LayoutRes
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.addetails.ImageObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.FitWidthTransformation
import app.binding.FormRowBinding
import imageloader.ImageLoadCallbacks
import util.mapBoolean

internal class ImageCarouselViewHolder(view: View) : ViewHolderBase(view) {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.item_form_image_carousel

    val binding: FormRowBinding = FormRowBinding.bind(view)

    /**
     * A null image changes nothing, so a recycled view keeps the previous row's image and text.
     */
    fun bindImage(imageObject: ImageObject?) {
        imageObject?.run {
            val imageUrl = original
            // A null blurImage counts as not blurred.
            val isBlurred = blurImage.orFalse()
            val shouldShowAnimation = transition.mapBoolean()
            with(binding) {
                // onSuccess sets the drawable itself only when no transition animation runs. Both
                // callbacks show the image and hide the progress, and onError falls back to the
                // placeholder.
                adapterCarouselImage.loadImageWithOptions(
                    url = imageUrl,
                    callbacks = ImageLoadCallbacks(
                        onSuccess = {
                            if (!shouldShowAnimation)
                                adapterCarouselImage.setImageDrawable(it)
                            adapterCarouselImage.setVisible()
                            adapterCarouselProgress.setGone()
                        },
                        onError = {
                            adapterCarouselImage.setImageResource(R.drawable.im_place_holder)
                            adapterCarouselImage.setVisible()
                            adapterCarouselProgress.setGone()
                        },
                    ),
                    placeHolder = R.drawable.im_place_holder,
                    transformation = FitWidthTransformation(),
                    withAnimation = isBlurred,
                    shouldAnimate = shouldShowAnimation,
                )
                // The description view is hidden only when description is null.
                description?.run {
                    adapterCarouselDescriptionTextView.setVisible()
                    adapterCarouselDescriptionTextView.text = this
                } ?: adapterCarouselDescriptionTextView.setGone()
                // Passes itemView, not the image view, to itemClickedAction.
                adapterCarouselImage.setOnClickListener {
                    itemClickedAction(itemView)
                }
            }
        }
    }
}
