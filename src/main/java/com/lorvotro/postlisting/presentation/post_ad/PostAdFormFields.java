/*
 * Declares the post-ad form's eight fields as StaticAttributeItem constants, built in one static
 * block when the class first loads. Each gets a long id from 1 to 8, escaped strings, an input
 * type, a key given twice, a ComponentType, an optional option list and an optional validator
 * whose last argument nests another validator or null. The long and int after the option list run
 * 1/1, 1/2, 1/3, 2/1, 3/1, 3/2, 4/1, 4/2 in id order.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType;

import attribute.*;

import kotlin.collections.CollectionsKt;

public abstract class PostAdFormFields {
    public static final StaticAttributeItem categoryField;

    public static final StaticAttributeItem districtField;

    public static final StaticAttributeItem locationField;

    public static final StaticAttributeItem phoneNumberField;

    public static final StaticAttributeItem titleField;

    public static final StaticAttributeItem descriptionField;

    public static final StaticAttributeItem userTypeField;

    public static final StaticAttributeItem imageField;

    static {
        categoryField = new StaticAttributeItem(1L, "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc", true, CategoryInputType.INSTANCE, "category", "category", ComponentType.DropDown, null, true, 1L, 1, new RequiredValidator("\u06cc\u06a9\u06cc \u0627\u0632 \u062f\u0633\u062a\u0647\u200c\u0647\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.", null), "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0622\u06af\u0647\u06cc");

        // Location uses a longer constructor overload: an extra null precedes the ComponentType,
        // an extra false follows the true flag, and a trailing 3L ends the list.
        locationField = new StaticAttributeItem(2L, "\u0634\u0647\u0631", true, LocationInputType.INSTANCE, "location", "location", null, ComponentType.DropDown, null, true, false, 1L, 2, new RequiredValidator("\u0634\u0647\u0631\u06cc \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0631 \u0622\u0646 \u0622\u06af\u0647\u06cc \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.", null), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0647\u0631", 3L);
        // District, like image, passes null where the others pass a validator, and is the only
        // field with false in the flag just before its numbers.
        districtField = new StaticAttributeItem(3L, "\u0645\u062d\u0644\u0647", true, TextInputType.singleLine, "district", "district", ComponentType.EditText, null, false, 1L, 3, null, "\u0646\u0627\u0645 \u0645\u062d\u0644\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        // Image uses ComponentType.Image, which ComponentTypeMappings gives no case number, and
        // its third argument is false where every other field has true.
        imageField = new StaticAttributeItem(4L, "\u0639\u06a9\u0633 \u0622\u06af\u0647\u06cc", false, ImageInputType.INSTANCE, "image", "image", ComponentType.Image, null, true, 2L, 1, null, "\u0628\u0627 \u0627\u0641\u0632\u0648\u062f\u0646 \u0639\u06a9\u0633\u060c \u0628\u0627\u0632\u062f\u06cc\u062f \u0622\u06af\u0647\u06cc \u062e\u0648\u062f \u0631\u0627 \u062a\u0627 \u06f5 \u0628\u0631\u0627\u0628\u0631 \u0627\u0641\u0632\u0627\u06cc\u0634 \u062f\u0647\u06cc\u062f.");
        // Title chains RequiredValidator to a MinValidator with 10; description below uses 20 and
        // multiLine instead of singleLine.
        titleField = new StaticAttributeItem(5L, "\u0639\u0646\u0648\u0627\u0646", true, TextInputType.singleLine, "title", "title", ComponentType.EditText, null, true, 3L, 1, new RequiredValidator("\u0639\u0646\u0648\u0627\u0646 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f", new MinValidator("\u062d\u062f\u0627\u0642\u0644 \u06f1\u06f0 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0631\u0627\u06cc \u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0632\u0627\u0645\u06cc\u0633\u062a", 10, null)), "\u0639\u0646\u0648\u0627\u0646 \u0622\u06af\u0647\u06cc \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
        descriptionField = new StaticAttributeItem(6L, "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a", true, TextInputType.multiLine, "description", "description", ComponentType.EditText, null, true, 3L, 2, new RequiredValidator("\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f", new MinValidator("\u062d\u062f\u0627\u0642\u0644 \u06f2\u06f0 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0631\u0627\u06cc \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0627\u0644\u0632\u0627\u0645\u06cc\u0633\u062a", 20, null)), "\u0648\u0636\u0639\u06cc\u062a \u06a9\u0627\u0644\u0627\u060c \u0646\u062d\u0648\u0647 \u0641\u0631\u0648\u0634\u060c \u0633\u0627\u0639\u0627\u062a \u0628\u0627\u0632\u062f\u06cc\u062f \u0648 ...");
        // User type is the only field with an option list: two AttributeOptionItem values, ids 1
        // and 2, built through different overloads, the first flagged true.
        StaticAttributeItem staticAttributeItem2 = new StaticAttributeItem(7L, "\u0646\u0648\u0639 \u06a9\u0627\u0631\u0628\u0631", true, UserTypeInputType.INSTANCE, "user_type", "user_type", ComponentType.RadioButton, CollectionsKt.listOf(new AttributeOptionItem[]{new AttributeOptionItem(1L, "\u0634\u062e\u0635\u06cc", true), new AttributeOptionItem(2L, "\u0634\u0631\u06a9\u062a/\u0641\u0631\u0648\u0634\u06af\u0627\u0647", false, 4, null)}), true, 4L, 1, new RequiredValidator("\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9\u06cc \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", null), "");
        // Phone chains RequiredValidator to a RegexValidator whose anchored pattern needs 09
        // followed by exactly nine digits, so 09123456789 matches while 9123456789 or a
        // twelve-digit number does not.
        StaticAttributeItem staticAttributeItem3 = new StaticAttributeItem(8L, "\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646", true, PhoneInputType.INSTANCE, "phone_number", "phone_number", ComponentType.EditText, null, true, 4L, 2, new RequiredValidator("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f", new RegexValidator("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", "^09\\d{9}$", null)), "");

        // Filled from locals; each static final must be assigned exactly once in this block, or
        // the class will not compile.
        userTypeField = staticAttributeItem2;
        phoneNumberField = staticAttributeItem3;
    }
}
