/*
 * Turns a tap on a bottom-banner link into an InternalWebViewAction with the link's url, pushed
 * onto the holder's clickSubject. Kind 0 also dispatches ComplaintTelephoneEvent(24) first, when
 * the holder has an analytics dispatcher.
 */
package banner.viewholder

import android.view.View
import app.action.InternalWebViewAction
import app.analytics.ProviderAttribute as ComplaintTelephoneEvent
import com.lorvotro.domain.entity.addetails.AdBottomBannerObject

class BannerClickListener(
    val holder: BottomBannerViewHolder,
    val link: AdBottomBannerObject.LinkObject,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                holder.analytics?.dispatch(ComplaintTelephoneEvent(24))
                holder.clickSubject.onNext(InternalWebViewAction(link.url))
            }
            else -> {
                holder.clickSubject.onNext(
                    InternalWebViewAction(
                        link.url
                    )
                )
            }
        }
    }

}
