/*
 * Binds SmartRepositoryContract to an injected SmartDataSource and declares no members of its own.
 */
package com.lorvotro.data.repository

import contracts.SmartRepositoryContract
import javax.inject.Inject
import app.camera.SmartDataSource

class SmartRepository @Inject constructor(
    private val smart: SmartDataSource
) : SmartRepositoryContract {
}
