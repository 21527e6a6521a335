/*
 * Empty Dagger module; it declares and includes no bindings.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view

import dagger.Module

@Module
abstract class BatchItemViewDialogModule
