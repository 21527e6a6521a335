/*
 * Hosts the package purchase screen. onCreate takes the activity-scoped MainViewModel and puts a
 * PackagesFragment into fl_container, passing it the view growth object from the navigation
 * arguments. The view binding exists only between onCreateView and onDestroyView. onStart calls
 * setVisible(false) on MainViewModel, and onDestroy calls setVisible(true).
 */
package com.lorvotro.presentation.ui.mypackages.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.databinding.FragmentBuyLormeDorBinding
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment
import javax.inject.Inject
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class BuyLormeDorFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    override fun getScreenName(): String = "BuyLormeDor"

    private val navArgs: BuyLormeDorFragmentArgs by navArgs()

    private var binding: FragmentBuyLormeDorBinding? = null

    private lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity gives the same MainViewModel instance the activity uses;
        // factory must already be injected here.
        mainViewModel = ViewModelProvider(requireActivity(), factory)[MainViewModel::class.java]
        val transaction = childFragmentManager.beginTransaction()
        val viewGrowthObject = navArgs.viewGrowthObject
        val fragment = PackagesFragment()
        fragment.arguments = Bundle().apply {
            // A null viewGrowthObject is stored as a null entry under this key.
            putSerializable("KEY_VIEW_GROWTH_OBJECT", viewGrowthObject)
        }
        // replace removes any fragment already in fl_container before adding the new one.
        transaction.replace(R.id.fl_container, fragment).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBuyLormeDorBinding.inflate(inflater, container, false)
        // binding was just assigned, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, but the matching setVisible(true) comes only in onDestroy.
        mainViewModel.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.third.secondary.text = getString(R.string.title_online_packages_home)
        binding!!.third.primary.setOnClickListener { findNavController().navigateUp() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; any binding!! after
        // this throws.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.setVisible(true)
    }
}
