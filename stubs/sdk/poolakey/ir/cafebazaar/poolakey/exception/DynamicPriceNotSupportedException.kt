// Stand-in for the Poolakey billing library's error for a store that takes no dynamic-price token (no registry
// serves the library).
package ir.cafebazaar.poolakey.exception

class DynamicPriceNotSupportedException : IllegalStateException("Dynamic price is not supported")
