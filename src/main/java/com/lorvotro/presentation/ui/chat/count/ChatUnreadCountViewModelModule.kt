package com.lorvotro.presentation.ui.chat.count

import dagger.Module

/**
 * Included by the activity and fragment modules; the view model itself is bound in the generated graph.
 */
@Module
abstract class ChatUnreadCountViewModelModule
