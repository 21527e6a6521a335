/*
 * Empty Dagger module that declares no bindings.
 */
package com.lorvotro.presentation.ui.reportlisting.viewmodel

import dagger.Module

@Module
abstract class ReportListingViewModelModule
