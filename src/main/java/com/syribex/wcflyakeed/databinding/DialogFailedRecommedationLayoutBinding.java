/*
 * Inflates the dialog_failed_recommedation_layout resource and resolves eleven of its views by id
 * into final public fields: one Button, two ImageViews, two RelativeLayouts and six TextViews.
 * Both inflate overloads end in bind, which looks every id up under the root and passes the
 * results to the private constructor, so a binding only exists once all eleven views were found.
 * The fields never change afterwards, and getRoot returns the same root view that bind received,
 * which is the view a caller shows or attaches.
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

public final class DialogFailedRecommedationLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a layout whose top element is
   * another class fails that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgFailedRecom;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFailedRecomMainMessage;

  @NonNull
  public final TextView tvwFailedRecomSubMessage;

  private DialogFailedRecommedationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView imgFailedRecom,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relToCountry, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwFailedRecomMainMessage,
      @NonNull TextView tvwFailedRecomSubMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgFailedRecom = imgFailedRecom;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFailedRecomMainMessage = tvwFailedRecomMainMessage;
    this.tvwFailedRecomSubMessage = tvwFailedRecomSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedRecommedationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedRecommedationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // returned view is the layout's own top element rather than parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_failed_recommedation_layout, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedRecommedationLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // returned null, letting the throw name that exact view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null: if tvwCityTo and
      // tvwFailedRecomSubMessage were both absent, the break after tvwCityTo leaves id equal to
      // R.id.tvwCityTo, and only that name reaches the error.
      id = R.id.btnAction;
      Button btnAction = (Button) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgFailedRecom;
      ImageView imgFailedRecom = (ImageView) rootView.findViewById(id);
      if (imgFailedRecom == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = (ImageView) rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = (RelativeLayout) rootView.findViewById(id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = (RelativeLayout) rootView.findViewById(id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = (TextView) rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = (TextView) rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = (TextView) rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = (TextView) rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwFailedRecomMainMessage;
      TextView tvwFailedRecomMainMessage = (TextView) rootView.findViewById(id);
      if (tvwFailedRecomMainMessage == null) {
        break missingId;
      }

      id = R.id.tvwFailedRecomSubMessage;
      TextView tvwFailedRecomSubMessage = (TextView) rootView.findViewById(id);
      if (tvwFailedRecomSubMessage == null) {
        break missingId;
      }

      return new DialogFailedRecommedationLayoutBinding((RelativeLayout) rootView, btnAction,
          imgFailedRecom, imgPlaneDepart, relFromCountry, relToCountry, tvwCityFrom,
          tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFailedRecomMainMessage,
          tvwFailedRecomSubMessage);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message shows a
    // readable id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
