/*
 * Dagger module for the report listing screen, combining the shared child fragment bindings with
 * the report listing view model bindings.
 */
package com.lorvotro.presentation.ui.reportlisting.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModelModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class, ReportListingViewModelModule::class])
abstract class ReportListingFragmentModule
