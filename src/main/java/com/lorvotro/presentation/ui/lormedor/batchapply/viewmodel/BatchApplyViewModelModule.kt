/*
 * Empty Dagger module for this view model package. It declares no bindings.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel

import dagger.Module

@Module
abstract class BatchApplyViewModelModule {
}
