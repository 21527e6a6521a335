/*
 * Builds, at class load, a table indexed by ComponentType ordinal that gives six component types
 * the case numbers 1 to 6 for a switch to branch on.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType;

public abstract class ComponentTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each ComponentType ordinal to its switch case index.
    static {
        int[] mapping = new int[ComponentType.values().length];
        // Separate try blocks let a constant missing at run time keep slot 0 instead of failing
        // class load; unlisted types such as Image also read 0.
        try {
            mapping[ComponentType.TextView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.EditText.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.Switch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.DropDown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.Checkbox.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.RadioButton.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
