package activities;

/** The drawer-era hosts' base under the name the profile host imports (see base.BaseActivity). */
public abstract class BaseActivity extends base.BaseActivity {
}
