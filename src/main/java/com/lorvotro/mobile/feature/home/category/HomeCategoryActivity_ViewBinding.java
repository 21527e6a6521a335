/*
 * Finds the back button and recycler view of the home category screen in the given root view and
 * stores them in the activity's fields. The lookup throws if either id is missing or has the wrong
 * type. unbind clears both fields and nulls its target first, so a second call throws
 * IllegalStateException.
 */
package com.lorvotro.mobile.feature.home.category;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class HomeCategoryActivity_ViewBinding implements Unbinder {
   private HomeCategoryActivity target;

   @UiThread
   public HomeCategoryActivity_ViewBinding(HomeCategoryActivity target, View source) {
      this.target = target;
      target.mBackButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mBackButton'", AppCompatImageView.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
   }

   @Override
   public final void unbind() {
      HomeCategoryActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mBackButton = null;
         target.mRecyclerView = null;
      }
   }
}
