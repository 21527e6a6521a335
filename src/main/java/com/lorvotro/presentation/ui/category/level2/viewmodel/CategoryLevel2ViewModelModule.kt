/*
 * Empty Dagger module declared for the second-level category view model.
 */
package com.lorvotro.presentation.ui.category.level2.viewmodel

import dagger.Module

@Module
internal abstract class CategoryLevel2ViewModelModule
