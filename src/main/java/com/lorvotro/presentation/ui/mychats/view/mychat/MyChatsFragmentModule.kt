/*
 * Dagger module for the chats list fragment that declares no bindings itself; it only includes the
 * shared child-fragment module, the chats ViewModel module and the searchable toolbar ViewModel
 * module.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModelModule
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        MyChatsViewModelModule::class,
        SearchableViewModelModule::class
    ]
)
abstract class MyChatsFragmentModule
