/*
 * UiAction holding a BradaVelCheckoutSelection as its only property.
 */
package zaldefen

import com.lorvotro.promotion.api.BradaVelCheckoutSelection

data class NavigateToPaymentCheckout(
    val selection: BradaVelCheckoutSelection
) : UiAction
