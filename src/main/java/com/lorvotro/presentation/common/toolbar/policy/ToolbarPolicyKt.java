/*
 * Hands out toolbar listener callbacks as Kotlin function objects without building any. Every
 * method is static, takes no arguments and returns the INSTANCE field of one listener class, so no
 * method here holds state, branches or allocates. The 222 accessors fall into 18 families, one per
 * listener class. Within a family the numbered variants are interchangeable because they read the
 * same field. Only the seven SearchableToMyChats accessors are typed Function0 and all the rest
 * are typed Function1, so how a result is invoked depends on which family it came from. Calls may
 * come in any order, and the first read of a listener class's field initializes that class if it
 * is not already initialized.
 */
package com.lorvotro.presentation.common.toolbar.policy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Default toolbar policy listeners. Each accessor returns the shared singleton lambda of the
 * matching toolbar policy interface; accessors with the same listener name return the same instance.
 */
public abstract class ToolbarPolicyKt {
    /**
     * First of the three SociableCall accessors, numbered 1 to 3. Each one reads
     * IToolbarPolicySociableCallClickListener.INSTANCE when called rather than keeping a copy in
     * this class, so a caller gets whatever value that field holds at the moment of the call.
     */
    public static Function1 getSociableCallClickListener1() {
        // The raw Function1 return type carries no parameter types, so the compiler cannot check
        // what a caller passes to invoke. A caller that wants a typed function has to cast the
        // result itself.
        return IToolbarPolicySociableCallClickListener.INSTANCE;
    }

