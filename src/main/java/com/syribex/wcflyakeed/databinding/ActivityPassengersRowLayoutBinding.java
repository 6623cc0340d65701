/*
 * Binds the views of one passenger row to final fields by the same inflate-then-bind path: inflate
 * builds the tree from R.layout.activity_passengers_row_layout, and bind finds each required child
 * by id, throwing if any is absent. The root is exposed twice: as the private rootView returned by
 * getRoot and as the public relPassenger.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityPassengersRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDeletePassenger;

  @NonNull
  public final CardView cardPassengerItem;

  @NonNull
  public final ImageView imgRequired;

  @NonNull
  public final RelativeLayout relPassenger;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwType;

  @NonNull
  public final View vwSpace;

  private ActivityPassengersRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDeletePassenger, @NonNull CardView cardPassengerItem,
      @NonNull ImageView imgRequired, @NonNull RelativeLayout relPassenger,
      @NonNull RelativeLayout relRoundIcon, @NonNull TextView tvwInitials,
      @NonNull TextView tvwName, @NonNull TextView tvwType, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.btnDeletePassenger = btnDeletePassenger;
    this.cardPassengerItem = cardPassengerItem;
    this.imgRequired = imgRequired;
    this.relPassenger = relPassenger;
    this.relRoundIcon = relRoundIcon;
    this.tvwInitials = tvwInitials;
    this.tvwName = tvwName;
    this.tvwType = tvwType;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassengersRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here; the one-argument inflate always passes a null parent, and with
    // attachToParent true the parent must be non-null and receives the row through addView below.
    View root = inflater.inflate(R.layout.activity_passengers_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below and stop at the first null, so when several views are absent
   * only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityPassengersRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDeletePassenger;
      ImageButton btnDeletePassenger = rootView.findViewById(id);
      if (btnDeletePassenger == null) {
        break missingId;
      }

      id = R.id.cardPassengerItem;
      CardView cardPassengerItem = rootView.findViewById(id);
      if (cardPassengerItem == null) {
        break missingId;
      }

      id = R.id.imgRequired;
      ImageView imgRequired = rootView.findViewById(id);
      if (imgRequired == null) {
        break missingId;
      }

      // relPassenger is the root itself, taken with no lookup, so it can never trigger the
      // missing-view error. A root that is not a RelativeLayout fails here with
      // ClassCastException, and only after the three checks above have passed.
      RelativeLayout relPassenger = (RelativeLayout) rootView;

      id = R.id.relRoundIcon;
      RelativeLayout relRoundIcon = rootView.findViewById(id);
      if (relRoundIcon == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = rootView.findViewById(id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwName;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.tvwType;
      TextView tvwType = rootView.findViewById(id);
      if (tvwType == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any type with this id satisfies the check.
      id = R.id.vwSpace;
      View vwSpace = rootView.findViewById(id);
      if (vwSpace == null) {
        break missingId;
      }

      return new ActivityPassengersRowLayoutBinding((RelativeLayout) rootView, btnDeletePassenger,
          cardPassengerItem, imgRequired, relPassenger, relRoundIcon, tvwInitials, tvwName, tvwType,
          vwSpace);
    }
    // id still holds the value assigned just before the break; for example, if only tvwType is
    // absent, the message ends with id/tvwType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
