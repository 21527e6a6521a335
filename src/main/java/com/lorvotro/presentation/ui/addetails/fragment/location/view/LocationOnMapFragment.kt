/*
 * Shows one location on an osmdroid map, with a confirm button and a custom toolbar. onCreate
 * takes the MainViewModel scoped to the parent fragment, and onCreateView inflates the layout and
 * builds the binding. onViewStateRestored then reads the navigation args to set tiles, zoom and
 * center, and to draw either a circle overlay or a single marker, before wiring the button and the
 * toolbar back click. The binding exists only between onCreateView and onDestroyView, so the
 * view-state step must run within that window. The start and stop callbacks call setVisible(false)
 * and setVisible(true) on MainViewModel.
 */
package com.lorvotro.presentation.ui.addetails.fragment.location.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.getColorFromRes
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.common.toolbar.policy.getActionableActionClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableClearFormClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableCloseClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableHelpClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableMoreClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableNotNowClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableOpenGalleryClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableSettingsClickListener
import com.lorvotro.presentation.common.toolbar.policy.getActionableShareClickListener
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.binding.FormRowBinding
import app.binding.ToolbarBinding
import app.support.ViewBindingHolder
import app.ui.widget.CircleOverlay
import markers.MarkerItem
import markers.MarkerOverlay
import org.osmdroid.tileprovider.tilesource.XYTileSource
import util.orZero
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import javax.inject.Inject
import org.osmdroid.api.IMapController

/**
 * Implements ToolbarActionablePolicy through overridden properties that the toolbar policy reads
 * for the title, icon visibility and click listeners; each listener getter calls its policy helper
 * function on every read.
 */
class LocationOnMapFragment : BaseFragment(), ToolbarActionablePolicy {

    /**
     * Must be injected before onCreate, which uses it to build mainViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Obtained from the parent fragment as ViewModelStoreOwner, so it is shared with anything else
     * using that owner; assigned in onCreate.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Supplies the tile base URL and the location object with lat, lng and approximatePosition.
     */
    val args: LocationOnMapFragmentArgs by navArgs()

    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads in onViewStateRestored
     * depend on that window.
     */
    private var binding: FormRowBinding? = null

    override val menuRes: Int
        get() = View.GONE

    override val title: Int?
        get() = R.string.select_location_hint

    override fun getScreenName(): String = "locationOnMap"

    /**
     * Of the icon visibility overrides, only more and search are VISIBLE; close, settings, action
     * and help are GONE.
     */
    override val closeIconVisibility: Int
        get() = View.GONE

    override val settingsIconVisibility: Int
        get() = View.GONE

    override val moreIconVisibility: Int
        get() = View.VISIBLE

    override val actionIconVisibility: Int
        get() = View.GONE

    override val searchIconVisibility: Int
        get() = View.VISIBLE

    override val helpIconVisibility: Int
        get() = View.GONE

    override val shareClickListener: ((View) -> Unit)?
        get() = getActionableShareClickListener()

    override val notNowClickListener: ((View) -> Unit)?
        get() = getActionableNotNowClickListener()

    override val clearFormClickListener: ((View) -> Unit)?
        get() = getActionableClearFormClickListener()

    override val closeClickListener: ((View) -> Unit)?
        get() = getActionableCloseClickListener()

    override val settingsClickListener: ((View) -> Unit)?
        get() = getActionableSettingsClickListener()

    override val moreClickListener: ((View) -> Unit)?
        get() = getActionableMoreClickListener()

    override val actionClickListener: ((View) -> Unit)?
        get() = getActionableActionClickListener()

    override val clearClickListener: ((View) -> Unit)?
        get() = getActionableHelpClickListener()

