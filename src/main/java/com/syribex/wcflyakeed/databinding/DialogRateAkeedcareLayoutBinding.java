/*
 * Wraps the views of the dialog_rate_akeedcare_layout resource in one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up eleven child views by id in a fixed order
 * and calls the private constructor only after all are found, so every field of an instance is
 * non-null. A missing child stops binding with a NullPointerException naming that id, and a root
 * that is not a RelativeLayout fails at the cast. The object keeps no other state and stays tied
 * to the one view tree it was bound from.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.vipulasri.ticketview.TicketView;

public final class DialogRateAkeedcareLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, which getRoot returns unchanged; it is private, so callers reach it
   * only through the ViewBinding interface method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get no subtype-specific methods without their own cast.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final Button btnRateAkeedCare;

  @NonNull
  public final ImageView imgAverage;

  @NonNull
  public final ImageView imgGreat;

  @NonNull
  public final ImageView imgPoor;

  @NonNull
  public final LinearLayout lnrEmojis;

  @NonNull
  public final RelativeLayout relAverage;

  @NonNull
  public final RelativeLayout relGreat;

  @NonNull
  public final RelativeLayout relPoor;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvwRateAkeedCareLabel;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after checking
   * that each argument is non-null.
   */
  private DialogRateAkeedcareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull Button btnRateAkeedCare, @NonNull ImageView imgAverage,
      @NonNull ImageView imgGreat, @NonNull ImageView imgPoor, @NonNull LinearLayout lnrEmojis,
      @NonNull RelativeLayout relAverage, @NonNull RelativeLayout relGreat,
      @NonNull RelativeLayout relPoor, @NonNull TicketView ticketView,
      @NonNull TextView tvwRateAkeedCareLabel) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.btnRateAkeedCare = btnRateAkeedCare;
    this.imgAverage = imgAverage;
    this.imgGreat = imgGreat;
    this.imgPoor = imgPoor;
    this.lnrEmojis = lnrEmojis;
    this.relAverage = relAverage;
    this.relGreat = relGreat;
    this.relPoor = relPoor;
    this.ticketView = ticketView;
    this.tvwRateAkeedCareLabel = tvwRateAkeedCareLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAkeedcareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with false
    // here, attaching is done as a separate step below and never by the inflater.
    View root = inflater.inflate(R.layout.dialog_rate_akeedcare_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent; a null
      // parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAkeedcareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first
      // one. For example, if imgAverage and relPoor are both absent, id still holds
      // R.id.imgAverage at the break.
      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnRateAkeedCare;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // variable type, so an element of another class fails here with ClassCastException.
      Button btnRateAkeedCare = rootView.findViewById(id);
      if (btnRateAkeedCare == null) {
        break missingId;
      }

      id = R.id.imgAverage;
      ImageView imgAverage = rootView.findViewById(id);
      if (imgAverage == null) {
        break missingId;
      }

      id = R.id.imgGreat;
      ImageView imgGreat = rootView.findViewById(id);
      if (imgGreat == null) {
        break missingId;
      }

      id = R.id.imgPoor;
      ImageView imgPoor = rootView.findViewById(id);
      if (imgPoor == null) {
        break missingId;
      }

      id = R.id.lnrEmojis;
      LinearLayout lnrEmojis = rootView.findViewById(id);
      if (lnrEmojis == null) {
        break missingId;
      }

      id = R.id.relAverage;
      RelativeLayout relAverage = rootView.findViewById(id);
      if (relAverage == null) {
        break missingId;
      }

      id = R.id.relGreat;
      RelativeLayout relGreat = rootView.findViewById(id);
      if (relGreat == null) {
        break missingId;
      }

      id = R.id.relPoor;
      RelativeLayout relPoor = rootView.findViewById(id);
      if (relPoor == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = rootView.findViewById(id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvwRateAkeedCareLabel;
      TextView tvwRateAkeedCareLabel = rootView.findViewById(id);
      if (tvwRateAkeedCareLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown, not the NullPointerException below.
      return new DialogRateAkeedcareLayoutBinding((RelativeLayout) rootView, brokenLine1,
          btnRateAkeedCare, imgAverage, imgGreat, imgPoor, lnrEmojis, relAverage, relGreat,
          relPoor, ticketView, tvwRateAkeedCareLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
