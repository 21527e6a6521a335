/*
 * Takes no argument and does nothing when run.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal val updateSystemInfo1: Function0<Unit> = {
}
