package com.lorvotro.presentation.ui.chat.fragment.viewmodel

internal object HandleLoadHistoryResult1 : Function0<Unit> {
    override fun invoke() {
    }
}
