/*
 * Provides the child FragmentManager of the Fragment bound under CHILD_FRAGMENT, exposed under the
 * SECOND_CHILD_FRAGMENT_MANAGER name. A component installing this module must also bind a Fragment
 * with the CHILD_FRAGMENT qualifier.
 */
package com.lorvotro.core.common.presentation.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.lorvotro.core.common.presentation.di.ChildFragmentScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
abstract class BaseChildFragmentModule {

    @Module
    companion object {
        const val CHILD_FRAGMENT: String = "BaseChildFragmentModule.childFragment"
        const val SECOND_CHILD_FRAGMENT_MANAGER: String = "BaseChildFragmentModule.childFragmentManager"

        /**
         * Scoped to ChildFragmentScope, so each component of that scope resolves the manager once
         * and then reuses it.
         */
        @ChildFragmentScope
        @JvmStatic
        @Provides
        @Named(SECOND_CHILD_FRAGMENT_MANAGER)
        fun childFragmentManager(@Named(CHILD_FRAGMENT) fragment: Fragment): FragmentManager {
            return fragment.childFragmentManager
        }

    }

}
