/*
 * An empty support Fragment with no layout of its own; newInstance builds it without arguments,
 * and onDestroyView just defers to the base class.
 */
package com.lorvotro.mobile.feature.shop.about

import android.support.v4.app.Fragment

class FakePageFragment : Fragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): FakePageFragment {
            val f = FakePageFragment()
            return f
        }
    }
}
