/*
 * Screen for picking brands and models. It reads a long id, an earlier selection and an int from
 * the launching intent, passes them to BrandsAndModelsSearchFragment as arguments under the same
 * keys, and on first creation sends a SearchRequest through the base class launcher. When the view
 * reports a confirmed selection, the activity hands it back to its caller with RESULT_OK and
 * closes. A back press first pops the child back stack of a visible fragment and only then leaves
 * the screen.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view.BrandsAndModelsSearchFragment;

import ed.IdRes;
import ed.LayoutRes2;

import fl.BrandsAndModelsSearchView;

import gl.SearchRequest;

import id.BaseActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public final class BrandsAndModelsSearchActivity extends BaseActivity implements BrandsAndModelsSearchView {

    public BrandsAndModelsSearchActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onSelectionConfirmed(SelectedBrandsAndModelsObject brandsAndModels) {
        // The caller reads the selection under "object"; finish follows setResult so the result is
        // delivered as this activity closes.
        setResult(Activity.RESULT_OK, new Intent().putExtra("object", brandsAndModels));
        finish();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Fragments are checked in list order; only the first visible one that has child
        // back-stack entries is popped, one entry per back press.
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager.getBackStackEntryCount() > 0) {
                    childFragmentManager.popBackStack();
                    return;
                }
            }
        }
        // Reached only when no visible fragment has child entries, so the default back handling
        // applies.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_general_fragment_holder);
        Intent intent = getIntent();
        // With no intent or no extras nothing is set up, and the container stays empty.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // getLong gives 0 when "object" is absent.
                long j = extras.getLong("object");
                Intent intent2 = getIntent();
                SelectedBrandsAndModelsObject selectedBrandsAndModelsObject = null;
                Bundle extras2;
                Serializable serializable;
                if (intent2 != null && (extras2 = intent2.getExtras()) != null) {
                    serializable = extras2.getSerializable("object1");
                } else {
                    serializable = null;
                }
                // A missing value and a value of another type both end in the empty selection from
                // SelectedBrandsAndModelsObject.Companion.empty().
                if (serializable instanceof SelectedBrandsAndModelsObject) {
                    selectedBrandsAndModelsObject = (SelectedBrandsAndModelsObject) serializable;
                }
                if (selectedBrandsAndModelsObject == null) {
                    selectedBrandsAndModelsObject = SelectedBrandsAndModelsObject.Companion.empty();
                }
                Intent intent3 = getIntent();
                Bundle extras3;
                int i;
                // If "object2" is absent, getInt returns 0; 104 is used only when there is no
                // intent or there are no extras.
                if (intent3 != null && (extras3 = intent3.getExtras()) != null) {
                    i = extras3.getInt("object2");
                } else {
                    i = 104;
                }
                Fragment fragment = new BrandsAndModelsSearchFragment();
                Bundle arguments = new Bundle();
                arguments.putLong("object", j);
                arguments.putSerializable("object1", selectedBrandsAndModelsObject);
                arguments.putInt("object2", i);
                fragment.setArguments(arguments);
                // Shown and launched only on the first create, so a rotation or recreation keeps
                // the restored fragment and doesn't repeat the request.
                if (savedInstanceState == null) {
                    BaseActivity.replaceFragment(this, IdRes.fragmentContainer, fragment, false, 4, null);
                    // The request carries the same id j that the fragment received, with 1 as its
                    // second value.
                    getLauncher().launch(new SearchRequest(j, 1));
                }
            }
        }
    }
}
