/*
 * Shows one carousel image with its optional caption and reports taps on it. bindImage loads the
 * image's original URL with a placeholder and a fit-to-width transformation. It adds the extra
 * transformation only when blurImage is true and cross-fades only when transition is true; a null
 * flag counts as false. Either load outcome ends with the image shown and the progress view
 * hidden.
 */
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
import app.action.ViewImageAction
import com.lorvotro.presentation.databinding.AdapterAdDetailsImageItemBinding
import imageloader.ImageLoadCallbacks

internal class ImageCarouselViewHolder(view: View) : ViewHolderBase(view) {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.adapter_ad_details_image_item

    val binding: AdapterAdDetailsImageItemBinding = AdapterAdDetailsImageItemBinding.bind(view)

    /**
     * A null imageObject leaves the holder as it was, with no load, caption or click listener set.
     */
    fun bindImage(imageObject: ImageObject?) {
        imageObject?.run {
            val imageUrl = original
            val isBlurred = blurImage.orFalse()
            val shouldShowAnimation = transition.orFalse()
            with(binding) {
                // On success without a transition the drawable is set directly; with a transition
                // it is left to the cross-fade. On error the placeholder drawable is set
                // explicitly.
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
                    placeholder = R.drawable.im_place_holder,
                    transformation = FitWidthTransformation(),
                    applyExtraTransformation = isBlurred,
                    crossFade = shouldShowAnimation,
                )
                // The caption is hidden when description is null, so a recycled holder does not
                // keep an earlier image's text.
                description?.run {
                    adapterCarouselDescriptionTextView.setVisible()
                    adapterCarouselDescriptionTextView.text = this
                } ?: adapterCarouselDescriptionTextView.setGone()
                // A tap opens the gallery at this image's position in the carousel.
                adapterCarouselImage.setOnClickListener {
                    // bindingAdapterPosition is read at tap time rather than bind time, so it
                    // follows later moves of the item.
                    clickSubject.onNext(ViewImageAction(bindingAdapterPosition))
                }
            }
        }
    }
}
