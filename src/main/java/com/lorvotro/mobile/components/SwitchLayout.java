/*
 * A horizontal layout that inflates a switch row with a title and a state label, and binds its
 * views through the generated binding class. Callers set and read the switch either as a boolean
 * or as text, where "true" means checked and an empty string means unchecked.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

public class SwitchLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_convertible)
    protected SwitchCompat switchCompat;

    @BindView(R.id.text_swith_state)
    protected TextView txtSwitchState;

    @BindView(R.id.text_attribute)
    protected TextView txtAttributeTitle;

    private boolean suppressCheckEvents = false;

    public SwitchLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflating with this as the root attaches the row's views to this layout, and the binding has
     * to run before the listener is set, since switchCompat is null until bound.
     */
    private SwitchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, null);

        View thisView = LayoutInflater.from(context).inflate(R.layout.attribute_convertible_layout, this);
        ButterKnife.bind(thisView);

        switchCompat.setOnCheckedChangeListener(this);
    }

    public final void setSwitchChecked(boolean isChecked) {
        this.switchCompat.setChecked(isChecked);
    }

    /**
     * Only the exact lowercase text "true" checks the switch; any other string, including "TRUE",
     * unchecks it.
     */
    public final void setSwitchCheckedFromString(String isChecked) {
        if ((isChecked).equals("true")) {
            this.switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
    }


    public final void setAttributeTitle(String title) {
        txtAttributeTitle.setText(title);
    }

    public final boolean isSwitchChecked() {
        return switchCompat.isChecked();
    }

    /**
     * Returns an empty string, not "false", when unchecked, and setSwitchCheckedFromString reads
     * both values back to the same state.
     */
    public final String getSwitchValue() {

        if (isSwitchChecked()) {
            return "true";
        }

        return "";
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
