/*
 * Empty Dagger module for the sheet; it declares no bindings.
 */
package com.lorvotro.presentation.ui.lormedor.purchase

import dagger.Module

@Module
abstract class LormeDorOrderDetailBottomSheetDialogModule
