/*
 * Dagger module for the chat screen that declares no bindings itself and only includes four
 * modules: the base child module plus the chat, info dialog and submit rate view model modules.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModelModule
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModelModule
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class,
        ChatViewModelModule::class,
        InfoDialogViewModelModule::class,
        SubmitRateViewModelModule::class]
)
abstract class ChatFragmentModule {

}
