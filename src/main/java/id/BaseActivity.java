package id;

/** The drawer-era hosts' base under the other name their files import (see base.BaseActivity). */
public abstract class BaseActivity extends base.BaseActivity {
}
