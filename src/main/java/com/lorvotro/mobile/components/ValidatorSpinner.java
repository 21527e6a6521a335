/*
 * Wraps a MaterialSpinner, a clear button and a clickable container in one layout, and keeps the
 * chosen value and id as strings that callers set. In mode 0 the container is hidden and the
 * spinner's own options are used. In any other mode setMode shows the container, puts a single
 * display string into the spinner and makes the spinner not clickable, so taps reach the container
 * and the OnSpinnerClickListener. Clearing, through the clear button or a -1 selection, empties
 * the value and id and can notify an OnSpinnerClearListener. Saved state is bundled through
 * SpinnerStateHelper instead of per-child ids.
 */
package com.lorvotro.mobile.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.interfaces.ItemSelectionListener;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.utils.SpinnerStateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ValidatorSpinner extends LinearLayout implements TextWatcher, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private OnSpinnerClearListener clearListener;
    private OnSpinnerClickListener spinnerClickListener;
    private MaterialSpinner spinner;
    private ImageView clearButton;
    /**
     * Empty string means nothing chosen; only the setters and clearSelection change it.
     */
    private String selectedValue = "";
    private String selectedId = "";
    private String placeholder;
    /**
     * setMode treats any non-zero value as single mode, while clearSelection, onClick and
     * onItemSelected compare with 1 exactly.
     */
    private int mode;
    private ItemSelectionListener itemSelectionListener;
    private boolean selectionLocked;
    private View container;

    public ValidatorSpinner(Context context) {
        this(context, null);
    }

    public ValidatorSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @TargetApi(11)
    public ValidatorSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Order matters: views are looked up before listeners are attached, and setMode runs before
     * the string array, so an array from attribute 5 replaces the adapter that setMode built.
     */
    private void initView(final Context context, AttributeSet attrets) {
        LayoutInflater.from(context).inflate(R.layout.layout_validator_spinner, this);

        container = findViewById(R.id.layout);
        clearButton = (ImageView) findViewById(R.id.clear);
        spinner = (MaterialSpinner) findViewById(R.id.spinner);

        if (!isInEditMode()) {
            spinner.setOnItemSelectedListener(this);
            clearButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        // Without attributes setMode is never called, so the container keeps whatever visibility
        // the layout gives it.
        if (attrets == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrets, R.styleable.ValidatorSpinner);

        String helperText = ta.getString(0);
        if (helperText != null) {
            spinner.setHint(helperText);
        }

        String label = ta.getString(3);
        if (label != null) {
            spinner.setFloatingLabelText(label);
        }

        String placeholderText = ta.getString(2);
        if (placeholderText != null) {
            this.placeholder = placeholderText;
        }

        mode = ta.getInteger(8, 0);
        setMode(mode);

        int arrayResId = ta.getResourceId(5, 0);
        if (arrayResId != 0) setOptionsArray(getResources().getStringArray(arrayResId));
        ta.recycle();
    }

    /**
     * In single mode the spinner's current hint text becomes the only option through
     * setDisplayText, and then selection is forced to 0.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        if (mode == 0) { // Default Mode
            container.setVisibility(GONE);
        } else { // Single Mode
            container.setVisibility(VISIBLE);
            setDisplayText(getText());
            spinner.setSelection(0);
            spinner.setClickable(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        clearButton.setEnabled(enabled);
        spinner.setEnabled(enabled);
        container.setEnabled(enabled);
        // The selected position is shifted down by one first, so position 0 gives -1 and hides the
        // button, while position 1 gives 0 and shows it when enabled.
        clearButton.setVisibility((enabled && isValidPosition(spinner.getSelectedItemPosition() - 1)) ? VISIBLE : GONE);
    }

    @Override
    public boolean isEnabled() {
        return spinner.isEnabled();
    }

    public final void lockSelection(boolean lock) {
        selectionLocked = lock;
    }

    public final boolean isSelectionLocked() {
        return selectionLocked;
    }

    public final int getSelectedPosition() {
        return spinner.getSelectedItemPosition();
    }

    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public final void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public final String getSelectedValue() {
        return selectedValue;
    }

    public final String getSelectedId() {
        return selectedId;
    }

    public final MaterialSpinner getSpinner() {
        return spinner;
    }

    public final void setHint(String hintText) {
        spinner.setFloatingLabelText(hintText);
    }

    /**
     * Null is stored as "" so the hint never holds null from this path.
     */
    public final void setSpinnerText(String spinnerText) {
        if (spinnerText == null) {
            spinnerText = "";
        }
        spinner.setHint(spinnerText);
    }

    /**
     * Reads back the spinner hint, the text that setSpinnerText writes.
     */
    public final String getText() {
        return spinner.getHint() == null ? "" : spinner.getHint().toString();
    }

    public final void setSpinnerError(String text) {
        spinner.setError(text);
    }

    // For single mode
    public final void setLocation(FilterItem.Location location) {
        // An empty location passes "", which setDisplayText replaces with getText.
        setDisplayText(!isEmptyLocation(location) ? location.getName() : "");
    }

    // For single mode
    public final void setLocations(FilterItem.Location location, FilterItem.Location subLocation) {
        String text = "";
        if (!isEmptyLocation(location)) {
            text = location.getName();
            if (!isEmptyLocation(subLocation)) {
                text = text + ", " + subLocation.getName();
                // The null check comes first so the comparison with -1 never unboxes a null id.
                if (subLocation.getId() != null && subLocation.getId() == -1) {
                    text = spinner.getContext().getString(R.string.region) + " " + location.getName();
                }
            }
        }
        setDisplayText(text);
    }

    /**
     * A null location, a null id and id 0 all count as empty.
     */
    private static boolean isEmptyLocation(FilterItem.Location location) {
        return location == null || location.getId() == null || location.getId() == 0;
    }

    // For single mode
    public final void setCategory(FilterItem.Category category) {
        setDisplayText(category != null ? category.getTitle() : "");
    }

    /**
     * Non-empty text becomes a one-item list with selection 1; empty text falls back to getText
     * and selection 0.
     */
    public final void setDisplayText(String text) {
        boolean textVisiblity = true;
        if (TextUtils.isEmpty(text)) {
            text = getText();
            textVisiblity = false;
        }
        ArrayList<String> items = new ArrayList<>();
        items.addAll(Collections.singletonList(text));
        setOptionsAt(items, textVisiblity ? 1 : 0);
    }

    /**
     * Replaces the options with the one text and selects position 0.
     */
    private void showSingleOption(String text, int position) {
        ArrayList<String> items = new ArrayList<>();
        items.addAll(Collections.singletonList(text));
        setOptionsAt(items, 0);
    }

    private void setOptionsArray(String[] options) {
        ArrayList<String> items = new ArrayList<>();
        items.addAll(Arrays.asList(options));
        setOptionsAt(items, 0);
    }

    /**
     * A new adapter is built on every call, replacing the previous options, and selection returns
     * to 0.
     */
    public final void setOptions(ArrayList<String> options) {
        SpinnerOptionsAdapter adapter = new SpinnerOptionsAdapter(this, getContext(), options);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
    }

    public final void setOptionsAt(ArrayList<String> options, int position) {
        SpinnerOptionsAdapter adapter = new SpinnerOptionsAdapter(this, getContext(), options);
        spinner.setAdapter(adapter);
        spinner.setSelection(position);
    }

    public final void reset() {
        clearSelection(false);
    }

    /**
     * In single mode the spinner's hint is shown again as the only option. The listener is told
     * only when shouldNotify is true, so reset clears without notifying and the clear button
     * notifies.
     */
    private void clearSelection(boolean shouldNotify) {
        if (mode == 1) { //single mode
            showSingleOption(getText(), 0);
        }
        selectedValue = "";
        selectedId = "";
        clearButton.setVisibility(View.GONE);
        if (shouldNotify && clearListener != null) {
            clearListener.onSpinnerClear(this);
        }
    }

    public final void setOnSpinnerClickListener(OnSpinnerClickListener spinnerClickListener) {
        this.spinnerClickListener = spinnerClickListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unused
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Unused
    }

    @Override
    public void onClick(View v) {
        // A container tap with no click listener set falls through to the clear check, which does
        // not match the container id.
        if (v.getId() == R.id.layout && spinnerClickListener != null) {
            spinnerClickListener.onSpinnerClick(this);
            return;
        }

        // Single mode clears directly; default mode selects position 0 and leaves the rest to
        // onItemSelected.
        if (v.getId() == R.id.clear) {
            if (mode == 1) { //single mode
                clearSelection(true);
            } else {
                spinner.setSelection(0);
            }
        }
    }

    public final void setOnClearListener(OnSpinnerClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Notified on every selection, before the position checks.
        if (itemSelectionListener != null) {
            itemSelectionListener.selectedItemChanged();
        }

        // Any non-negative position shows the clear button when the spinner is enabled and returns
        // without clearing.
        if (isValidPosition(position)) {
            if (spinner.isEnabled()) {
                clearButton.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (mode == 1) return; //single mode

        // Only -1 in default mode clears, and it notifies the clear listener.
        if (position == -1) {
            clearSelection(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Unused
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The "superState" key must match the one read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putSparseParcelableArray(SpinnerStateHelper.CHILDREN_STATE_KEY, SpinnerStateHelper.of(this).saveChildrenState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States that are not Bundles go straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
            SpinnerStateHelper.of(this).restoreChildrenState(bundle.getSparseParcelableArray(SpinnerStateHelper.CHILDREN_STATE_KEY));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children are not frozen under their own ids; their state travels only inside this view's
        // bundle, so several of these views with the same child ids do not overwrite each other.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Replaces this view as the spinner's listener, so onItemSelected here no longer runs: the
     * clear button and the -1 clearing stop responding to selections.
     */
    public final void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Any position of 0 or more counts as valid.
     */
    private static boolean isValidPosition(int position) {
        return position >= 0;
    }

    public final void setItemSelectionListener(ItemSelectionListener callback) {
        this.itemSelectionListener = callback;
    }

    /** The same listener, as the post form names it. */
    public final void setOnSelectionChangedListener(ItemSelectionListener callback) {
        setItemSelectionListener(callback);
    }
}
