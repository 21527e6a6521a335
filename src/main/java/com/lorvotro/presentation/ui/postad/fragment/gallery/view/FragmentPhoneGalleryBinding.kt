/*
 * Looks up the gallery screen's views once, when bind wraps an inflated root, and keeps them as
 * fields. The toolbar is bound through its own binding.
 */
package com.lorvotro.presentation.ui.postad.fragment.gallery.view

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ToolbarBinding
import com.lorvotro.presentation.R

/**
 * Binding of fragment_phone_gallery: toolbar, picked-count text, image grid and the done bar.
 */
class FragmentPhoneGalleryBinding private constructor(private val root: View) : ViewBinding {
    /**
     * requireViewById throws if an id is missing, so bind fails at once on a layout that lacks any
     * of these views.
     */
    val toolbarBinding: ToolbarBinding = ToolbarBinding.bind(ViewCompat.requireViewById(root, R.id.toolbar_container))
    val extraView: TextView = ViewCompat.requireViewById(root, R.id.fragmentPhoneGalleryText)
    val listView: RecyclerView = ViewCompat.requireViewById(root, R.id.phoneGalleryRecyclerView)
    val fragmentPhoneGalleryAdConstraintLayout: View = ViewCompat.requireViewById(root, R.id.fragmentPhoneGalleryAdConstraintLayout)
    val doneButton: View = ViewCompat.requireViewById(root, R.id.phoneGalleryAdButton)

    override fun getRoot() = root

    companion object {
        /**
         * Does not inflate; the caller passes a view that is already inflated.
         */
        fun bind(view: View) = FragmentPhoneGalleryBinding(view)
    }
}
