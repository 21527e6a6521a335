/*
 * Picks the single value to hand to the validations object's t call from the runtime type of the
 * attribute update, and returns that call's result. Numbers, strings and booleans pass their
 * value, options pass their optionId, and categories and locations pass the id of their nested
 * item.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeUpdate
import app.postlisting.attribute.BooleanAttributeUpdate
import app.postlisting.attribute.CategoryValueItem
import app.postlisting.attribute.FileValueItem
import app.postlisting.attribute.LocationValueItem
import app.postlisting.attribute.NumberValueItem
import app.postlisting.attribute.OptionValueItem
import app.postlisting.attribute.StringValueItem
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.UseCaseRxKt

/**
 * Validates the latest value of an attribute against its validations; returns null when
 * there are no validations.
 */
class ValidationEngine @Inject constructor() {
    /**
     * When validations is null, every branch except FileValueItem yields null; file values never
     * reach validations and always produce true paired with an empty string.
     */
    fun resolve(
        validations: UseCaseRxKt?,
        latestValue: AttributeUpdate?
    ): Pair<Boolean, String?>? =
        when (latestValue) {
            is NumberValueItem -> validations?.t(
                latestValue.value
            )

            is OptionValueItem -> validations?.t(
                latestValue.optionId
            )

            is StringValueItem -> validations?.t(
                latestValue.value
            )

            is BooleanAttributeUpdate -> validations?.t(
                latestValue.value
            )

            is CategoryValueItem -> validations?.t(
                latestValue.category.id
            )

            is LocationValueItem -> validations?.t(
                latestValue.locationItem.id
            )

            is FileValueItem -> true to ""

            // A missing update still calls t, with null as the argument, instead of returning
            // early.
            null -> validations?.t(
                null
            )
        }
}
