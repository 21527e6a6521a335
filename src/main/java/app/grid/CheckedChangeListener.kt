/*
 * Sends a compound button's checked change to one of several targets. The integer id given at
 * construction picks the handler, and the stored object is cast to the type that handler expects.
 * For id 0, a list row's change is posted to run later as an ItemSelectRunnable on the row's
 * popup. The other ids forward to component listeners, a chip, a view model or the theme. If the
 * object does not match its id, the cast throws ClassCastException.
 */
package app.grid

import android.os.Handler
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.chip.Chip
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.common.widget.components.ComponentCheckbox
import com.lorvotro.presentation.common.widget.components.RadioFilterComponent
import com.lorvotro.presentation.common.widget.components.SwitchComponent
import com.lorvotro.presentation.ui.myaccount.view.MyAccountFragment
import com.lorvotro.presentation.ui.settings.view.SettingsFragment

// Shared checked-change listener; id selects which target handles the change.
class CheckedChangeListener(val any: Any, val id: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Ids 0 to 5 each have their own branch, and any other value, negative ones included,
        // falls to the settings branch.
        when (id) {
            0 -> {
                onItemChecked(any as CheckableViewHolder, isChecked)
            }
            1 -> {
                onChipChecked(any as Chip, buttonView, isChecked)
            }
            2 -> {
                filter(any as ComponentCheckbox)
            }
            3 -> {
                filterPrefs(any as RadioFilterComponent)
            }
            4 -> {
                onSwitchChanged(any as SwitchComponent, buttonView)
            }
            5 -> {
                theme(any as MyAccountFragment)
            }
            else -> {
                onChatPreferenceChanged(any as SettingsFragment, isChecked)
            }
        }
    }

    // Switches to the opposite of the current theme and stores the choice.
    private fun theme(myAccountFragment: MyAccountFragment) {
        val themeHelper = myAccountFragment.themeHelper
        // isChecked is not read here because the mode is flipped from the current theme: dark
        // gives MODE_NIGHT_NO and light gives MODE_NIGHT_YES.
        val nightMode = if (themeHelper.isDarkMode())
            AppCompatDelegate.MODE_NIGHT_NO
        else
            AppCompatDelegate.MODE_NIGHT_YES
        (themeHelper.appPreferences as AppPreferences).setNightMode(nightMode)
        // The choice is saved before it is applied, because applying a new default night mode can
        // recreate running activities.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    private fun onChatPreferenceChanged(
        settingsFragment: SettingsFragment,
        isChecked: Boolean
    ) {
        settingsFragment.viewModel.updateChatPreferences(isChecked)
    }

    private fun filter(componentCheckbox: ComponentCheckbox) {
        // When valueChangedListener is null the change is dropped, and the listener receives the
        // component itself rather than isChecked.
        componentCheckbox.valueChangedListener?.invoke(componentCheckbox)
    }

    private fun onChipChecked(
        chip: Chip,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        Chip.a(chip, buttonView, isChecked)
    }

    private fun filterPrefs(radioFilterComponent: RadioFilterComponent) {
        radioFilterComponent.valueChangedListener?.invoke(radioFilterComponent)
    }

    private fun onItemChecked(
        checkableViewHolder: CheckableViewHolder,
        isChecked: Boolean
    ) {
        val optionsUpdateCallback = checkableViewHolder.vc
        if (optionsUpdateCallback != null) {
            // The position is read now, when the change happens, and travels into the runnable
            // together with isChecked.
            val currentPosition = checkableViewHolder.adapterPosition
            val popup = optionsUpdateCallback as SuggestionPopup
            // Handler() uses the current thread's looper, so the selection runs there about 20 ms
            // later instead of inside this callback.
            Handler()
                .postDelayed(
                    ItemSelectRunnable(
                        popup,
                        currentPosition,
                        isChecked
                    ), 20
                )
        }
    }

    private fun onSwitchChanged(
        switchComponent: SwitchComponent,
        buttonView: CompoundButton?
    ) {
        switchComponent.valueChangedListener?.invoke(switchComponent)
    }

}
