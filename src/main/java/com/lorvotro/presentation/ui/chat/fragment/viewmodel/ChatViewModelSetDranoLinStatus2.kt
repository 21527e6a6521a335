/*
 * Ignores every Throwable it receives, with no logging or state change.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal val setDranoLinStatus2: Function1<Throwable, Unit> = {
}
