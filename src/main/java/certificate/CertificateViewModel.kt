package certificate

import com.lorvotro.presentation.common.view.BaseViewModel

/**
 * View model of the certificate (inspection report) tabs. The screen only creates it, so the
 * graph's view-model map can hand it out; it holds no state of its own.
 */
class CertificateViewModel : BaseViewModel()
