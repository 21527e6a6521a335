/*
 * Empty Dagger module that contributes no bindings or providers.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info

import dagger.Module

@Module
abstract class PackageMoreInfoDialogModule {

}
