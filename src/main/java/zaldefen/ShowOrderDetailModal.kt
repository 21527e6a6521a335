/*
 * UiAction whose modal property is a PaymentDetails, not a modal item.
 */
package zaldefen

import com.lorvotro.core.common.domain.entity.PaymentDetails

data class ShowOrderDetailModal(
    val modal: PaymentDetails
) : UiAction
