/*
 * Dagger module supplying the child FragmentManager of the Fragment bound as childFragment, which
 * some other binding in the component must provide.
 */
package com.lorvotro.presentation.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
abstract class BaseChildFragmentModule {

    @Module
    companion object {

        /**
         * JvmStatic lets Dagger call this provider statically, without instantiating the abstract
         * module.
         */
        @JvmStatic
        @Provides
        @Named("BaseChildFragmentModule.childFragmentManager")
        fun childFragmentManager(
            @Named("BaseChildFragmentModule.childFragment")
            fragment: Fragment
        ): FragmentManager =
            fragment.childFragmentManager
    }
}
