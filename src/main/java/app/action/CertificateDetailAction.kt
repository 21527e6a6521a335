package app.action

import com.lorvotro.domain.entity.addetails.CertificateDetailObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A tap on a listing's certificate row; certificate is null when the listing has no details.
 */
class CertificateDetailAction(val certificate: CertificateDetailObject?) : AdapterItem {
    override fun getType(): ActionType = ActionType.CERTIFICATE_VIEW_DETAIL
}
