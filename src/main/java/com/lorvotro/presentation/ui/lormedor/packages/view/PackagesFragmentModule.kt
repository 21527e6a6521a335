/*
 * Adds no bindings of its own. It joins the base second-child fragment module with the packages
 * view model module for Dagger.
 */
package com.lorvotro.presentation.ui.lormedor.packages.view

import com.lorvotro.core.common.presentation.view.BaseSecondChildFragmentModule
import com.lorvotro.presentation.ui.lormedor.packages.viewmodel.PackagesViewModelModule
import dagger.Module

@Module(includes = [BaseSecondChildFragmentModule::class, PackagesViewModelModule::class])
abstract class PackagesFragmentModule
