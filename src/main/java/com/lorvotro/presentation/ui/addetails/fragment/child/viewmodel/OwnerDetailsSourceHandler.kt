/*
 * Records the latest listing into a shared holder and recomputes ownership from it and the latest
 * user. The holders must be the same instances given to the user-side handler, or each side sees a
 * stale value.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import androidx.lifecycle.MediatorLiveData

import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

import kotlin.jvm.internal.Ref

internal class OwnerDetailsSourceHandler(
    private val detailsSource: Ref.ObjectRef<AdDetailsObject?>,
    private val userSource: Ref.ObjectRef<UserObject?>,
    private val data: MediatorLiveData<Boolean>
) : (AdDetailsObject?) -> Unit {

    override fun invoke(p1: AdDetailsObject?) {
        detailsSource.element = p1
        AdDetailsChildViewModel.updateOwnership(userSource, detailsSource, data)
    }
}
