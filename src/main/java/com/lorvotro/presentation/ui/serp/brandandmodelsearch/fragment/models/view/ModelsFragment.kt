/*
 * Shows the models of the brand and model search as a list, and routes clicks on them back into
 * the search. The list comes from the BrandsAndModelsSearchViewModel owned by the parent fragment.
 * Clicks go from each adapter item through this fragment's ModelsViewModel and then to the shared
 * view model's selectModel. The view models and adapter are created in onCreate and outlive the
 * view, which onCreateView builds, onViewStateRestored connects to the adapter and onDestroyView
 * drops.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addScrollListener
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.viewmodel.ModelsViewModel
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel
import javax.inject.Inject
import modelsearch.ModelAdapter
import modelsearch.ModelSelectAction
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class ModelsFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Set in onCreate, so reading these earlier throws.
     */
    lateinit var viewModel: ModelsViewModel
    lateinit var modelsAdapter: ModelAdapter
    lateinit var brandsAndModelsSearchViewModel: BrandsAndModelsSearchViewModel

    private var binding: RecyclerBinding? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        viewModel = ViewModelProvider(this, factory).get(ModelsViewModel::class.java)
        // Scoping to the parent fragment gives the same instance its parent holds; the force
        // unwrap throws when this fragment has no parent fragment.
        brandsAndModelsSearchViewModel =
            ViewModelProvider(
                parentFragment!!,
                factory
            ).get(
                BrandsAndModelsSearchViewModel::class.java
            )

        // Each click stream the adapter hands over is subscribed in ModelsViewModel.
        modelsAdapter = ModelAdapter { viewModel.observeClicks(it.observeClicks()) }

        // A null list is skipped, so the adapter keeps its previous items.
        brandsAndModelsSearchViewModel.models.observeLiveData(this) { models ->
            models?.let { modelsAdapter.setItems(it) }
        }

        // A ticked or unticked model row changes the selection of the brand shown.
        viewModel.models.observeLiveData(this) {
            (it as? ModelSelectAction)?.let { action -> brandsAndModelsSearchViewModel.selectModel(action.position, action.data, action.checked) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recycler_view, container, false)
        // A layout without the listView id fails here with the resource name in the message.
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.listView)
            )
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = RecyclerBinding(view as ConstraintLayout, listView, 3)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding a destroyed view, so any binding!!
        // before the next onCreateView throws.
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This runs for each new view, so the one adapter built in onCreate is reattached with its
        // items.
        binding!!.listView.apply {
            setupLinearLayout(activityContext)
            adapter = modelsAdapter
            addScrollListener(this)
        }
    }

    override fun getScreenName(): String? = null
}
