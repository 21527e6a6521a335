/*
 * Dagger module adding no bindings of its own; it only includes BaseChildFragmentModule.
 */
package com.lorvotro.presentation.ui.chat.fragment.image.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import dagger.Module

@Module(includes = [BaseChildFragmentModule::class])
abstract class ChatImageFragmentModule {

}
