/*
 * Binds the tab_layout_roundtrip layout: a LinearLayout root and a TextView with the id
 * tvwTabTitle. bind accepts any view whose root is a LinearLayout and whose subtree contains that
 * id. inflate first creates that tree from the resource, optionally attaching it to a parent.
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

public final class TabLayoutRoundtripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwTabTitle;

  private TabLayoutRoundtripBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTabTitle) {
    this.rootView = rootView;
    this.tvwTabTitle = tvwTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutRoundtripBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; callers that need it inside a container must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutRoundtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_roundtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutRoundtripBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tvwTabTitle;
      TextView tvwTabTitle = rootView.findViewById(id);
      if (tvwTabTitle == null) {
        break missingId;
      }

      return new TabLayoutRoundtripBinding((LinearLayout) rootView, tvwTabTitle);
    }
    // Reachable only through the break, with id still R.id.tvwTabTitle, since that is the only
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
