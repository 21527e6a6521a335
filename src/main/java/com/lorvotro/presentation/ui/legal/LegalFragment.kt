/*
 * Shows the legal text as HTML loaded from an app asset, picking a dark or light file by the
 * current theme. It uses the activity-scoped MainViewModel for the theme and turns its visibility
 * flag off while the screen is started. The lifecycle order matters: onCreate gets the view model,
 * onCreateView binds the view, onViewStateRestored fills the text and onDestroyView clears the
 * binding.
 */
package com.lorvotro.presentation.ui.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.TextRowBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import javax.inject.Inject
import app.ui.toolbar.ToolbarBaseFragment
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class LegalFragment : ToolbarBaseFragment(), ToolbarActionablePolicy {

    @Inject
    lateinit var factory: ViewModelFactory

    lateinit var mainViewModel: MainViewModel

    var binding: TextRowBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must already be injected here. Because the provider uses the activity, this
        // fragment shares one MainViewModel with the activity's other screens.
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_legal, container, false) as ConstraintLayout
        // requireViewById throws if the layout has no legalText view, so a layout mismatch fails
        // here rather than at the later text write.
        binding = TextRowBinding(root, ViewCompat.requireViewById(root, R.id.legalText), 0)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding stays null from here until the next onCreateView, so nothing may touch it in
        // between.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the flag is set back to true each time the screen stops.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The whole asset is read again on every view restore, on the calling thread; use closes
        // the reader even if reading throws.
        val assetFileName = if (mainViewModel.isDarkTheme()) "law_dark.html" else "law.html"
        // The non-null assertion relies on onCreateView having run before this callback.
        binding!!.textView.text = HtmlCompat.fromHtml(activityContext.assets.open(assetFileName).bufferedReader().use { it.readText() }, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override val title: Int?
        get() = R.string.main_settings_legal

    override fun getScreenName(): String? = "legal"
}
