/*
 * Empty Dagger module that contributes no bindings to the growth screen.
 */
package com.lorvotro.presentation.ui.growth.viewmodel

import dagger.Module

@Module
abstract class ViewsGrowthViewModelModule
