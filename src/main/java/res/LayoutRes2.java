package res;

/** The layouts the drawer-era files read under this name: R.layout's. */
public final class LayoutRes2 {
    public static final int activity_general_fragment_holder = R.layout.activity_general_fragment_holder;
    public static final int activity_my_payments = R.layout.activity_my_payments;
    public static final int activity_my_chats = R.layout.activity_my_chats;

    private LayoutRes2() {
    }
}
