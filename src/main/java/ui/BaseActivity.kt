package ui

import com.google.android.material.snackbar.Snackbar
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.presentation.common.extension.showSnackbar
import com.lorvotro.presentation.ui.main.MainActivity
import config.usecases.RefreshConfigUseCase
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import navigation.AppNavigator
import org.osmdroid.tileprovider.modules.f

abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var analyticsTracker: EventDispatcher

    @Inject
    lateinit var themeHelper: NightModeHelper

    @Inject
    lateinit var refreshConfigUseCase: RefreshConfigUseCase

    val disposables = CompositeDisposable()

    /** The drawer-era hosts' moves out of their screen, under both names their files use. */
    @JvmField
    val router = AppNavigator(this)

    @JvmField
    val navigator = router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the fields are ready when the framework and subclasses
        // run.
        AndroidInjection.inject(this)
        // Only MainActivity refreshes the theme options; the subscription lives in disposables
        // until onDestroy.
        if (this is MainActivity) {
            val themeDisposable = f.runWithoutParam(refreshConfigUseCase).subscribe()
            disposables.add(themeDisposable)
        }
        super.onCreate(savedInstanceState)

        // On API 35 and above, the content view is padded by the system bar insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // setup edge to edge
            val view = findViewById<View>(android.R.id.content) ?: return
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Insets are returned unconsumed so child views still receive them.
                insets
            }
        }
    }

    /**
     * Final so no subclass can skip clearing the subscriptions; clear disposes them but leaves the
     * container usable.
     */
    final override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The night mode is reapplied here and in onStart so the stored theme choice takes effect when
     * the activity is reused or comes back.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        themeHelper.currentNightMode.let { themeMode ->
            AppCompatDelegate.setDefaultNightMode(themeMode)
        }
    }

    override fun onStart() {
        super.onStart()
        themeHelper.currentNightMode.let { themeMode ->
            AppCompatDelegate.setDefaultNightMode(themeMode)
        }
    }

    /**
     * Adds the fragment into the container on top of what it holds; the drawer-era hosts add their
     * first screen without a back-stack entry and each further step with one.
     */
    @JvmOverloads
    fun addFragment(container: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().add(container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Puts the fragment in the container in place of the one it holds. */
    @JvmOverloads
    fun replaceFragment(container: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().replace(container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Shows a short toast with the message. */
    fun showToastMessage(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Sets the container's first fragment (no back-stack entry). */
    fun setFragment(container: Int, fragment: Fragment) {
        replaceFragment(container, fragment)
    }

    /** Opens the fragment in the container in place of the current one (the drawer-era hosts' next step). */
    fun openFragment(container: Int, fragment: Fragment, addToBackStack: Boolean) {
        replaceFragment(container, fragment, addToBackStack)
    }

    /** Shows the fragment over the container's current one, which is hidden and kept. */
    @JvmOverloads
    fun showFragment(container: Int, fragment: Fragment, addToBackStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentById(container)?.let { transaction.hide(it) }
        transaction.add(container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Shows a short toast with the message. */
    fun showMessage(message: Int) {
        showToastMessage(getString(message))
    }

    /** Shows the message in a snackbar at the bottom of the screen. */
    fun showSnackBarMessage(message: Int) {
        window.decorView.rootView.showSnackbar(Snackbar.LENGTH_SHORT, getString(message))
    }
}
