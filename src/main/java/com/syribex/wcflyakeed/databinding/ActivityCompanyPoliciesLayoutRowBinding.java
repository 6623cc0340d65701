/*
 * Binds one policy row, exposing its status ImageView and policy TextView after inflating the row
 * layout or wrapping an existing row view. inflate hands the new root to bind, which finds both
 * children by ID and throws a NullPointerException naming the first one missing. A returned
 * binding therefore always holds two non-null views.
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

public final class ActivityCompanyPoliciesLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPolicyStatus;

  @NonNull
  public final TextView tvwPolicyText;

  private ActivityCompanyPoliciesLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPolicyStatus, @NonNull TextView tvwPolicyText) {
    this.rootView = rootView;
    this.imgPolicyStatus = imgPolicyStatus;
    this.tvwPolicyText = tvwPolicyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPoliciesLayoutRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPoliciesLayoutRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the root's layout_ attributes be applied, while attachToRoot false
    // keeps the row itself as the returned view.
    View root = inflater.inflate(R.layout.activity_company_policies_layout_row, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPoliciesLayoutRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is not stored as a public field here, so getRoot is the only way to reach it.
    missingId: {
      id = R.id.imgPolicyStatus;
      ImageView imgPolicyStatus = rootView.findViewById(id);
      if (imgPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tvwPolicyText;
      TextView tvwPolicyText = rootView.findViewById(id);
      if (tvwPolicyText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a root of another class throws
      // ClassCastException after both lookups have already succeeded.
      return new ActivityCompanyPoliciesLayoutRowBinding((RelativeLayout) rootView, imgPolicyStatus,
          tvwPolicyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
