/*
 * Shows the fragment_user_offers screen for one kind of user offer. newTab stores that kind as a
 * string under the TYPE key in the arguments, and onCreate reads it back, so these fragments
 * should be made through newTab.
 */
package com.lorvotro.mobile.feature.profile.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvotro.mobile.R

class UserOffersFragment : Fragment() {

    companion object {

        private const val TYPE = "TYPE"

        /**
         * The framework keeps arguments set here and hands them back when it recreates the
         * fragment.
         */
        fun newTab(type : String) : UserOffersFragment? =
                UserOffersFragment().apply {
                    arguments = Bundle().apply {
                        putString(TYPE, type)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails when the fragment was created without a type argument
        val typerOfOffers: String = arguments!!.getString(TYPE)!!

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_offers, container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
