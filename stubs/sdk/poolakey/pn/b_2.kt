// Stand-in for the Poolakey billing library's connection (the shrinker named it pn.b_2; no registry serves the
// library): the state the payment's connect left it in.
package pn

class b_2(private val state: c_2) {
    fun getState(): c_2 = state
}
