/*
 * Declares an empty Dagger module for the level-1 category view model.
 */
package com.lorvotro.presentation.ui.category.level1.viewmodel

import dagger.Module

@Module
abstract class CategoryLevel1ViewModelModule
