/*
 * Binds one country_spinner_row_layout row, a RelativeLayout holding a country-code and a
 * country-name text view, to typed fields. The inflate overloads build the row and call bind,
 * which finds both text views by id, in that order. It throws a NullPointerException naming the
 * first one missing instead of returning a partial binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class CountrySpinnerRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwCountryCode;

  @NonNull
  public final TextView tvwCountryName;

  private CountrySpinnerRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwCountryCode, @NonNull TextView tvwCountryName) {
    this.rootView = rootView;
    this.tvwCountryCode = tvwCountryCode;
    this.tvwCountryName = tvwCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySpinnerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySpinnerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached afterwards only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.country_spinner_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySpinnerRowLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvwCountryCode;
      TextView tvwCountryCode = rootView.findViewById(id);
      if (tvwCountryCode == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = rootView.findViewById(id);
      if (tvwCountryName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new CountrySpinnerRowLayoutBinding((RelativeLayout) rootView, tvwCountryCode,
          tvwCountryName);
    }
    // If tvwCountryCode is absent, id still holds R.id.tvwCountryCode here and the message ends
    // with its resource name; tvwCountryName is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
