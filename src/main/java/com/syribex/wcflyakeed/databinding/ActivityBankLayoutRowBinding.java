/*
 * Gives typed access to the four ID-bearing views of one activity_bank_layout_row row, following
 * the same path. inflate builds the row, and bind looks up each child by ID, throws if any is
 * missing, and otherwise passes all of them to the private constructor.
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

public final class ActivityBankLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView imgBankSelect;

  @NonNull
  public final RelativeLayout relBankSelection;

  @NonNull
  public final TextView tvwBankSelect;

  private ActivityBankLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBankLogo, @NonNull ImageView imgBankSelect,
      @NonNull RelativeLayout relBankSelection, @NonNull TextView tvwBankSelect) {
    this.rootView = rootView;
    this.imgBankLogo = imgBankLogo;
    this.imgBankSelect = imgBankSelect;
    this.relBankSelection = relBankSelection;
    this.tvwBankSelect = tvwBankSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankLayoutRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the written order, so the first absent ID among the four is the one left in
    // id when the block is exited.
    missingId: {
      id = R.id.imgBankLogo;
      ImageView imgBankLogo = rootView.findViewById(R.id.imgBankLogo);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.imgBankSelect;
      ImageView imgBankSelect = rootView.findViewById(R.id.imgBankSelect);
      if (imgBankSelect == null) {
        break missingId;
      }

      id = R.id.relBankSelection;
      RelativeLayout relBankSelection = rootView.findViewById(R.id.relBankSelection);
      if (relBankSelection == null) {
        break missingId;
      }

      id = R.id.tvwBankSelect;
      TextView tvwBankSelect = rootView.findViewById(R.id.tvwBankSelect);
      if (tvwBankSelect == null) {
        break missingId;
      }

      // Unlike the bank details binding, the root is cast only after all lookups. A root that is
      // not a RelativeLayout fails with ClassCastException only once every child has been found.
      return new ActivityBankLayoutRowBinding((RelativeLayout) rootView, imgBankLogo, imgBankSelect,
          relBankSelection, tvwBankSelect);
    }
    // Reached only through a break. The message names the missing view's resource, and no binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
