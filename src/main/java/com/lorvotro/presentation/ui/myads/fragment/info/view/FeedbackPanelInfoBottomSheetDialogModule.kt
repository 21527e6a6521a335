/*
 * Empty Dagger module for the feedback panel dialog; it declares no bindings and includes no other
 * modules.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.view

import dagger.Module

@Module
abstract class FeedbackPanelInfoBottomSheetDialogModule
