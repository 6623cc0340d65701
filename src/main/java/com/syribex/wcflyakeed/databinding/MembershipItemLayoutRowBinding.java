/*
 * Binds one membership item row: a check box image and a name text inside a RelativeLayout root.
 * inflate builds R.layout.membership_item_layout_row and passes its root to bind. bind finds the
 * two children by id and throws for the first one missing. The root is exposed twice, as getRoot()
 * and as relativeLayoutMain.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class MembershipItemLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckBox;

  /**
   * The same object as the private rootView, so this field and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwMemName;

  private MembershipItemLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckBox, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwMemName) {
    this.rootView = rootView;
    this.imgCheckBox = imgCheckBox;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwMemName = tvwMemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipItemLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipItemLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the row's own root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.membership_item_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipItemLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCheckBox;
      ImageView imgCheckBox = rootView.findViewById(id);
      if (imgCheckBox == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step sets no id and has no failure path
      // of its own. A non-RelativeLayout root throws ClassCastException here, after imgCheckBox
      // was found.
      final RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwMemName;
      TextView tvwMemName = rootView.findViewById(id);
      if (tvwMemName == null) {
        break missingId;
      }

      return new MembershipItemLayoutRowBinding((RelativeLayout) rootView, imgCheckBox,
          relativeLayoutMain, tvwMemName);
    }
    // id names imgCheckBox or tvwMemName, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
