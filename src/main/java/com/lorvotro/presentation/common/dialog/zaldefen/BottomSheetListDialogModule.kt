/*
 * Declares an empty Dagger module for the list bottom sheet.
 */
package com.lorvotro.presentation.common.dialog.zaldefen

import dagger.Module

@Module
abstract class BottomSheetListDialogModule {

}
