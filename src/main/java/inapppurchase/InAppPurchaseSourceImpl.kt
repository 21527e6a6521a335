package inapppurchase

import com.lorvotro.data.network.InAppPurchaseDataService

import javax.inject.Inject

/**
 * Only holds the injected service; declares no members of its own.
 */
class InAppPurchaseSourceImpl @Inject
constructor(val service: InAppPurchaseDataService) : InAppPurchaseDataSource
