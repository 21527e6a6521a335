/*
 * Hands out shared listener objects for toolbar policies. Every accessor and field returns the
 * static INSTANCE of a listener class, so no call allocates, and all callers of one group receive
 * the same object. Accessors come in numbered groups per action, plus named accessors and static
 * final fields for particular screens, and some of these names return an instance that another
 * group also returns. Most accessors return raw Function1, so invoke accepts any argument with no
 * compile-time check; the ones typed Function1<Object, Unit> or Function1<View, Unit> constrain
 * the argument, and the to-my-chats accessors return Function0, which takes none. Nothing here
 * holds state besides the final fields, so calls need no particular order.
 */
package com.lorvotro.presentation.common.toolbar.policy;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

/**
 * Default listeners for the toolbar policies.
 */
public abstract class ToolbarPolicyListeners {

    // Default clear form click listener.

    public static Function1 getClearFormClickListener1() {
        // All eleven numbered clear-form getters, the clearFormClick field and
        // clearClickListener() yield this one object, so comparing any two of them with == is
        // true.
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * The raw Function1 return means a caller's invoke compiles with any argument, and javac flags
     * it only as an unchecked call. A wrong argument type can only show up inside the listener at
     * run time.
     */
    public static Function1 getClearFormClickListener2() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getClearFormClickListener3() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getClearFormClickListener4() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * Returning the singleton rather than a new lambda means registering it twice on one view
     * registers the same object. Code that deduplicates listeners by identity will then see one
     * listener.
     */
    public static Function1 getClearFormClickListener5() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getClearFormClickListener6() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getClearFormClickListener7() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getClearFormClickListener8() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * This is the only typed getter in the clear-form group. Returning the INSTANCE as
     * Function1<Object, Unit> compiles only because that object is assignable to that type, so
     * callers get invoke(Object) returning Unit without an unchecked warning.
     */
    public static Function1<Object, Unit> getClearFormClickListener9() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getClearFormClickListener10() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * The last of the eleven clear-form getters. Callers may use any of the eleven
     * interchangeably, since each returns the identical instance.
     */
    public static Function1 getClearFormClickListener11() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    // Default open gallery click listener.

    public static Function1 getOpenGalleryClickListener1() {
        // The open-gallery group has twelve getters, one more than clear-form, and all return this
        // instance. Only number 9 is declared with the Function1<Object, Unit> type.
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener2() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener3() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener4() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener5() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener6() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener7() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener8() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * Typed like the other number-9 getters, so a caller can invoke it with an Object and receive
     * Unit without casting.
     */
    public static Function1<Object, Unit> getOpenGalleryClickListener9() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener10() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getOpenGalleryClickListener11() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * Number 12 exists here but not in the clear-form or action groups, so numbering does not line
     * up across groups and a given number means nothing shared between them.
     */
    public static Function1 getOpenGalleryClickListener12() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    // Default close click listener.

    public static Function1 getCloseClickListener1() {
        // The close instance is also reachable through the closeClick field, closeClick() and
        // closeClickListener(), so all of them hand out the same object.
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener2() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener3() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener4() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener5() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    /**
     * In the close group both number 6 and number 9 are typed as Function1<Object, Unit>; the
     * other ten stay raw.
     */
    public static Function1<Object, Unit> getCloseClickListener6() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener7() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener8() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> getCloseClickListener9() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener10() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener11() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getCloseClickListener12() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    // Default search query listener.

    public static Function1 getSearchQuery1() {
        // The search-query group has only three getters, all raw Function1. The caller must pass
        // whatever argument type the listener's invoke expects, because nothing here checks it.
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchQuery2() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchQuery3() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    // Default help click listener.

    public static Function1 getHelpClickListener1() {
        // The help instance is also what filterClick() returns, so a filter click and a help click
        // run the same code. A change to one listener's behaviour reaches both.
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener2() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener3() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener4() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener5() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener6() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener7() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener8() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    /**
     * Typed number-9 help getter; it returns the same object as the eleven raw help getters and
     * helpClick.
     */
    public static Function1<Object, Unit> getHelpClickListener9() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener10() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener11() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getHelpClickListener12() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    // Default settings click listener.

    public static Function1 getSettingsClickListener1() {
        // Twelve settings getters share this instance with the settingsClick field and
        // settingsClickListener().
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener2() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener3() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener4() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener5() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener6() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener7() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener8() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> getSettingsClickListener9() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener10() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener11() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSettingsClickListener12() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    // Default action click listener.

    public static Function1 getActionClickListener1() {
        // The action group has eleven getters and, unlike most groups, none is typed. Every call
        // site through these getters therefore invokes a raw Function1.
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener2() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener3() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener4() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener5() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener6() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener7() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener8() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener9() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionClickListener10() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    /**
     * Last action getter. Its object is the same one the actionClick field and
     * actionClickListener() expose.
     */
    public static Function1 getActionClickListener11() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    // Default location click listener.

    public static Function1 getLocationClickListener1() {
        // The location listener comes from the searchable family, like back, clear, toolbar and
        // to-my-chats. Only two getters return it, and no named accessor or field does.
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getLocationClickListener2() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    // Default share click listener.

    public static Function1 getShareClickListener1() {
        // The share group stops at ten getters; number 6 is the typed one. The shareClick field,
        // shareClick() and shareClickListener() return this object as well.
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener2() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener3() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener4() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener5() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> getShareClickListener6() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener7() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener8() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener9() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getShareClickListener10() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    // Default more click listener.

    public static Function1 getMoreClickListener1() {
        // The more instance is shared by twelve getters and by the moreClick field, moreClick(),
        // menuClick() and moreClickListener(). A menu click and a more click therefore reach one
        // object.
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener2() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener3() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener4() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener5() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener6() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener7() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener8() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> getMoreClickListener9() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener10() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener11() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getMoreClickListener12() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    // Default back click listener.

    public static Function1 getBackClickListener1() {
        // Two raw getters return the searchable back listener. The backClick field and backClick()
        // hand out the same object but typed for a View argument.
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    public static Function1 getBackClickListener2() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    // Default action for opening the user's chats.

    public static Function0 getToMyChats1() {
        // Function0 takes no argument, so callers use invoke() with nothing to pass. The raw type
        // makes the result an Object that callers have to cast if they use it.
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function0 getToMyChats2() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function0 getToMyChats3() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function0 getToMyChats4() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    // Default clear click listener.

    public static Function1 getClearClickListener1() {
        // The searchable clear instance returned by these four getters is also what searchClick()
        // returns. It differs from the object clearClickListener() returns, which is the
        // clear-form one.
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getClearClickListener2() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getClearClickListener3() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getClearClickListener4() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    // Default not now click listener.

    public static Function1 getNotNowClickListener1() {
        // Twelve not-now getters and the notNowClick field and notNowClickListener() all return
        // this instance.
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener2() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener3() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener4() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener5() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener6() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener7() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener8() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    /**
     * Typed number-9 not-now getter, returning the same object as the other eleven.
     */
    public static Function1<Object, Unit> getNotNowClickListener9() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener10() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener11() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getNotNowClickListener12() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    // Default toolbar click listener.

    public static Function1 getToolbarClickListener1() {
        // The toolbar-click listener is reachable only through these two raw getters; no field or
        // named accessor returns it.
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getToolbarClickListener2() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    // The listeners the web view screen reads as fields.

    public static final Function1<Object, Unit> closeClick = IToolbarPolicyActionableCloseClickListener.INSTANCE;

    /**
     * Each static final field is assigned once during class initialization and can't be reassigned
     * afterwards. Reading the field gives the same object as the matching getters.
     */
    public static final Function1<Object, Unit> clearFormClick = IToolbarPolicyActionableClearFormClickListener.INSTANCE;

    public static final Function1<Object, Unit> moreClick = IToolbarPolicyActionableMoreClickListener.INSTANCE;

    public static final Function1<Object, Unit> helpClick = IToolbarPolicyActionableHelpClickListener.INSTANCE;

    public static final Function1<Object, Unit> actionClick = IToolbarPolicyActionableActionClickListener.INSTANCE;

    /**
     * Reading this field first initializes the listener class whose INSTANCE it copies, so the
     * value is that class's INSTANCE as set by its own initializer.
     */
    public static final Function1<Object, Unit> notNowClick = IToolbarPolicyActionableNotNowClickListener.INSTANCE;

    public static final Function1<Object, Unit> settingsClick = IToolbarPolicyActionableSettingsClickListener.INSTANCE;

    public static final Function1<Object, Unit> shareClick = IToolbarPolicyActionableShareClickListener.INSTANCE;

    /**
     * A field and the method backClick() share this name, which Java allows because fields and
     * methods live in separate namespaces. Both yield the same object, typed so invoke requires a
     * View at compile time.
     */
    public static final Function1<View, Unit> backClick = IToolbarPolicySearchableBackClickListener.INSTANCE;

    // The listeners the notifications screen calls.

    public static Function1<View, Unit> backClick() {
        // Returns the same instance as the backClick field and the two numbered back getters,
        // typed for a View argument.
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    public static Function1<View, Unit> searchClick() {
        // searchClick returns the searchable clear listener, so tapping search and tapping clear
        // invoke one object. Only the View passed in can tell them apart.
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> filterClick() {
        // filterClick hands back the help instance typed as Function1<Object, Unit>. Any caller
        // that compares it with a help getter's result by identity gets true.
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> shareClick() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> menuClick() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1<View, Unit> logoClick() {
        // logoClick and titleClick return the same header instance, and this is the only place
        // that instance appears. The listener can distinguish the two clicks only through its View
        // argument.
        return IToolbarPolicySociableHeaderClickListener.INSTANCE;
    }

    public static Function1<View, Unit> titleClick() {
        return IToolbarPolicySociableHeaderClickListener.INSTANCE;
    }

    /**
     * A method and the closeClick field share this name. Both give the close instance, so a screen
     * may read either one.
     */
    public static Function1<Object, Unit> closeClick() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> moreClick() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    // The listeners the post-a-listing screen calls.

    public static Function1<Object, Unit> moreClickListener() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> shareClickListener() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> clearClickListener() {
        // clearClickListener returns the clear-form instance, not the searchable clear instance
        // that the numbered clear getters return. The similar name does not mean the same object.
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> settingsClickListener() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * Like the other named accessors for this screen, it returns the action singleton already
     * typed as Function1<Object, Unit>, so no cast or unchecked call is needed.
     */
    public static Function1<Object, Unit> actionClickListener() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> notNowClickListener() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1<Object, Unit> closeClickListener() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    /**
     * The last accessor returns the help instance, the same object filterClick() and all twelve
     * help getters return.
     */
    public static Function1<Object, Unit> helpClickListener() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }
}
