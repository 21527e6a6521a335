package com.lorvotro.mobile.feature.details.certificateRequest

import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse as CertificateRequestPayment
import com.lorvotro.mobile.feature.base.BaseView

/**
 * The certificate request screen as its presenter drives it (used by
 * CertificateRequestActivity): the payment the server answers, or null when the request failed.
 */
interface CertificateRequestView : BaseView {
    fun onRequestResult(certificateRequestPayment: CertificateRequestPayment?)
}
