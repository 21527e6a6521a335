/*
 * Lets the user pick a category through level fragments stacked in one container. The launching
 * intent's int "object" extra, requestType, decides the first fragment. Callbacks from the
 * fragments then add level 2 or level 3 on top, and each one is created with the same requestType.
 * A chosen CategoryObject goes back as RESULT_OK under "object" and closes the activity.
 */
package com.lorvotro.presentation.ui.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.ui.category.level1.view.CategoryLevel1Fragment
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2Fragment
import com.lorvotro.presentation.ui.category.level3.view.CategoryLevel3Fragment
import resources.R
import ui.BaseActivity
import categories.CategoryNavigator

class CategoryActivity : BaseActivity(), CategoryNavigator {

    // Read from the launching intent on every access; 0 means none was given
    val requestType: Int
        get() = intent.getIntExtra(
            "object",
            0
        )

    /**
     * The caller receives the chosen category in its activity result under "object".
     */
    override fun finishWithCategory(selectedCategory: CategoryObject) {
        val intent = Intent()
        intent.putExtra("object", selectedCategory)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A suggestion is unwrapped to its category and goes straight to level 3, skipping level 2,
     * just as openLevel3 does.
     */
    override fun openLevel3FromSuggestion(selectedCategory: CategorySuggestionObject) {
        addFragment(
            R.id.fragmentContainer,
            CategoryLevel3Fragment.create(requestType, selectedCategory.category),
            true
        )
    }

    override fun openLevel3(selectedCategory: CategoryObject) {
        addFragment(
            R.id.fragmentContainer,
            CategoryLevel3Fragment.create(requestType, selectedCategory),
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)
        // When no request type was given (0), the activity finishes. No `when` branch below
        // matches 0, so no fragment is placed.
        if(requestType == 0)
            finish()
        // The root is placed only on first creation; otherwise the restored fragments stay in
        // place. replaceFragment makes the root the container's only fragment.
        if (savedInstanceState == null) {
            when (requestType) {
                // Type 100 skips level 1. It opens level 2 under the parent CategoryObject read
                // from "object1", and openLevel2/openLevel3 then stack further levels on top.
                100 -> {
                    replaceFragment(
                        container = R.id.fragmentContainer,
                        fragment = CategoryLevel2Fragment.create(
                            requestType,
                            intent.getSerializableExtra("object1") as CategoryObject
                        )
                    )
                }
                // Types 101, 102, 104 and 105 all start at level 1 with the type passed on. Any
                // other value, such as 103, places no fragment.
                101 -> {
                    replaceFragment(
                        container = R.id.fragmentContainer,
                        fragment = CategoryLevel1Fragment.newInstance(requestType)
                    )
                }
                102 -> {
                    replaceFragment(
                        container = R.id.fragmentContainer,
                        fragment = CategoryLevel1Fragment.newInstance(requestType)
                    )
                }
                104 -> {
                    replaceFragment(
                        container = R.id.fragmentContainer,
                        fragment = CategoryLevel1Fragment.newInstance(requestType)
                    )
                }
                105 -> {
                    replaceFragment(
                        container = R.id.fragmentContainer,
                        fragment = CategoryLevel1Fragment.newInstance(requestType)
                    )
                }
            }
        }
    }

    /**
     * Level 2 is added on top of the current fragment, keeping requestType.
     */
    override fun openLevel2(selectedCategory: CategoryObject) {
        addFragment(
            R.id.fragmentContainer,
            CategoryLevel2Fragment.create(requestType, selectedCategory),
            true
        )
    }
}
