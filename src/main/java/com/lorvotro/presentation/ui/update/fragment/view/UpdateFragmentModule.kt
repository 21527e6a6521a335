/*
 * Dagger module for the update screen that pulls in the base fragment and info dialog view model
 * bindings and exposes a shared provider.
 */
package com.lorvotro.presentation.ui.update.fragment.view

import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModelModule
import com.lorvotro.presentation.common.view.BaseFragmentModule
import dagger.Module

@Module(includes = [BaseFragmentModule::class, InfoDialogViewModelModule::class])
abstract class UpdateFragmentModule {

    companion object {
        @JvmField
        val updateFragmentProvider = UpdateFragmentProvider()

        /**
         * Delegates to the shared provider instance, so each call builds a new AppUpdateDownloader
         * for the given fragment.
         */
        fun updater(updateFragment: UpdateFragment) = updateFragmentProvider.updater(updateFragment)
    }

}
