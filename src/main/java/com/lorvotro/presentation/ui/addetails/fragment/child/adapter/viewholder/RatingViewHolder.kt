/*
 * Wraps a CardView row that shows a rating in a DetailScreenBinding and checks, while the holder
 * is being built, that ten child views exist. The root card and seven of those views go into the
 * binding. The other three are looked up only so that a layout missing them fails early. Casting
 * the root to CardView throws ClassCastException if the layout's root is another type.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import app.binding.DetailScreenBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class RatingViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = 2131558459

    val binding: DetailScreenBinding

    init {
        // The checks run in ascending ID order, so when several views are missing, the exception
        // names the first one in this order.
        val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, 2131362092)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362092))
        val ratingLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362093)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362093))
        // This result is thrown away, as are the lookups for 2131362096 and 2131362188; those
        // calls only enforce that the layout contains the views.
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362094)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362094))
        val detailsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362095)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362095))
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362096)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362096))
        // The cast sits between the lookups, so a root that is not a CardView throws only after
        // the first five children have been found.
        val cardView = view as CardView
        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362186)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362186))
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362187)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362187))
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362188)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362188))
        val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362189)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362189))
        val captionView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362190)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362190))
        // The arguments follow the constructor's order, not the lookup order: the rating bar and
        // its two layouts come before the icon, title, subtitle and caption views.
        binding = DetailScreenBinding(
            cardView, ratingBar, ratingLayout, detailsLayout, iconView, titleView, subtitleView,
            captionView, 0
        )
    }
}
