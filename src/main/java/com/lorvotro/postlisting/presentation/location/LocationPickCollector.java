/*
 * Serves as one FlowCollector type for three different flows, picking the behavior from kind and
 * casting target to match. Kind 0 updates a LocationPickViewModel's state, kind 1 sends picked
 * images to a PostAdViewModel, and any other value navigates a PostAdSwitcherFragment. Each emit
 * does its work without suspending and returns Unit. The kind and target given at construction
 * must agree, because a mismatch only fails at the first emit, with a ClassCastException.
 */
package com.lorvotro.postlisting.presentation.location;

import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel;
import com.lorvotro.postlisting.presentation.post_ad.AddImages;
import com.lorvotro.presentation.ui.postad.PostAdParam;
import com.lorvotro.presentation.ui.postad.switcher.ActionPostAdSwitcherFragmentToPostAdFragment;
import com.lorvotro.presentation.ui.postad.switcher.ActionPostAdSwitcherFragmentToPostListingFragment;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherFragment;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherFragmentArgs;

import app.ui.common.NavigationUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationPickCollector implements FlowCollector {
    // Selects which of the collected flows this instance handles.
    public final int kind;
    /**
     * Typed Object because its class depends on kind; for kind 1 it may be null, in which case
     * emissions are dropped.
     */
    public final Object target;

    public LocationPickCollector(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MutableStateFlow stateFlow = ((LocationPickViewModel) obj2).mutableState;
                LocationState current = (LocationState) stateFlow.getValue();
                // Rebuilds the current LocationState keeping every field except the last, which
                // takes the emitted Boolean; for example, emitting true over a state whose last
                // field is false publishes a copy with that field set to true.
                stateFlow.setValue(current.copy(current.getParentItem(), current.getItems(), current.getSuggestionItems(), current.getSearchText(), current.getLevel(), current.getResult(), booleanValue));
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                // An empty list is turned into null so that no action is sent: [] is dropped,
                // while a list of two images sends one AddImages holding both.
                List list2 = list.isEmpty() ? null : list;
                if (list2 != null) {
                    PostAdViewModel postAdViewModel = (PostAdViewModel) obj2;
                    if (postAdViewModel != null) {
                        postAdViewModel.handleAction(new AddImages(list2));
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // A null emission does nothing; true leads to the post-listing action and false to
                // the post-ad action.
                if (bool != null) {
                    PostAdSwitcherFragment postAdSwitcherFragment = (PostAdSwitcherFragment) obj2;
                    if (bool.booleanValue()) {
                        Lazy lazy = postAdSwitcherFragment.navArgsLazy;
                        // A back-stack adId wins over the nav-arg adId, and removePreviousAdId is
                        // called right after reading it; for example, a back-stack value of 42
                        // gives 42, while no back-stack value gives the nav-arg adId.
                        Long previousBackStackValue = (Long) NavigationUtils.getPreviousBackStackValue(postAdSwitcherFragment, "adId");
                        long longValue;
                        if (previousBackStackValue != null) {
                            NavigationUtils.removePreviousAdId(postAdSwitcherFragment);
                            longValue = previousBackStackValue.longValue();
                        } else {
                            longValue = ((PostAdSwitcherFragmentArgs) lazy.getValue()).adId;
                        }
                        // zaldeFenSource also prefers the back-stack value but, unlike adId,
                        // nothing is removed after reading it.
                        String str = (String) NavigationUtils.getPreviousBackStackValue(postAdSwitcherFragment, "zaldeFenSource");
                        if (str == null) {
                            str = ((PostAdSwitcherFragmentArgs) lazy.getValue()).zaldeFenSource;
                        }
                        // The action carries the adId and zaldeFenSource resolved above, for
                        // example (42, nav-arg source) when only adId was on the back stack.
                        NavigationUtils.navigateIfOnDestination(postAdSwitcherFragment, new ActionPostAdSwitcherFragmentToPostListingFragment(longValue, str));
                    } else {
                        Lazy lazy2 = postAdSwitcherFragment.navArgsLazy;
                        Long previousBackStackValue2 = (Long) NavigationUtils.getPreviousBackStackValue(postAdSwitcherFragment, "adId");
                        long longValue2;
                        if (previousBackStackValue2 != null) {
                            NavigationUtils.removePreviousAdId(postAdSwitcherFragment);
                            longValue2 = previousBackStackValue2.longValue();
                        } else {
                            longValue2 = ((PostAdSwitcherFragmentArgs) lazy2.getValue()).adId;
                        }
                        // postAdParam is read only from the nav args, with no back-stack lookup.
                        PostAdParam postAdParam = ((PostAdSwitcherFragmentArgs) lazy2.getValue()).postAdParam;
                        String str2 = (String) NavigationUtils.getPreviousBackStackValue(postAdSwitcherFragment, "zaldeFenSource");
                        if (str2 == null) {
                            str2 = ((PostAdSwitcherFragmentArgs) lazy2.getValue()).zaldeFenSource;
                        }
                        NavigationUtils.navigateIfOnDestination(postAdSwitcherFragment, new ActionPostAdSwitcherFragmentToPostAdFragment(longValue2, postAdParam, str2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
