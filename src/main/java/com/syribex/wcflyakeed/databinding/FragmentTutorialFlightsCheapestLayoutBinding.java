/*
 * Wraps the root RelativeLayout of the tutorial "cheapest flights" layout and its two text views
 * in one holder, so callers reach the views through final fields instead of repeated lookups. Both
 * inflate overloads inflate the layout resource and pass the root to bind, which resolves each
 * child by ID and stops at the first one missing.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentTutorialFlightsCheapestLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvwSubtitleMain;

  public final TextView tvwTitleMain;

  private FragmentTutorialFlightsCheapestLayoutBinding(RelativeLayout rootView,
      TextView tvwSubtitleMain, TextView tvwTitleMain) {
    this.rootView = rootView;
    this.tvwSubtitleMain = tvwSubtitleMain;
    this.tvwTitleMain = tvwTitleMain;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentTutorialFlightsCheapestLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTutorialFlightsCheapestLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it. The view is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_flights_cheapest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTutorialFlightsCheapestLayoutBinding bind(View rootView) {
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

      return new FragmentTutorialFlightsCheapestLayoutBinding((RelativeLayout) rootView,
          tvwSubtitleMain, tvwTitleMain);
    }
    // id still holds the ID whose lookup failed, so a missing tvwTitleMain yields a message naming
    // that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
