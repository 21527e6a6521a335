/*
 * Dagger module with no bindings of its own; it only includes the shared fragment module and this
 * screen's view-model module.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel.BatchApplyViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseSecondChildFragmentModule::class,
        BatchApplyViewModelModule::class
    ]
)
abstract class BatchApplyFragmentModule
