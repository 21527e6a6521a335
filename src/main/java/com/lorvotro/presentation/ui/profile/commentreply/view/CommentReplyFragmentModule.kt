/*
 * Dagger module with no bindings of its own; it pulls in the base child-fragment module and the
 * reply view-model module together for any component that includes it.
 */
package com.lorvotro.presentation.ui.profile.commentreply.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModelModule
import dagger.Module

@Module(includes = [
    BaseChildFragmentModule::class,
    CommentReplyViewModelModule::class
])
abstract class CommentReplyFragmentModule
