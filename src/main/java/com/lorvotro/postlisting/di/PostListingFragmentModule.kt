/*
 * Dagger module that includes the presentation module and supplies PostListingFragment wherever a
 * Fragment named BaseChildFragmentModule.childFragment is requested.
 */
package com.lorvotro.postlisting.di

import androidx.fragment.app.Fragment
import com.lorvotro.core.common.presentation.di.ChildFragmentScope
import com.lorvotro.postlisting.api.PostListingFragment
import com.lorvotro.postlisting.presentation.PostListingPresentationModule
import dagger.Binds
import dagger.Module
import javax.inject.Named

@Module(
    includes = [
        PostListingPresentationModule::class
    ]
)
abstract class PostListingFragmentModule {

    /**
     * Scoped to ChildFragmentScope, so every request for this named Fragment within one such scope
     * gets the same instance.
     */
    @ChildFragmentScope
    @Binds
    @Named("BaseChildFragmentModule.childFragment")
    abstract fun fragment(postAdFragment: PostListingFragment): Fragment

}
