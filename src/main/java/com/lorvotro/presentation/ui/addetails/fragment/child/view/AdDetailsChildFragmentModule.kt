/*
 * Dagger module for the ad-details child fragment that declares no bindings of its own. It only
 * combines the view-model modules for ad details, the info dialog and rate submission with the
 * base second-child fragment module.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModelModule
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModelModule
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModelModule
import dagger.Module

@Module(
    includes = [
        AdDetailsChildViewModelModule::class,
        BaseSecondChildFragmentModule::class,
        InfoDialogViewModelModule::class,
        SubmitRateViewModelModule::class
    ]
)
abstract class AdDetailsChildFragmentModule
