/*
 * Binds one row of the dropdown_city_item_layout resource, whose root is a RelativeLayout holding
 * an icon, a nested RelativeLayout and two text views. inflate inflates the row and calls bind.
 * bind finds the four views by id before building the object, so a returned binding has every
 * field set. When a parent is given, the row can be inflated with that parent's layout params and
 * optionally added to it.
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

public final class DropdownCityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCityHotels;

  @NonNull
  public final RelativeLayout relCity;

  @NonNull
  public final TextView tvwCityName;

  @NonNull
  public final TextView tvwCountryName;

  private DropdownCityItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCityHotels, @NonNull RelativeLayout relCity,
      @NonNull TextView tvwCityName, @NonNull TextView tvwCountryName) {
    this.rootView = rootView;
    this.imgCityHotels = imgCityHotels;
    this.relCity = relCity;
    this.tvwCityName = tvwCityName;
    this.tvwCountryName = tvwCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the row's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params matching that parent
    // without adding it. Adding happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_city_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and then its descendants. The order is imgCityHotels, relCity,
   * tvwCityName, tvwCountryName, and the first one missing is the one reported.
   */
  @NonNull
  public static DropdownCityItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgCityHotels;
      ImageView imgCityHotels = rootView.findViewById(id);
      if (imgCityHotels == null) {
        break missingId;
      }

      id = R.id.relCity;
      RelativeLayout relCity = rootView.findViewById(id);
      if (relCity == null) {
        break missingId;
      }

      id = R.id.tvwCityName;
      TextView tvwCityName = rootView.findViewById(id);
      if (tvwCityName == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = rootView.findViewById(id);
      if (tvwCountryName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a row whose root is another type throws
      // ClassCastException here.
      return new DropdownCityItemLayoutBinding((RelativeLayout) rootView, imgCityHotels, relCity,
          tvwCityName, tvwCountryName);
    }
    // Names the missing view by resource name so the exception shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
