/*
 * Holds a bottom banner row and binds EventFormBinding to its view. BannerClickListener reads its
 * nullable analytics dispatcher on kind-0 taps.
 */
package banner.viewholder

import android.view.View
import app.binding.EventFormBinding
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BottomBannerViewHolder(view: View, val analytics: EventDispatcher?) :
    ViewHolderBase(view) {
    val binding = EventFormBinding.bind(view)
    override fun getLayoutId(): Int = R.layout.layout_event_form

}
