package result

import purchase.PurchaseEntity

/** A finished purchase, as the app's PurchaseEntity. */
data class PurchaseResult(val purchase: PurchaseEntity)
