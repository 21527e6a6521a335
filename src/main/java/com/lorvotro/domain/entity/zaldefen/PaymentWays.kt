/*
 * Sealed, Serializable root for the payment kinds that PaymentWayObject carries.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

sealed class PaymentWays : Serializable
