/*
 * Maps each ToggleableState ordinal to a branch number (On 1, Off 2, Indeterminate 3), built once
 * when the class loads; a switch reads the array at the state's ordinal.
 */
package com.lorvotro.trumpetds.ui.checkbox;

import androidx.compose.ui.state.ToggleableState;

/** Ordinal-to-branch table used when switching over ToggleableState. */
public abstract class CheckboxStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ToggleableState.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot
            // at 0 instead of failing class load.
            mapping[ToggleableState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleableState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleableState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
    
    public CheckboxStateMappings() {
        super();
    }
}
