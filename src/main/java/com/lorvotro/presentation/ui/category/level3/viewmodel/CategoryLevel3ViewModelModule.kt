/*
 * Empty Dagger module with no bindings of its own.
 */
package com.lorvotro.presentation.ui.category.level3.viewmodel

import dagger.Module

@Module
abstract class CategoryLevel3ViewModelModule
