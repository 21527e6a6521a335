// Stand-in for the Poolakey billing library's purchase state (no registry serves the library).
package ir.cafebazaar.poolakey.entity

enum class PurchaseState { PURCHASED, REFUNDED }
