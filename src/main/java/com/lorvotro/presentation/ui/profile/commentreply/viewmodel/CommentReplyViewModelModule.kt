/*
 * Empty Dagger module for the comment reply view model; it declares no bindings.
 */
package com.lorvotro.presentation.ui.profile.commentreply.viewmodel

import dagger.Module

@Module
abstract class CommentReplyViewModelModule {
}
