package com.lorvotro.presentation.ui.checkout.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.lorvotro.core.common.domain.entity.NoticeType
import com.lorvotro.domain.entity.checkout.GatewayDataObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModel

/** Renders the gateway list and the notice block of the checkout. */
internal class PaymentCheckoutGatewayObserver(
    private val fragment: PaymentCheckoutFragment
) : (GatewayDataObject?) -> Unit {
    /**
     * Null data and an empty gateway list both show the empty view. Null data also leaves the
     * notice null, so the notice block is hidden below.
     */
    override fun invoke(data: GatewayDataObject?) {
        val binding = fragment.binding!!
        // The empty view and the notice block are looked up by id; the binding has no field for
        // them.
        val paymentCheckoutEmptyView = fragment.requireView().findViewById<View>(R.id.paymentCheckoutEmptyView)!!
        val paymentCheckoutNotice = fragment.requireView().findViewById<View>(R.id.paymentCheckoutNotice)!!
        if (data != null && data.gateways.isNotEmpty()) {
            // The empty view is hidden even if every entry turns out to be the marker.
            paymentCheckoutEmptyView.setGone()
            // The view-model's empty-gateway marker is never listed.
            val realGateways = data.gateways.filter { it != PaymentCheckoutViewModel.EMPTY_GATEWAY }
            if (realGateways.isEmpty()) {
                (binding.extraView as LinearLayout).setGone()
                // Nothing is listed when only the marker was returned; the notice is still rendered.
            } else {
                (binding.extraView as LinearLayout).setVisible()
                (binding.firstList as RecyclerView).setVisible()
                // The adapter gets a fresh mutable copy of the filtered list.
                fragment.adapter.setItems(realGateways.toMutableList())
            }
        } else {
            // The ways container's visibility is left unchanged on this path.
            paymentCheckoutEmptyView.setVisible()
        }
        // Render the notice block, tinted by the notice type.
        val notice = data?.notice
        if (notice != null) {
            paymentCheckoutNotice.setVisible()
            // The `when` covers every NoticeType, so a new type needs a colour here to compile.
            val accentRes = when (notice.type) {
                NoticeType.ERROR -> R.color.red200
                NoticeType.WARNING -> R.color.darkOrange
                NoticeType.INFO -> R.color.black
            }
            val accent = ContextCompat.getColor(fragment.requireContext(), accentRes)
            paymentCheckoutNotice.backgroundTintList = ColorStateList.valueOf(accent)
            if (notice.title.isNullOrBlank()) {
                binding.subtitleView.setGone()
            } else {
                binding.subtitleView.setVisible()
                // The `!!` holds because isNullOrBlank returned false above.
                binding.subtitleView.text =
                    HtmlCompat.fromHtml(notice.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // The description is always set, unlike the title, which may be hidden.
            binding.titleView.text =
                HtmlCompat.fromHtml(notice.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            paymentCheckoutNotice.setGone()
        }
    }
}
