/*
 * Hosts a screen that checks and binds its inflated layout by hand, puts click listeners on two
 * bound views, and can open a web view by navigation. onCreate builds DranoLinViewModel through
 * the injected factory. onCreateView validates the layout and creates the binding. onViewCreated
 * attaches DranoLinClickListener instances with indexes 0 and 1, and onDestroyView drops the
 * binding again. The toolbar overrides return View.GONE for the profile icon, profile title,
 * overflow icon and avatar, and R.string.app_title as the title. Both injected fields must be set
 * before onCreate runs.
 */
package com.lorvotro.presentation.ui.dranolin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.toolbar.BaseFragment2
import com.lorvotro.presentation.databinding.FragmentDranoLinBinding
import com.google.android.material.appbar.AppBarLayout
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy
import com.lorvotro.presentation.common.toolbar.policy.getSociableCallClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSociableHeaderClickListener
import com.lorvotro.presentation.common.toolbar.policy.getSociableMoreClickListener
import com.lorvotro.presentation.ui.dranolin.viewmodel.DranoLinViewModel
import app.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import app.dranolin.DranoLinClickListener

class DranoLinFragment : BaseFragment2(), ToolbarMenuPolicy {

    override fun getProfileClickListener(): (View) -> Unit = getSociableMoreClickListener()

    /**
     * Container id that openWebView passes to navigateToDeepLinkIfAt.
     */
    val containerId: Int = R.id.main_nav_host_fragment

    override fun getOverflowClickListener(): (View) -> Unit = getSociableCallClickListener()

    override fun getAvatarClickListener(): (View) -> Unit = getSociableHeaderClickListener()

    @Inject
    lateinit var preferences: PreferencesStore

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory

    override fun getProfileIconVisibility() = View.GONE

    override val profileTitleVisibility: Int
        get() = View.GONE

    override fun getTitle(): Int? = R.string.app_title

    override fun getScreenName() = "dranoLin"

    override val overflowIconVisibility: Int
        get() = View.GONE

    override val avatarVisibility: Int
        get() = View.GONE

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DranoLinViewModel
    /**
     * Non-null only from a successful onCreateView until onDestroyView; the !! reads in
     * onViewCreated depend on that window.
     */
    private var binding: FragmentDranoLinBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here. The provider is scoped to this fragment,
        // so a kept ViewModelStore, as on rotation, hands back the same DranoLinViewModel instead
        // of a new one.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DranoLinViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every listed view is required; the first one missing is reported by its resource name.
        val view = inflater.inflate(2131558779, container, false)
        // missingId is moved to each id just before that id is looked up, so a failed lookup falls
        // out of the nested ifs still holding the first absent id. For example, if every view
        // before the one at 2131363952 is found but that one is not, missingId stays 2131363952
        // and its name is reported.
        var missingId = 2131363239
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131363239) != null) {
            missingId = 2131363401
            val divider = ViewBindings.findChildViewById<View>(view, 2131363401)
            if (divider != null) {
                missingId = 2131363569
                val shadow = ViewBindings.findChildViewById<View>(view, 2131363569)
                if (shadow != null) {
                    missingId = 2131363948
                    val firstOptionLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363948)
                    if (firstOptionLayout != null) {
                        missingId = 2131363949
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363949) != null) {
                            missingId = 2131363950
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363950) != null) {
                                missingId = 2131363951
                                val secondOptionLayout =
                                    ViewBindings.findChildViewById<RelativeLayout>(view, 2131363951)
                                if (secondOptionLayout != null) {
                                    missingId = 2131363952
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363952) != null) {
                                        missingId = 2131363953
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363953) != null) {
                                            // The layout root must be a ConstraintLayout; any
                                            // other root type makes this cast throw
                                            // ClassCastException.
                                            val root = view as ConstraintLayout
                                            this.binding = FragmentDranoLinBinding(
                                                root, divider, shadow, firstOptionLayout, secondOptionLayout
                                            )
                                            // This is the only exit that does not throw, so
                                            // whenever a view is returned the binding has been
                                            // set.
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and itself throws Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding, and with it the destroyed view tree, while the fragment instance
        // may live on in the back stack.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument tells the two DranoLinClickListener instances apart; both get this
        // fragment as their first argument.
        binding!!.extra.setOnClickListener(DranoLinClickListener(this, 0))
        binding!!.tertiary.setOnClickListener(DranoLinClickListener(this, 1))
    }

    fun openWebView(url: String?) {
        // A null url is stored as an empty string, and all five values are written before
        // navigation starts.
        setCurrentBackStackValue("url", url.orEmpty())
        setCurrentBackStackValue("showUrl", false)
        setCurrentBackStackValue("isDeepLinkDisabled", true)
        setCurrentBackStackValue("isFromCheckout", false)
        setCurrentBackStackValue("fromDranoLinOrMyShop", true)

        navigateToDeepLinkIfAt(containerId, "android-app://app.example/webViewFragment")
    }
}
