/*
 * Turns gallery item clicks into selection changes on the shared view model: a refused pick sets
 * limitReached, otherwise the item's flag is flipped in galleryItems and it joins or leaves
 * selectedItems.
 */
package com.lorvotro.presentation.ui.postad.gallery.fragments.viewmodel

import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.notifyObserver
import galleryactions.GalleryItemClickAction

class PhoneGalleryViewModelObserveClicks(
    private val model: PhoneGalleryViewModel
) : (BaseAction) -> Unit {

    override fun invoke(baseAction: BaseAction) {
        if (baseAction !is GalleryItemClickAction) return
        val data = baseAction.data
        // Slots left are this limit minus selectedCount: with selectedCount 3 and 5 items
        // selected, a new pick sets limitReached.
        val checkBoxLimitation = 8

        // A new selection is refused once the remaining slots are used up
        if (!data.isSelected
            && (model.selectedItems.value?.size ?: 0) == checkBoxLimitation - model.selectedCount) {
            model.limitReached.value = true
        } else {
            model.galleryItems.value?.let { items ->
                val index = items.indexOfFirst { it == data }
                data.isSelected = !data.isSelected
                model.galleryItems.value?.set(index, data)
            }

            if (data.isSelected) {
                model.selectedItems.value?.add(data)
            } else {
                model.selectedItems.value?.remove(data)
            }
        }

        // Both lists are re-announced on every click, because their contents change in place.
        model.selectedItems.notifyObserver()
        model.galleryItems.notifyObserver()
    }
}