    /**
     * The numeric suffix has no effect on the result. getActionableHelpClickListener1 through
     * getActionableHelpClickListener19 all return
     * IToolbarPolicyActionableHelpClickListener.INSTANCE. Retargeting one numbered accessor
     * changes only callers of that exact method, not its siblings.
     */
    public static Function1 getActionableHelpClickListener1() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    /**
     * The NotNow family has nineteen accessors. Numbers 1 to 14 sit among the early groups and 15
     * to 19 near the end of the class, yet all of them return
     * IToolbarPolicyActionableNotNowClickListener.INSTANCE, so where they sit in the file changes
     * nothing for callers.
     */
    public static Function1 getActionableNotNowClickListener1() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    /**
     * The Settings family also runs from 1 to 19, with 1 to 6 early and 7 to 19 in the later
     * groups. Every one returns IToolbarPolicyActionableSettingsClickListener.INSTANCE, so moving
     * one or renaming its number affects only the callers of that method.
     */
    public static Function1 getActionableSettingsClickListener1() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSociableCallClickListener2() {
        // Worked example: getSociableCallClickListener1() == getSociableCallClickListener2() is
        // true if the field is unchanged between the two calls. So an identity or equality check
        // on a listener cannot reveal which numbered accessor produced it.
        return IToolbarPolicySociableCallClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener2() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener2() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener2() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSociableCallClickListener3() {
        // Third and last SociableCall accessor. No getSociableCallClickListener4 exists, so
        // callers picking a variant must stay within 1 to 3.
        return IToolbarPolicySociableCallClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener3() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener3() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener3() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * First of eight SearchableClear accessors, numbered 1 to 8. They are interleaved with the
     * Help, NotNow, Settings and Share accessors but read only
     * IToolbarPolicySearchableClearClickListener.INSTANCE.
     */
    public static Function1 getSearchableClearClickListener1() {
        // Reading a static field of another class triggers that class's initialization on first
        // use. If its static initializer throws, the first call here fails with
        // ExceptionInInitializerError and later calls fail with NoClassDefFoundError.
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener4() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener4() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener4() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * The method has no parameters and does a single field read. Calling it again therefore gives
     * the same result as keeping the earlier one, provided the field has not been reassigned in
     * between, so no caching is needed here.
     */
    public static Function1 getSearchableClearClickListener2() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener5() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener5() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener5() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSearchableClearClickListener3() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener6() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener6() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener6() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * SearchableClear4 sits beside Help7 and NotNow7 but shares only the declared Function1 type
     * with them, because each of the three reads a different listener field.
     */
    public static Function1 getSearchableClearClickListener4() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener7() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener7() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    /**
     * First of the nineteen Share accessors, numbered 1 to 19 without gaps, each returning
     * IToolbarPolicyActionableShareClickListener.INSTANCE.
     */
    public static Function1 getActionableShareClickListener1() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getSearchableClearClickListener5() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener8() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener8() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener2() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getSearchableClearClickListener6() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener9() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener9() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    /**
     * Worked example: getActionableShareClickListener3() and getActionableShareClickListener17()
     * return the same reference as long as the field keeps its value. So any Share variant can
     * stand in for another.
     */
    public static Function1 getActionableShareClickListener3() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getSearchableClearClickListener7() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener10() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener10() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener4() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    /**
     * Eighth and highest SearchableClear accessor. The family stops here, and from the next group
     * on Share is paired with ClearForm instead.
     */
    public static Function1 getSearchableClearClickListener8() {
        return IToolbarPolicySearchableClearClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener11() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener11() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener5() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    /**
     * First of nineteen ClearForm accessors, all returning
     * IToolbarPolicyActionableClearFormClickListener.INSTANCE. Numbers 1 to 15 run through the
     * middle groups, and 16 to 19 resume after the SociableMore1 and SearchableToMyChats1
     * accessors.
     */
    public static Function1 getActionableClearFormClickListener1() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener12() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener12() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener6() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener2() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener13() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener13() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener7() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    /**
     * The method only returns a listener object. Whatever that listener does happens when a caller
     * invokes it, not when this accessor runs.
     */
    public static Function1 getActionableClearFormClickListener3() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener14() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener14() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener8() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener4() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener15() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    /**
     * First of nineteen OpenGallery accessors, numbered 1 to 19, each returning
     * IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE.
     */
    public static Function1 getActionableOpenGalleryClickListener1() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener9() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener5() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener16() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener2() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener10() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener6() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener17() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    /**
     * Like every accessor in the class, this one does nothing beyond the field read and the
     * one-time initialization of the listener class. Calling it and discarding the result changes
     * nothing else here.
     */
    public static Function1 getActionableOpenGalleryClickListener3() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener11() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener7() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableHelpClickListener18() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener4() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener12() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener8() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * First of seven SearchableLocation accessors, numbered 1 to 7, all returning
     * IToolbarPolicySearchableLocationClickListener.INSTANCE.
     */
    public static Function1 getSearchableLocationClickListener1() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener5() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener13() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener9() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getSearchableLocationClickListener2() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener6() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener14() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener10() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getSearchableLocationClickListener3() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener7() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener15() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener11() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getSearchableLocationClickListener4() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener8() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener16() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener12() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getSearchableLocationClickListener5() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener9() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener17() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener13() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getSearchableLocationClickListener6() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener10() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener18() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener14() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * Seventh and last SearchableLocation accessor. A new caller needing this listener can use any
     * of 1 to 7, since all of them read the same field.
     */
    public static Function1 getSearchableLocationClickListener7() {
        return IToolbarPolicySearchableLocationClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener11() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function1 getActionableShareClickListener19() {
        return IToolbarPolicyActionableShareClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener15() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * First of three SociableMore accessors; 2 and 3 appear later beside the SearchQuery
     * accessors. It reads IToolbarPolicySociableMoreClickListener.INSTANCE, a different field from
     * the one the ActionableMore family reads, so replacing a SociableMore call with an
     * ActionableMore call gives the caller a different listener.
     */
    public static Function1 getSociableMoreClickListener1() {
        return IToolbarPolicySociableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener12() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * First of the seven SearchableToMyChats accessors, the only family typed Function0. Its
     * result is invoked with no arguments, so it cannot be handled like the Function1 listeners
     * around it without changing the call site.
     */
    public static Function0 getSearchableToMyChats1() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    /**
     * First of nineteen ActionClick accessors, numbered 1 to 19 without gaps, each returning
     * IToolbarPolicyActionableActionClickListener.INSTANCE.
     */
    public static Function1 getActionableActionClickListener1() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener16() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    /**
     * First of nineteen ActionableMore accessors, all reading
     * IToolbarPolicyActionableMoreClickListener.INSTANCE. SociableMore2 and SociableMore3 take the
     * ActionableMore slot in two later groups, but the numbering still runs 1 to 19 without gaps.
     */
    public static Function1 getActionableMoreClickListener1() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener13() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * Worked example: getSearchableToMyChats2() == getSearchableToMyChats7() holds while
     * IToolbarPolicySearchableToMyChats.INSTANCE is unchanged, because all seven variants return
     * that field.
     */
    public static Function0 getSearchableToMyChats2() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function1 getActionableActionClickListener2() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener17() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener2() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener14() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function0 getSearchableToMyChats3() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function1 getActionableActionClickListener3() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener18() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener3() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener15() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function0 getSearchableToMyChats4() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function1 getActionableActionClickListener4() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableClearFormClickListener19() {
        return IToolbarPolicyActionableClearFormClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener4() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener16() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * SearchableToMyChats5 is typed Function0 while its neighbours ActionClick5, Close1 and
     * ActionableMore5 are Function1. Code that handles a group's results alike must tell these two
     * types apart.
     */
    public static Function0 getSearchableToMyChats5() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function1 getActionableActionClickListener5() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    /**
     * First of the Close accessors, which run only from 1 to 18, one fewer than the nineteen in
     * most Actionable families. There is no getActionableCloseClickListener19, so a call to it
     * does not compile against this class.
     */
    public static Function1 getActionableCloseClickListener1() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener5() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener17() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    public static Function0 getSearchableToMyChats6() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function1 getActionableActionClickListener6() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener2() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener6() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener18() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * Seventh and last SearchableToMyChats accessor. The Function0 family ends here, and the
     * SearchableToolbarClick family that takes its slot returns Function1.
     */
    public static Function0 getSearchableToMyChats7() {
        return IToolbarPolicySearchableToMyChats.INSTANCE;
    }

    public static Function1 getActionableActionClickListener7() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener3() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener7() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableOpenGalleryClickListener19() {
        return IToolbarPolicyActionableOpenGalleryClickListener.INSTANCE;
    }

    /**
     * First of eight SearchableToolbarClick accessors, numbered 1 to 8, all returning
     * IToolbarPolicySearchableToolbarClickListener.INSTANCE.
     */
    public static Function1 getSearchableToolbarClickListener1() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener8() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener4() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener8() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    /**
     * First of six SearchableSearchQuery accessors, numbered 1 to 6. It is typed Function1 like
     * the click listeners, so its signature tells a caller no more about the argument to pass than
     * theirs do.
     */
    public static Function1 getSearchableSearchQuery1() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchableToolbarClickListener2() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener9() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener5() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener9() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getSearchableSearchQuery2() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchableToolbarClickListener3() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener10() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener6() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener10() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getSearchableSearchQuery3() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchableToolbarClickListener4() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener11() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener7() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    /**
     * SociableMore2 returns the same IToolbarPolicySociableMoreClickListener.INSTANCE as
     * SociableMore1 and SociableMore3, even though it sits among the Close and SearchQuery
     * accessors.
     */
    public static Function1 getSociableMoreClickListener2() {
        return IToolbarPolicySociableMoreClickListener.INSTANCE;
    }

    public static Function1 getSearchableSearchQuery4() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchableToolbarClickListener5() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener12() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener8() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener11() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getSearchableSearchQuery5() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchableToolbarClickListener6() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener13() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener9() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getSociableMoreClickListener3() {
        return IToolbarPolicySociableMoreClickListener.INSTANCE;
    }

    /**
     * Sixth and last SearchQuery accessor. The family ends here, and in the group that follows
     * Settings7 takes its slot.
     */
    public static Function1 getSearchableSearchQuery6() {
        return IToolbarPolicySearchableSearchQuery.INSTANCE;
    }

    public static Function1 getSearchableToolbarClickListener7() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener14() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener10() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener12() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    /**
     * Settings numbering resumes at 7 here after stopping at 6 in the early groups. The field read
     * is the same as for 1 to 6.
     */
    public static Function1 getActionableSettingsClickListener7() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * Eighth and last SearchableToolbarClick accessor. Any of 1 to 8 can serve a new caller, since
     * all of them read the same field.
     */
    public static Function1 getSearchableToolbarClickListener8() {
        return IToolbarPolicySearchableToolbarClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener15() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener11() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener13() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener8() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener16() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener12() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener14() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener9() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener17() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener13() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener15() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener10() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * ActionClick18. This family ends with 19 one group later, after which the SearchableBack
     * accessors fill that slot.
     */
    public static Function1 getActionableActionClickListener18() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener14() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener16() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener11() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getActionableActionClickListener19() {
        return IToolbarPolicyActionableActionClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener15() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener17() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener12() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * First of seven SearchableBack accessors, numbered 1 to 7, each returning
     * IToolbarPolicySearchableBackClickListener.INSTANCE.
     */
    public static Function1 getSearchableBackClickListener1() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener16() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener18() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener13() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSearchableBackClickListener2() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    public static Function1 getActionableCloseClickListener17() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    public static Function1 getActionableMoreClickListener19() {
        return IToolbarPolicyActionableMoreClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener14() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSearchableBackClickListener3() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    /**
     * Eighteenth and last Close accessor. In the next group NotNow15 takes the slot a Close
     * accessor would otherwise fill.
     */
    public static Function1 getActionableCloseClickListener18() {
        return IToolbarPolicyActionableCloseClickListener.INSTANCE;
    }

    /**
     * NotNow numbering resumes at 15 here after stopping at 14 in the middle groups. The field
     * read is unchanged.
     */
    public static Function1 getActionableNotNowClickListener15() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener15() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSearchableBackClickListener4() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    /**
     * First of three SociableHeader accessors, numbered 1 to 3, each returning
     * IToolbarPolicySociableHeaderClickListener.INSTANCE.
     */
    public static Function1 getSociableHeaderClickListener1() {
        return IToolbarPolicySociableHeaderClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener16() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener16() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSearchableBackClickListener5() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    public static Function1 getSociableHeaderClickListener2() {
        return IToolbarPolicySociableHeaderClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener17() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener17() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    public static Function1 getSearchableBackClickListener6() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    /**
     * Third and last SociableHeader accessor. Together with SociableCall and SociableMore, every
     * Sociable family here has exactly three accessors.
     */
    public static Function1 getSociableHeaderClickListener3() {
        return IToolbarPolicySociableHeaderClickListener.INSTANCE;
    }

    public static Function1 getActionableNotNowClickListener18() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    public static Function1 getActionableSettingsClickListener18() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }

    /**
     * Seventh and last SearchableBack accessor. No Searchable family in this class has more than
     * eight accessors.
     */
    public static Function1 getSearchableBackClickListener7() {
        return IToolbarPolicySearchableBackClickListener.INSTANCE;
    }

    /**
     * Help numbering jumps from 18, in the middle of the class, to 19 here. This is the last Help
     * accessor.
     */
    public static Function1 getActionableHelpClickListener19() {
        return IToolbarPolicyActionableHelpClickListener.INSTANCE;
    }

    /**
     * Nineteenth and last NotNow accessor, returning the same field as NotNow1.
     */
    public static Function1 getActionableNotNowClickListener19() {
        return IToolbarPolicyActionableNotNowClickListener.INSTANCE;
    }

    /**
     * Nineteenth and last Settings accessor and the final method in the class. The Help, NotNow
     * and Settings families that end in this group each have every number from 1 to 19 with no
     * gap.
     */
    public static Function1 getActionableSettingsClickListener19() {
        return IToolbarPolicyActionableSettingsClickListener.INSTANCE;
    }
}
