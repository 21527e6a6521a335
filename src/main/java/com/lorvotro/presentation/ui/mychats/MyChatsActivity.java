/*
 * Shows the chats list as the My Chats drawer entry. onCreate copies five optional string extras
 * from the launching intent into a MyChatsFragment's arguments. The fragment navigates back
 * through this activity to open a chat, a link or the serp filter, and each of these goes to the
 * shared navigator. Views looked up through findViewCached are kept in a per-instance map.
 */
package com.lorvotro.presentation.ui.mychats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvotro.domain.entity.chat.ChatObject;
import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.mychats.view.mychat.MyChatsFragment;

import res.IdRes;
import res.LayoutRes2;

import base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import chats.Navigator;
import navigation.NavigatorDefaults;

public final class MyChatsActivity extends DrawerActivity implements Navigator {
    /**
     * Backs findViewCached, mapping a view id to the view found for it.
     */
    public Map<Integer, View> viewCache10;

    public MyChatsActivity() {
        super();
        viewCache10 = new LinkedHashMap<>();
    }

    @Override
    public void openSerpFilter(SerpFilterObject serpFilterObject) {
        navigator.openSerpFilter(this, serpFilterObject);
    }

    @Override
    public DrawerItemType getDrawerItemType() {
        return DrawerItemType.MyChats;
    }

    @Override
    public void openLink(String link) {
        navigator.openLink(this, link);
    }

    @Override
    public void openChat(ChatObject chatObject, String firstExtra, String secondExtra, String thirdExtra, String fourthExtra) {
        // Fails at once on a null chat instead of passing it to the navigator; the four extra
        // strings are not checked and may be null.
        Intrinsics.checkNotNullParameter(chatObject, "chat");
        NavigatorDefaults.openChat(navigator, this, chatObject, false, firstExtra, secondExtra, thirdExtra, fourthExtra, 4);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes2.activity_my_chats);
        Intent intent = getIntent();
        Bundle extras;
        // Each extra is null when absent, and null is passed on as it is; unlike FormActivity, no
        // empty-string default is applied.
        String chatId = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.getString("object");
        Intent intent2 = getIntent();
        Bundle extras2;
        String objectExtra1 = (intent2 == null || (extras2 = intent2.getExtras()) == null) ? null : extras2.getString("object1");
        Intent intent3 = getIntent();
        Bundle extras3;
        String objectExtra2 = (intent3 == null || (extras3 = intent3.getExtras()) == null) ? null : extras3.getString("object2");
        Intent intent4 = getIntent();
        Bundle extras4;
        String objectExtra3 = (intent4 == null || (extras4 = intent4.getExtras()) == null) ? null : extras4.getString("object3");
        Intent intent5 = getIntent();
        Bundle extras5;
        String objectExtra4 = (intent5 == null || (extras5 = intent5.getExtras()) == null) ? null : extras5.getString("object4");
        if (bundle == null) {
            Fragment fragment = new MyChatsFragment();
            Bundle arguments = new Bundle();
            // Two keys are renamed on the way: "object" becomes "roomId" and "object4" becomes
            // "invoiceNumber", while "object1" to "object3" keep their names.
            arguments.putString("roomId", chatId);
            arguments.putString("object1", objectExtra1);
            arguments.putString("object2", objectExtra2);
            arguments.putString("object3", objectExtra3);
            arguments.putString("invoiceNumber", objectExtra4);
            fragment.setArguments(arguments);
            BaseActivity.addFragment(this, IdRes.fragmentContainer, fragment, false, 4, null);
        }
    }

    // Looks a view up by id, remembering the ones that were found.
    @Override
    public View findViewCached(int viewId) {
        Map<Integer, View> viewCache = this.viewCache10;
        View view = viewCache.get(viewId);
        // Only found views are stored, so an id with no view is searched again on each call. A
        // cached view is returned without checking that it is still in the layout.
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
