/*
 * Binds the views of the dialog_ticketing_failed_layout resource, whose root is a RelativeLayout,
 * to final fields. Either inflate overload inflates the layout and calls bind. bind finds seven
 * child views by id in a fixed order and only then builds the object through the private
 * constructor. A view missing from the layout stops the search at that view and raises an
 * exception naming its id, so a returned binding holds no null field.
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

public final class DialogTicketingFailedLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot for the caller to show or attach.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAkeedCareIcon;

  @NonNull
  public final ImageView imgTicketingFailedIcon;

  @NonNull
  public final RelativeLayout relContactAkeedCare;

  @NonNull
  public final TextView tvwNumberPassengers;

  @NonNull
  public final TextView tvwPassengerTypes;

  @NonNull
  public final TextView tvwTicketingFailedLabel;

  @NonNull
  public final TextView tvwTicketingFailedSubLabel;

  private DialogTicketingFailedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAkeedCareIcon, @NonNull ImageView imgTicketingFailedIcon,
      @NonNull RelativeLayout relContactAkeedCare, @NonNull TextView tvwNumberPassengers,
      @NonNull TextView tvwPassengerTypes, @NonNull TextView tvwTicketingFailedLabel,
      @NonNull TextView tvwTicketingFailedSubLabel) {
    this.rootView = rootView;
    this.imgAkeedCareIcon = imgAkeedCareIcon;
    this.imgTicketingFailedIcon = imgTicketingFailedIcon;
    this.relContactAkeedCare = relContactAkeedCare;
    this.tvwNumberPassengers = tvwNumberPassengers;
    this.tvwPassengerTypes = tvwPassengerTypes;
    this.tvwTicketingFailedLabel = tvwTicketingFailedLabel;
    this.tvwTicketingFailedSubLabel = tvwTicketingFailedSubLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketingFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so layout_* attributes on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketingFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding happens below and only on request.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_ticketing_failed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView and its descendants. Lookups run in field order. For example, if
   * relContactAkeedCare is missing, id is R.id.relContactAkeedCare when the block breaks, and the
   * four text views after it are not searched.
   */
  @NonNull
  public static DialogTicketingFailedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgAkeedCareIcon;
      ImageView imgAkeedCareIcon = rootView.findViewById(id);
      if (imgAkeedCareIcon == null) {
        break missingId;
      }

      id = R.id.imgTicketingFailedIcon;
      ImageView imgTicketingFailedIcon = rootView.findViewById(id);
      if (imgTicketingFailedIcon == null) {
        break missingId;
      }

      id = R.id.relContactAkeedCare;
      RelativeLayout relContactAkeedCare = rootView.findViewById(id);
      if (relContactAkeedCare == null) {
        break missingId;
      }

      id = R.id.tvwNumberPassengers;
      TextView tvwNumberPassengers = rootView.findViewById(id);
      if (tvwNumberPassengers == null) {
        break missingId;
      }

      id = R.id.tvwPassengerTypes;
      TextView tvwPassengerTypes = rootView.findViewById(id);
      if (tvwPassengerTypes == null) {
        break missingId;
      }

      id = R.id.tvwTicketingFailedLabel;
      TextView tvwTicketingFailedLabel = rootView.findViewById(id);
      if (tvwTicketingFailedLabel == null) {
        break missingId;
      }

      id = R.id.tvwTicketingFailedSubLabel;
      TextView tvwTicketingFailedSubLabel = rootView.findViewById(id);
      if (tvwTicketingFailedSubLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogTicketingFailedLayoutBinding((RelativeLayout) rootView, imgAkeedCareIcon,
          imgTicketingFailedIcon, relContactAkeedCare, tvwNumberPassengers, tvwPassengerTypes,
          tvwTicketingFailedLabel, tvwTicketingFailedSubLabel);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
