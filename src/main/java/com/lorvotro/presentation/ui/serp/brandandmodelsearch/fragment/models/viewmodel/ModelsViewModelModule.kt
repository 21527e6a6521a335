/*
 * Dagger module that declares no bindings of its own for the models view model.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.viewmodel

import dagger.Module

@Module
abstract class ModelsViewModelModule
