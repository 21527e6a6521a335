/*
 * Yields true only when both flags are true.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal val observeResumedWithRealChat1: Function2<Boolean, Boolean, Boolean> =
    { isResumed, isRealChat ->
        isResumed && isRealChat
    }
