/*
 * Extends the support TabLayout so every added tab gets a font from resources, the tab strip is
 * pushed to the right, and linking a ViewPager jumps to its last page. Each constructor loads the
 * typeface and then aligns the strip through reflection on the parent's private strip field. The
 * typeface is applied after each addTab, once the tab's view exists in the strip.
 */
package com.lorvotro.mobile.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvotro.mobile.R;

import java.lang.reflect.Field;

public class TabLayout extends android.support.design.widget.TabLayout {
    private Typeface tabTypeface;

    public TabLayout(Context context) {
        super(context);

        loadTypeface();
        alignTabStripRight();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadTypeface();
        alignTabStripRight();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadTypeface();
        alignTabStripRight();
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);
        applyTypefaceToTab(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position) {
        super.addTab(tab, position);
        applyTypefaceToTab(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyTypefaceToTab(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        applyTypefaceToTab(tab);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        // Select the last page
        int currentItem = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (currentItem > 0 && --currentItem >= 0)
            viewPager.setCurrentItem(currentItem);
    }

    /**
     * In edit mode no font is loaded, so tabTypeface stays null and tabs keep their default font.
     */
    private void loadTypeface() {
        if (!isInEditMode())
            tabTypeface = ResourcesCompat.getFont(getContext(), R.font.font_family);
    }

    private void applyTypefaceToTab(Tab tab) {
        if (tabTypeface == null)
            return;

        // Child 0 is taken as the tab strip and the tab's position as the index of its view in it,
        // so this has to run after super.addTab has inserted that view.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabContainer = (ViewGroup) tabStrip.getChildAt(tab.getPosition());

        int tabChildCount = tabContainer.getChildCount();
        // Every TextView child of the tab view gets the font in normal style; other children are
        // left as they are.
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabContainer.getChildAt(i);
            if (tabViewChild instanceof TextView)
                ((TextView) tabViewChild).setTypeface(tabTypeface, Typeface.NORMAL);
        }
    }

    @SuppressLint("RtlHardcoded")
    private void alignTabStripRight() {
        Field tabStripField;
        try {
            // If the parent class has no field with this name the exception is swallowed and the
            // strip keeps its default gravity.
            tabStripField = android.support.design.widget.TabLayout.class.getDeclaredField("mTabStrip");
            tabStripField.setAccessible(true);

            LinearLayout linearLayout;
            try {
                linearLayout = (LinearLayout) tabStripField.get(this);
                linearLayout.setGravity(Gravity.RIGHT);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
        }
    }
}
