/*
 * Declares an empty Dagger module for this bottom sheet dialog.
 */
package com.lorvotro.presentation.ui.category.level2.view

import dagger.Module

@Module
abstract class CategoryLevel2BottomSheetDialogModule
