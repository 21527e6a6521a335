/*
 * Gives five layout ids alternative names, each a static final int holding the same value as its
 * R.layout counterpart. The private constructor means the class is never instantiated and serves
 * only as a holder of constants.
 */
package ed;

/** The layouts the drawer-era files read under this name: R.layout's. */
public final class LayoutRes2 {
    public static final int activity_general_fragment_holder = R.layout.activity_general_fragment_holder;
    public static final int fragment_my_chats = R.layout.fragment_my_chats;
    public static final int fragment_phone_gallery = R.layout.fragment_phone_gallery;
    public static final int fragment_report_listing = R.layout.fragment_report_listing;
    public static final int activity_secure_purchase = R.layout.activity_secure_purchase;

    private LayoutRes2() {
    }
}
