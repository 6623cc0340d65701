/*
 * Binds one airline filter row: a checkbox, an icon, a divider view, the row layout and the name
 * text. inflate builds the row and delegates to bind, and bind can also be called on an existing
 * root. bind checks that four children exist and uses the root itself as the row layout, throwing
 * on the first missing child.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FlightFilterRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAirlineFilter;

  @NonNull
  public final ImageView imgFlagIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relFilterFlightRow;

  @NonNull
  public final TextView tvwAirlineName;

  private FlightFilterRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAirlineFilter, @NonNull ImageView imgFlagIcon, @NonNull View line,
      @NonNull RelativeLayout relFilterFlightRow, @NonNull TextView tvwAirlineName) {
    this.rootView = rootView;
    this.cbAirlineFilter = cbAirlineFilter;
    this.imgFlagIcon = imgFlagIcon;
    this.line = line;
    this.relFilterFlightRow = relFilterFlightRow;
    this.tvwAirlineName = tvwAirlineName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightFilterRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightFilterRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row's root; the parent, when given, only shapes layout
    // parameters until addView runs below.
    View root = inflater.inflate(R.layout.flight_filter_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightFilterRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still naming the view that was looked for, which the message after
    // the block uses.
    missingId: {
      id = R.id.cbAirlineFilter;
      // A view found under this ID but of another type fails with ClassCastException here, not
      // with the missing-view exception.
      CheckBox cbAirlineFilter = rootView.findViewById(id);
      if (cbAirlineFilter == null) {
        break missingId;
      }

      id = R.id.imgFlagIcon;
      ImageView imgFlagIcon = rootView.findViewById(id);
      if (imgFlagIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No lookup is done, so this step cannot fail and leaves id unchanged; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout relFilterFlightRow = (RelativeLayout) rootView;

      id = R.id.tvwAirlineName;
      TextView tvwAirlineName = rootView.findViewById(id);
      if (tvwAirlineName == null) {
        break missingId;
      }

      return new FlightFilterRowLayoutBinding((RelativeLayout) rootView, cbAirlineFilter,
          imgFlagIcon, line, relFilterFlightRow, tvwAirlineName);
    }
    // If cbAirlineFilter and tvwAirlineName are both absent, only cbAirlineFilter is named, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
