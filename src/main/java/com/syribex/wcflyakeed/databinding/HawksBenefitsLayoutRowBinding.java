/*
 * Holds one row of a benefits list: a RelativeLayout root with a check image and title and
 * subtitle text views. Inflating via either overload, or calling bind on an existing row, runs the
 * same three ID lookups in order. A complete set of views is wrapped, and a missing one raises a
 * NullPointerException naming its resource.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class HawksBenefitsLayoutRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgCheck1;

  public final TextView tvwBenefitSubTitle;

  public final TextView tvwBenefitTitle;

  private HawksBenefitsLayoutRowBinding(RelativeLayout rootView, ImageView imgCheck1,
      TextView tvwBenefitSubTitle, TextView tvwBenefitTitle) {
    this.rootView = rootView;
    this.imgCheck1 = imgCheck1;
    this.tvwBenefitSubTitle = tvwBenefitSubTitle;
    this.tvwBenefitTitle = tvwBenefitTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HawksBenefitsLayoutRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HawksBenefitsLayoutRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached; attachment, if requested, happens by addView so
    // the same root reaches bind either way.
    View root = inflater.inflate(R.layout.hawks_benefits_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HawksBenefitsLayoutRowBinding bind(View rootView) {
    int id;
    // The labelled block acts as a single exit: each failed lookup breaks to the shared error path
    // with id naming that view, instead of repeating the throw.
    missingId: {
      id = R.id.imgCheck1;
      ImageView imgCheck1 = rootView.findViewById(id);
      if (imgCheck1 == null) {
        break missingId;
      }

      id = R.id.tvwBenefitSubTitle;
      TextView tvwBenefitSubTitle = rootView.findViewById(id);
      if (tvwBenefitSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwBenefitTitle;
      TextView tvwBenefitTitle = rootView.findViewById(id);
      if (tvwBenefitTitle == null) {
        break missingId;
      }

      // Construction happens only here after all three checks, which is why the fields can be read
      // without null tests.
      return new HawksBenefitsLayoutRowBinding((RelativeLayout) rootView, imgCheck1,
          tvwBenefitSubTitle, tvwBenefitTitle);
    }
    // getResourceName throws its own exception if id is not a valid resource in rootView's
    // resources, replacing the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
