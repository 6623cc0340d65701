/*
 * Binds the tab_layout_oneway layout: a LinearLayout holding one TextView, found by the id
 * tvwTabTitle. The inflate methods produce the tree and pass it to bind. bind throws with the
 * resource name if the title view is absent, and otherwise returns an instance holding the root
 * and the title.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class TabLayoutOnewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwTabTitle;

  private TabLayoutOnewayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTabTitle) {
    this.rootView = rootView;
    this.tvwTabTitle = tvwTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutOnewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutOnewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView below adds the root,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_oneway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutOnewayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tvwTabTitle;
      TextView tvwTabTitle = rootView.findViewById(id);
      if (tvwTabTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new TabLayoutOnewayBinding((LinearLayout) rootView, tvwTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
