package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.action.RequestInspectionAction
import app.binding.FormRowBinding

class CertificateViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558446

    val binding: FormRowBinding

    init {
        // Lookups whose results are discarded only check that these views exist, and throw if the
        // layout lacks them.
        ViewBindings.findChildViewById<CardView>(view, 2131362141)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362141))
        val layout = view as FrameLayout
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362562)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362562))
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131363861)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363861))
        ViewBindings.findChildViewById<LinearLayout>(view, 2131364170)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364170))
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364201)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364201))
        // The root FrameLayout is passed twice, once as the binding root and once as a view slot.
        this.binding = FormRowBinding(layout, layout, button, textView, 3)
    }

    fun bind2(certificate: AdDetailsRequestCertificateObject?) {
        // A null certificate returns early, so a recycled holder keeps the text and listener from
        // its previous bind.
        certificate ?: return
        with(binding) {
            // The casts assume primaryView and secondaryView hold the text view and button found in
            // init; any other view type throws ClassCastException.
            val descriptionTextView: TextView = primaryView as AppCompatTextView
            val learnMore = secondaryView as MaterialButton
            descriptionTextView.text = certificate.description
            learnMore.text = certificate.title
            // The listener captures this certificate, so a rebind replaces it and a click reports
            // the link bound last.
            learnMore.setOnClickListener {
                // The screen's view model passes this action on, and the screen opens the link.
                clickSubject.onNext(RequestInspectionAction(certificate.link))
            }
        }
    }
}
