package com.lorvotro.mobile.feature.details.certificateRequest

import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse as CertificateRequestPayment
import javax.inject.Inject

/**
 * What the certificate request presenter keeps between calls (used in its screen's
 * presenter type): the listing last asked for and the payment the server gave for it.
 */
open class CertificateRequestState @Inject constructor() {
    var listingId: Long = -1L
    var payment: CertificateRequestPayment? = null
}