    override val helpClickListener: ((View) -> Unit)?
        get() = getActionableOpenGalleryClickListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parentFragment!! throws if this fragment is not nested in another fragment, and
        // viewModelFactory must already be injected at this point.
        mainViewModel = ViewModelProvider(parentFragment!!, viewModelFactory)[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the container attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_location_on_map_select, container, false)
        // id always holds the view being looked up; each successful lookup advances it, so the
        // first missing view is the one named in the exception below.
        var id = 2131362806
        if (ViewBindings.findChildViewById<CardView>(view, 2131362806) != null) {
            id = 2131363386
            val toolbarView = ViewBindings.findChildViewById<View>(view, 2131363386)
            if (toolbarView != null) {
                // The toolbar subtree gets its own binding, later reached through
                // binding.primaryView.
                val toolbar = ViewBindingHolder.bind(toolbarView)
                id = 2131363403
                if (ViewBindings.findChildViewById<MaterialCardView>(view, 2131363403) != null) {
                    id = 2131363407
                    val mapView = ViewBindings.findChildViewById<MapView>(view, 2131363407)
                    if (mapView != null) {
                        id = 2131363884
                        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131363884)
                        if (button != null) {
                            val root = view as ConstraintLayout
                            // Root, toolbar, map and button are read back in onViewStateRestored
                            // as primaryView for the toolbar holder, tertiaryView for the map and
                            // secondaryView for the button.
                            binding = FormRowBinding(root, toolbar, mapView, button, 22)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; getResourceName turns the last id tried into
        // a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held past the view's
        // lifetime.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so MainViewModel receives false while this fragment is started and
        // true again once it stops.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    /**
     * Runs after each view creation, including a restore, so the map, overlays and listeners are
     * set up once per view instance.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(binding!!.tertiaryView as MapView) {
            val controller = controller as IMapController
            // Serves zoom levels 1 to 20 as 256-pixel tiles from a single base URL built by string
            // concatenation, so args.baseUrl must end with a slash for the path to join.
            val source = XYTileSource("ParsiMapTiles", 1, 20, 256, "", arrayOf("${args.baseUrl}api/v7.0.7/map/tile/parsimap-streets-v11-raster/"))
            setTileSource(source)
            setMultiTouchControls(true)
            controller.setZoom(15.5)
            // Centers on the passed location; the overlay added below marks the same point.
            controller.setCenter(GeoPoint(args.locationOnMapObject.lat, args.locationOnMapObject.lng))

            // The approximatePosition flag chooses the drawing: true adds a CircleOverlay around
            // the point, and false adds a pin marker.
            if (args.locationOnMapObject.approximatePosition) {
                CircleOverlay(
                    args.locationOnMapObject.let {
                        GeoPoint(it.lat.orZero(), it.lng.orZero())
                    },
                    context.getColorFromRes(R.color.locationOnMapOverlayColor)
                ).apply {
                    overlayManager.add(this)
                }
                // Redraws the map so the newly added overlay shows at once.
                invalidate()
            } else {
                MarkerOverlay(
                    context,
                    ArrayList<MarkerItem>().apply {
                        args.locationOnMapObject.run {
                            MarkerItem(
                                GeoPoint(this.lat.orZero(), this.lng.orZero())
                            ).apply {
                                marker = context.getDrawableFromRes(R.drawable.ic_location)
                                add(this)
                            }
                        }
                    }
                ).apply {
                    overlayManager.add(this)
                }
                invalidate()
            }
        }

        (binding!!.secondaryView as MaterialButton).apply {
            // Uses the same flag as the overlay choice: approximate shows
            // choose_accurate_location, and exact shows confirm.
            text = if (args.locationOnMapObject.approximatePosition)
                getString(R.string.choose_accurate_location) else getString(R.string.confirm)

            // The same listener class is used with 0 here and with 1 for the toolbar back button
            // below.
            setOnClickListener(LocationOnMapClickListener(this@LocationOnMapFragment, 0))
        }

        ((binding!!.primaryView as ViewBindingHolder).secondary as ToolbarBinding).apply {
            // The toolbar shows only the hint, with its content frame and subtitle hidden.
            hintText.setText(getString(R.string.select_location_hint))
            contentFrame.setGone()
            subtitleText.setGone()
            backButton.setOnClickListener(LocationOnMapClickListener(this@LocationOnMapFragment, 1))
        }
    }
}
