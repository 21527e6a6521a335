package com.lorvotro.mobile.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A hint shown beside a view of the screen (a popup over it) until it is tapped.
 */
public final class TooltipHelper {

    private final Activity activity;

    public TooltipHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the text on a tooltip of the given colour below the anchor ({@link Gravity#BOTTOM}) or
     * above it (any other gravity), wrapped to at most {@code maxLines} lines. A tap on the tooltip
     * closes it; a tap elsewhere closes it too only when {@code dismissOutside}.
     */
    public void show(View anchor, int textRes, int colorRes, int gravity, int maxLines, boolean dismissOutside) {
        if (activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        TextView text = new TextView(activity);
        text.setText(textRes);
        text.setMaxLines(Math.max(1, maxLines));
        text.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);

        final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
        popup.setOutsideTouchable(dismissOutside);
        text.setOnClickListener(v -> popup.dismiss());

        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = gravity == Gravity.BOTTOM ? 0 : -(anchor.getHeight() + text.getMeasuredHeight());
        popup.showAsDropDown(anchor, 0, yOffset);
    }
}
