// Stand-in for the Poolakey billing library's payment configuration (the shrinker named it sn.a_2; no registry
// serves the library): the security check a payment connection uses.
package sn

class a_2(val securityCheck: b_2)
