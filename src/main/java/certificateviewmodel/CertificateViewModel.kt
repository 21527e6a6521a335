package certificateviewmodel

import com.lorvotro.presentation.common.view.BaseViewModel

/**
 * The certificate screen's view model: it holds only the base fields the graph sets.
 */
class CertificateViewModel : BaseViewModel()
