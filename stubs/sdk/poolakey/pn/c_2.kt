// Stand-in for the Poolakey billing library's connection state (the shrinker named it pn.c_2; no registry serves the
// library): a_2 connected, b_2 failed to connect.
package pn

sealed class c_2 {
    object a_2 : c_2()
    object b_2 : c_2()
}
