/*
 * Builds the rows of a certificate detail list from a mixed list of data objects. Each view type
 * is a layout resource id: onCreateViewHolder inflates it directly and picks the matching holder.
 * onBindViewHolder later dispatches on the holder's own getLayoutId() and casts the item at that
 * position to the data type that holder expects. Every new holder is handed to the constructor's
 * listener before it is returned, and all carousel holders share one recycled view pool.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.carousel.ui.CarouselWithArrowsViewHolder
import com.lorvotro.domain.entity.addetails.CarouselArrowObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDescriptionDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabJudgedDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabProgressbarDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabScoreDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabSubInfoDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabTextDataObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 * listener is called once for each created holder, at creation time and not on every bind, so the
 * caller can hook into each holder before it is first bound.
 */
class CertificateDetailAdapter(val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    /**
     * Created once per adapter and passed to every carousel holder this adapter creates, so all of
     * them get the same pool instance.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is used as the layout resource id, so it must name a real layout; an id that
        // matches none of the branches below still inflates, then gets a PlaceholderViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder: ViewHolderBase = when (viewType) {
            R.layout.adapter_ad_details_carousel_item -> CarouselWithArrowsViewHolder(
                view,
                listener,
                recycledViewPool
            )
            R.layout.adapter_certificate_detail_tab_score_item -> CertificateDetailScoreViewHolder(view)
            R.layout.adapter_certificate_detail_tab_info_item -> CertificateDetailInfoViewHolder(view)
            R.layout.adapter_certificate_detail_tab_description_item -> CertificateDetailDescriptionViewHolder(
                view
            )
            R.layout.adapter_certificate_detail_tab_progressbar_item -> CertificateDetailProgressViewHolder(
                view
            )
            R.layout.adapter_certificate_detail_tab_text_item -> ItemViewHolder(view)
            R.layout.adapter_certificate_detail_tab_judged_item -> CertificateDetailJudgedViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        // Runs after the holder type is chosen and before RecyclerView binds it for the first
        // time.
        listener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderBase = (holder as ViewHolderBase)
        // Called for every position before the row is bound.
        super.checkLoadMore(holder, position)
        // Dispatch is by the holder's getLayoutId(), not by the item, so the item at position must
        // be of the type that holder binds, or the cast throws ClassCastException. A holder whose
        // layout id matches no branch, such as a placeholder, is left unbound.
        when (viewHolderBase.getLayoutId()) {
            R.layout.adapter_ad_details_carousel_item -> (viewHolderBase as CarouselWithArrowsViewHolder).bind(items[position] as CarouselArrowObject)
            R.layout.adapter_certificate_detail_tab_info_item -> (viewHolderBase as CertificateDetailInfoViewHolder).bind(
                items[position] as CertificateDetailTabInfoDataObject
            )
            R.layout.adapter_certificate_detail_tab_text_item -> (viewHolderBase as ItemViewHolder).bind(
                items[position] as CertificateDetailTabTextDataObject
            )
            R.layout.adapter_certificate_detail_tab_score_item -> (viewHolderBase as CertificateDetailScoreViewHolder).bind(
                items[position] as CertificateDetailTabScoreDataObject
            )
            R.layout.adapter_certificate_detail_tab_judged_item -> (viewHolderBase as CertificateDetailJudgedViewHolder).bind(
                items[position] as CertificateDetailTabJudgedDataObject
            )
            R.layout.adapter_certificate_detail_tab_description_item -> (viewHolderBase as CertificateDetailDescriptionViewHolder).bind(
                items[position] as CertificateDetailTabDescriptionDataObject
            )
            R.layout.adapter_certificate_detail_tab_subinfo_item -> (viewHolderBase as CertificateDetailSubInfoViewHolder).bind(
                items[position] as CertificateDetailTabSubInfoDataObject
            )
            R.layout.adapter_certificate_detail_tab_progressbar_item -> (viewHolderBase as CertificateDetailProgressViewHolder).bind(
                items[position] as CertificateDetailTabProgressbarDataObject
            )
        }
    }
}
