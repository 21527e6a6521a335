/*
 * Dagger module that provides an AppUpdateDownloader built around the given UpdateFragment.
 */
package com.lorvotro.presentation.ui.update.fragment.view

import com.lorvotro.presentation.ui.updateDialog.AppUpdateDownloader
import dagger.Module
import dagger.Provides

@Module
class UpdateFragmentProvider {

    @Provides
    fun updater(updateFragment: UpdateFragment) = AppUpdateDownloader(updateFragment)

}
