/*
 * Dagger module for the info dialog; it pulls in the base fragment and view model modules and
 * supplies an update downloader.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModelModule
import com.lorvotro.presentation.common.view.BaseFragmentModule
import com.lorvotro.presentation.ui.updateDialog.AppUpdateDownloader
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        BaseFragmentModule::class,
        InfoDialogViewModelModule::class,
    ]
)
abstract class InfoDialogModule {
    companion object {
        /**
         * Each injection builds a new AppUpdateDownloader bound to this dialog instance.
         */
        @Provides
        fun updater(infoDialog: InfoDialog) = AppUpdateDownloader(infoDialog)
    }
}
