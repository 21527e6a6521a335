// Stand-in for the Poolakey billing library's purchase request (the shrinker named it wn.a_2; no registry serves
// the library): the product to buy and the payload the store hands back.
package wn

class a_2(val productId: String, val payload: String)
