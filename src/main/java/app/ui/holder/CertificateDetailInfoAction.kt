/*
 * Wraps an info row's data object as an adapter item of type ACTIVE_PACKAGE_EXPAND; the info
 * holder emits it when an expandable row is tapped.
 */
package app.ui.holder

import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class CertificateDetailInfoAction(val data: CertificateDetailTabInfoDataObject) :
    AdapterItem {
    override fun getType(): ActionType = ActionType.ACTIVE_PACKAGE_EXPAND
}
