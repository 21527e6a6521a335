package com.lorvotro.domain.entity.lormedor

import com.lorvotro.core.common.domain.entity.PaymentActions
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.core.common.domain.entity.PrimaryPaymentAction
import com.lorvotro.core.common.domain.entity.SecondaryPaymentAction
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * data may be null. Java serialization of this wrapper only succeeds when a non-null data object
 * is itself serializable.
 */
data class PaymentModalDetailResponseObject(
    val data: PaymentDetails?
) : DomainObject, Serializable

/**
 * These are type aliases, not new classes, so each old name is the same type as its replacement.
 * Existing code keeps compiling, and ReplaceWith lets callers migrate through the IDE.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.domain.entity.PrimaryPaymentAction instead.",
    replaceWith = ReplaceWith("PrimaryPaymentAction", "com.lorvotro.core.common.domain.entity.PrimaryPaymentAction")
)
typealias PaymentActionPrimaryObject = PrimaryPaymentAction

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.domain.entity.SecondaryPaymentAction instead.",
    replaceWith = ReplaceWith("SecondaryPaymentAction", "com.lorvotro.core.common.domain.entity.SecondaryPaymentAction")
)
typealias PaymentActionSecondaryObject = SecondaryPaymentAction

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.domain.entity.PaymentActions instead.",
    replaceWith = ReplaceWith("PaymentActions", "com.lorvotro.core.common.domain.entity.PaymentActions")
)
typealias PaymentActionsObject = PaymentActions

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.domain.entity.PaymentDetails instead.",
    replaceWith = ReplaceWith("PaymentDetails", "com.lorvotro.core.common.domain.entity.PaymentDetails")
)
typealias PaymentModalDetailObject = PaymentDetails
