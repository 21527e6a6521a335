/*
 * Hosts the car search flow in one fragment container. On first creation it builds a
 * brands-and-models fragment from the launching intent's extras, then navigates to the search home
 * fragment. When a selection is made, it hands the chosen brands and models back to the caller as
 * the activity result. Back presses go first to visible fragments' child back stacks, so nested
 * screens unwind before the activity closes.
 */
package com.lorvotro.presentation.ui.serp.carsearch;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvotro.domain.entity.carsearch.SelectedBrandsAndModelsObject;

import app.core.main.R;
import app.core.main.base.BaseActivity;
import app.core.main.ui.serp.carsearch.CarSearchListener;
import app.core.main.ui.serp.carsearch.home.CarSearchFragment;
import app.core.main.ui.serp.carsearch.selection.brands.list.BrandsAndModelsFragment;

import java.io.Serializable;

/**
 * Activity class for car search flow
 */
public final class CarSearchActivity extends BaseActivity implements CarSearchListener
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_fragment_holder);
        final Intent input = getIntent();
        if (input != null)
        {
            final Bundle bundle = input.getExtras();
            if (bundle != null && savedInstanceState == null)
            {
                // A missing "object" key yields Bundle's default of 0, so the fragment would then
                // receive category 0.
                final long categoryId = bundle.getLong("object");
                final Intent selectionsIntent = getIntent();
                final Bundle selectionsExtras = selectionsIntent != null ? selectionsIntent.getExtras() : null;
                final Serializable object1 = selectionsExtras != null ? selectionsExtras.getSerializable("object1") : null;
                // Falls back to an empty selection when "object1" is absent or holds another type,
                // so the fragment never gets a null selection.
                final SelectedBrandsAndModelsObject selections = object1 instanceof SelectedBrandsAndModelsObject ? (SelectedBrandsAndModelsObject) object1 : SelectedBrandsAndModelsObject.Companion.empty();
                final Intent stepIntent = getIntent();
                // When extras exist but lack "object2", getInt below returns 0 rather than 104.
                final Bundle stepExtras = stepIntent != null ? stepIntent.getExtras() : null;
                // 104 is used only when the intent carries no extras at all
                final int step = stepExtras != null ? stepExtras.getInt("object2") : 104;
                // This branch runs only on first creation; after recreation the restored
                // fragment is kept.
                final Fragment fragment = new BrandsAndModelsFragment();
                // The arguments reuse the intent's keys "object", "object1" and "object2" for the
                // same three values.
                final Bundle arguments = new Bundle();
                arguments.putLong("object", categoryId);
                arguments.putSerializable("object1", selections);
                arguments.putInt("object2", step);
                fragment.setArguments(arguments);
                showFragment(R.id.fragmentContainer, fragment);
            }
        }

        // This runs after the brands fragment is shown, on every first creation whether or not
        // extras were present; on recreation both steps are skipped.
        if (savedInstanceState == null)
        {
            getNavigator().navigate(new CarSearchFragment());
        }
    }


    @Override
    public void onBackPressed()
    {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Pop the child back stack of the first visible fragment that has one
        for (final Fragment fragment : supportFragmentManager.getFragments())
        {
            if (fragment.isVisible())
            {
                final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager.getBackStackEntryCount() > 0)
                {
                    childFragmentManager.popBackStack();
                    return;
                }
            }
        }
        // Reached only when no visible fragment had child entries to pop, so default back handling
        // applies.
        super.onBackPressed();
    }


    /**
     * Interface method to handle activity change on selecting brands and models from last fragment
     *
     * @param brandsAndModels
     *         Selected brands and models
     */
    @Override
    public void onBrandsAndModelsSelected(final SelectedBrandsAndModelsObject brandsAndModels)
    {
        // The caller gets the selections under the "object" key with RESULT_OK, set before finish
        // so it is delivered.
        setResult(RESULT_OK, new Intent().putExtra("object", brandsAndModels));
        finish();
    }
}
