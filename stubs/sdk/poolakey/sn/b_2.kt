// Stand-in for the Poolakey billing library's security check (the shrinker named it sn.b_2; no registry serves the
// library): a_2 is the check against the market's public key.
package sn

sealed class b_2 {
    class a_2(val key: String) : b_2()
}
