/*
 * Dagger module with no bindings of its own. It only groups the base child fragment module with
 * the view model modules for the ad posting screen and the info dialog.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModelModule
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        PostAdViewModelModule::class,
        InfoDialogViewModelModule::class
    ]
)
abstract class PostAdFragmentModule
