package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.mobile.feature.bradaVel.model.BumpModel
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenResponseModel

// The paid-features screen's names for its models' fields (see BradaVelFragment). The
// screen builds a BumpModel from the API's bump with the bump's price in the second place and its
// analytics key in the last.

/** The bump's price. */
val BumpModel.price: Int
    get() = categoryId

/** The bump's analytics key ("" when it has none). */
val BumpModel.analyticsKey: String
    get() = description.orEmpty()

/** Whether the bump is picked. */
var BumpModel.isSelected: Boolean
    get() = selected
    set(value) {
        selected = value
    }

/** Whether the payment went through. */
val ZaldeFenResponseModel.isEnabled: Boolean
    get() = enabled
