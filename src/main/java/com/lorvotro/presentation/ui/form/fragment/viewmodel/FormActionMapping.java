/*
 * Fills a table once, at class initialization, that switches over ActionType index by ordinal. It
 * gives the five form actions, FORM_DROP_DOWN through FORM_SWITCH, the case numbers 1 to 5.
 */
package com.lorvotro.presentation.ui.form.fragment.viewmodel;

import com.lorvotro.presentation.adapter.ActionType;

// Maps ActionType ordinals to the case numbers of switches over ActionType.
public abstract class FormActionMapping {
    public static final int[] actionTypeOrdinals;

    static {
        // Any other ActionType keeps slot value 0, which matches none of the numbered cases.
        int[] iArr = new int[ActionType.values().length];
        actionTypeOrdinals = iArr;
        try {
            iArr[ActionType.FORM_DROP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.FORM_NUMERIC_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.FORM_LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.FORM_LOCATION_VALUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ActionType.FORM_SWITCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
