/*
 * Maps dialog_failed_booking_layout onto final fields: a close button, two images, from and to
 * RelativeLayouts, and six text views for city codes, full city names, a label and content. Both
 * inflate paths end in bind, which walks the children in declaration order and throws on the first
 * one it cannot find. relativeLayoutMain is not looked up but taken from the root itself, so it
 * and getRoot always return the same view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogFailedBookingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgBookSuccess;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  /**
   * Refers to the root view, not a child, so changes made through this field and through getRoot
   * reach the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwBookingFailedLabel;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFailedBookingContent;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private DialogFailedBookingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imgBookSuccess, @NonNull ImageView imgPlaneDepart,
      @NonNull RelativeLayout relFromCountry, @NonNull RelativeLayout relToCountry,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwBookingFailedLabel,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwFailedBookingContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBookSuccess = imgBookSuccess;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwBookingFailedLabel = tvwBookingFailedLabel;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFailedBookingContent = tvwFailedBookingContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static DialogFailedBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With false, parent may be null and
   * only affects the layout params of the inflated root.
   */
  @NonNull
  public static DialogFailedBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_failed_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedBookingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example trace: btnClose, both images and both country layouts are found but tvwCityFrom is
    // missing. id was last set to R.id.tvwCityFrom, the break skips the return, and the exception
    // names that view.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = rootView.findViewById(id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = rootView.findViewById(id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = rootView.findViewById(id);
      if (relToCountry == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup and no id update, so it can never be the view
      // named in the error. If the root is not a RelativeLayout, the cast throws
      // ClassCastException here, before the text view lookups run.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwBookingFailedLabel;
      TextView tvwBookingFailedLabel = rootView.findViewById(id);
      if (tvwBookingFailedLabel == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwFailedBookingContent;
      TextView tvwFailedBookingContent = rootView.findViewById(id);
      if (tvwFailedBookingContent == null) {
        break missingId;
      }

      return new DialogFailedBookingLayoutBinding((RelativeLayout) rootView, btnClose, imgBookSuccess,
          imgPlaneDepart, relFromCountry, relToCountry, relativeLayoutMain, tvwBookingFailedLabel,
          tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFailedBookingContent);
    }
    // Only reachable through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
