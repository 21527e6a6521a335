/*
 * A checkbox with three states: true, false, and null for indeterminate, each drawn with its own
 * button icon. Clicks go through ToggleClickListener, which never produces null, so only code
 * assigning state can make the box indeterminate. The value survives instance-state saving through
 * SavedState, which stores it as the int -1, 0 or 1. During restore, the restoring flag makes the
 * setter ignore assignments until the superclass has finished, and then the saved value is
 * applied.
 */
package com.lorvotro.mobile.widgets

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.v7.widget.AppCompatCheckBox
import android.util.AttributeSet
import android.view.View
import com.lorvotro.mobile.R

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class CheckBoxTriStates : AppCompatCheckBox {


    var state: Boolean? = false
        set(state) {
            // Equal values are skipped, so the drawable is rebuilt only on a real change. The
            // setter never calls onStateChangedListener; only clicks do.
            if (!restoring && state != field) {
                field = state
                updateButtonDrawable()
            }
        }
    private val clickListener = ToggleClickListener(this)
    /**
     * Called after a click has applied the new value. The default does nothing.
     */
    var onStateChangedListener: ((state: Boolean?) -> Unit) = { }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)

        // Only the tri-state value is added on top of the superclass's saved state.
        savedState.setChecked(state)
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        restoring = true

        // Assumes the Parcelable came from onSaveInstanceState above; any other type throws
        // ClassCastException.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.getSuperState())

        // Cleared before the assignment below so the setter accepts the saved value. If it equals
        // the current state, nothing is redrawn.
        restoring = false

        this.state = savedState.getChecked()

        requestLayout()

    }

    constructor(context: Context) : super(context) {
        updateButtonDrawable()
        setOnClickListener(clickListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        updateButtonDrawable()
        setOnClickListener(clickListener)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        updateButtonDrawable()
        setOnClickListener(clickListener)
    }

    /**
     * True while the superclass's saved state is being restored; state changes are ignored
     * meanwhile. The saved tri-state is assigned after it.
     */
    private var restoring: Boolean = false

    /**
     * null shows the indeterminate icon, false the blank outline, and true the checked icon.
     */
    private fun updateButtonDrawable() {
        val drawableResId = when (state) {
            null -> R.drawable.ic_indeterminate_check_box_blue_24dp
            false -> R.drawable.ic_check_box_outline_blank_black_24dp
            else -> R.drawable.ic_check_box_blue_24dp
        }
        setButtonDrawable(drawableResId)
    }

    private class ToggleClickListener(val checkBoxTriStates: CheckBoxTriStates) : OnClickListener {

        override fun onClick(v: View) {
            val currentState = checkBoxTriStates.state

            // Example cycle: from null a click gives false, then true, then false again, so
            // clicking never returns to null.
            val newState = when (currentState) {
                null -> false
                false -> true
                else -> false
            }
            checkBoxTriStates.state = newState
            // The listener receives the value read back from the view after the assignment.
            checkBoxTriStates.onStateChangedListener.invoke(checkBoxTriStates.state)

        }
    }

    class SavedState : View.BaseSavedState {

        private var checked: Boolean? = false

        constructor(parcelable: Parcelable?) : super(parcelable) {
        }

        constructor(source: Parcel) : super(source) {
            // Mirrors writeToParcel's encoding: -1 becomes null, 0 false, and any other int true.
            checked = when (source.readInt()) {
                -1 -> null
                0 -> false
                else -> true
            }
        }

        fun getChecked() = checked

        fun setChecked(checked: Boolean?) {
            this.checked = checked
        }

        override fun toString(): String {
            return ("CheckboxTriState.SavedState{" + Integer.toHexString(System.identityHashCode(this))
                    + " state=" + checked + "}")
        }

        /**
         * The superclass state is written first, then the int, matching the order in which the
         * Parcel constructor reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(
                    when (checked) {
                        null -> -1
                        false -> 0
                        else -> 1
                    }
            )
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
