package com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel

import com.lorvotro.domain.entity.zaldefen.BumpItemObject

/**
 * The clicks of the features page that BradaVelViewModel2.observeClicks handles.
 */
sealed class ZaldeFenActionType {
    object ClickTypeSubmit : ZaldeFenActionType()
    object ClickTypeError : ZaldeFenActionType()
    object ClickTypeCancel : ZaldeFenActionType()
    data class ClickTypeSuccess(val origin: DialogOrigin?) : ZaldeFenActionType()
    data class ClickZaldeFenItem(val zaldeFenObject: Any?) : ZaldeFenActionType()
    data class ClickBumpSubmit(val bumpItemObject: BumpItemObject?) : ZaldeFenActionType()
}

/** The dialog a success click came from; the two named here open the form url. */
enum class DialogOrigin {
    ACTIVATE_SECURE,
    NEGATIVE_INSUFFICIENT_SUCCESSFUL
}
