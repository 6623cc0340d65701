/*
 * Holds the RelativeLayout root of the tutorial "fully booked" layout together with its title and
 * subtitle text views. Views are resolved once, either right after inflation or on a view inflated
 * elsewhere via bind, and are then read through public final fields.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentTutorialFullyBookedLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvwSubtitleMain;

  public final TextView tvwTitleMain;

  private FragmentTutorialFullyBookedLayoutBinding(RelativeLayout rootView,
      TextView tvwSubtitleMain, TextView tvwTitleMain) {
    this.rootView = rootView;
    this.tvwSubtitleMain = tvwSubtitleMain;
    this.tvwTitleMain = tvwTitleMain;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentTutorialFullyBookedLayoutBinding inflate(LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the returned root is detached
    // and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  public static FragmentTutorialFullyBookedLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_fully_booked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTutorialFullyBookedLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvwSubtitleMain;
      TextView tvwSubtitleMain = rootView.findViewById(id);
      if (tvwSubtitleMain == null) {
        break missingId;
      }

      id = R.id.tvwTitleMain;
      TextView tvwTitleMain = rootView.findViewById(id);
      if (tvwTitleMain == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-ID NullPointerException.
      return new FragmentTutorialFullyBookedLayoutBinding((RelativeLayout) rootView,
          tvwSubtitleMain, tvwTitleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
