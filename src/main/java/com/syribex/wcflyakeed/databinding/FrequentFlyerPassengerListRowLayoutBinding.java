/*
 * Binds one row of the frequent-flyer passenger list: a RelativeLayout root holding a card, a text
 * view and a delete image button. bind is the only path that creates an instance, and it checks
 * the three child IDs in order, throwing on the first one absent. A caller such as a list adapter
 * can inflate a row against its container without attaching it and keep this object to reach the
 * views later.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FrequentFlyerPassengerListRowLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton btnDeleteIdentification;

  public final CardView cardFfp;

  public final TextView tvwIdName;

  private FrequentFlyerPassengerListRowLayoutBinding(RelativeLayout rootView,
      ImageButton btnDeleteIdentification, CardView cardFfp, TextView tvwIdName) {
    this.rootView = rootView;
    this.btnDeleteIdentification = btnDeleteIdentification;
    this.cardFfp = cardFfp;
    this.tvwIdName = tvwIdName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FrequentFlyerPassengerListRowLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrequentFlyerPassengerListRowLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row layout params sized for that parent without
    // adding it. This suits containers that attach rows themselves.
    View root = inflater.inflate(R.layout.frequent_flyer_passenger_list_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose subtree has the three IDs, not only one produced by inflate, but
   * the root must still be a RelativeLayout for the final cast.
   */
  public static FrequentFlyerPassengerListRowLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDeleteIdentification;
      ImageButton btnDeleteIdentification = rootView.findViewById(id);
      if (btnDeleteIdentification == null) {
        break missingId;
      }

      id = R.id.cardFfp;
      CardView cardFfp = rootView.findViewById(id);
      if (cardFfp == null) {
        break missingId;
      }

      id = R.id.tvwIdName;
      TextView tvwIdName = rootView.findViewById(id);
      if (tvwIdName == null) {
        break missingId;
      }

      // The returned object keeps references to the same views found in rootView; later changes
      // made through its fields act on the displayed row.
      return new FrequentFlyerPassengerListRowLayoutBinding((RelativeLayout) rootView,
          btnDeleteIdentification, cardFfp, tvwIdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
