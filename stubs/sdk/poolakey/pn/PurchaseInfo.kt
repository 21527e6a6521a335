// Stand-in for the Poolakey billing library's purchase record (its shrunk name is in no file; no registry serves the
// library), with the shrunk field names the app reads: a order id, b token, c payload, d package name, e state,
// f time, g product id, h original JSON, i signature.
package pn

import ir.cafebazaar.poolakey.entity.PurchaseState

class PurchaseInfo(
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: PurchaseState,
    val f: Long,
    val g: String,
    val h: String,
    val i: String
)
