/*
 * Dagger bindings for the post listing screen. Each @Binds @IntoMap method adds one view model to
 * the ViewModel multibinding map under its class key, so a factory reading that map can build it
 * by class. The last binding supplies PostListingPageImpl wherever PostListingPage is requested.
 */
package com.lorvotro.postlisting.presentation

import androidx.lifecycle.ViewModel
import com.lorvotro.core.common.presentation.di.ChildFragmentScope
import com.lorvotro.core.common.presentation.di.ComposeViewModelModule
import com.lorvotro.core.common.presentation.di.ViewModelKey
import com.lorvotro.postlisting.api.PostListingPage
import com.lorvotro.postlisting.presentation.category.CategoriesViewModel
import com.lorvotro.postlisting.presentation.location.LocationPickViewModel
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ComposeViewModelModule::class])
internal interface PostListingPresentationModule {
    @Binds
    @IntoMap
    @ViewModelKey(PostListingViewModel::class)
    fun bindPostListingViewModel(postListingViewModel: PostListingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPickViewModel::class)
    fun bindLocationPickViewModel(locationPickViewModel: LocationPickViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoriesViewModel::class)
    fun bindCategoriesViewModel(categoriesViewModel: CategoriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostAdViewModel::class)
    fun bindPostAdViewModel(postAdViewModel: PostAdViewModel): ViewModel

    /**
     * ChildFragmentScope makes a component of that scope reuse one PostListingPageImpl instead of
     * creating one per injection.
     */
    @Binds
    @ChildFragmentScope
    fun bindPostListingPage(impl: PostListingPageImpl): PostListingPage
}
