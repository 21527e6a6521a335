package base;

import androidx.fragment.app.Fragment;

/**
 * The drawer-era hosts' base under the name their files import: ui.BaseActivity, with the static
 * forms of its fragment calls that those files make (the Kotlin defaults' form: bit 4 of the mask
 * leaves addToBackStack at its default, false).
 */
public abstract class BaseActivity extends ui.BaseActivity {

    private static boolean backStack(boolean addToBackStack, int defaults) {
        return (defaults & 4) == 0 && addToBackStack;
    }

    public static void addFragment(ui.BaseActivity activity, int container, Fragment fragment,
            boolean addToBackStack, int defaults, Object marker) {
        activity.addFragment(container, fragment, backStack(addToBackStack, defaults));
    }

    public static void addFragment$default(ui.BaseActivity activity, int container, Fragment fragment,
            boolean addToBackStack, int defaults, Object marker) {
        addFragment(activity, container, fragment, addToBackStack, defaults, marker);
    }

    public static void replaceFragment(ui.BaseActivity activity, int container, Fragment fragment,
            boolean addToBackStack, int defaults, Object marker) {
        activity.replaceFragment(container, fragment, backStack(addToBackStack, defaults));
    }

    public static void replaceFragment$default(ui.BaseActivity activity, int container, Fragment fragment,
            boolean addToBackStack, int defaults, Object marker) {
        replaceFragment(activity, container, fragment, addToBackStack, defaults, marker);
    }

    /** Replaces the container's fragment only while the activity's state is not yet saved. */
    public static void replaceFragmentSafely(ui.BaseActivity activity, int container, Fragment fragment,
            boolean addToBackStack, int defaults, Object marker) {
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            replaceFragment(activity, container, fragment, addToBackStack, defaults, marker);
        }
    }
}
