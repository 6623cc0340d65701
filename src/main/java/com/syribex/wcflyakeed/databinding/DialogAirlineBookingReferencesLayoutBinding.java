/*
 * Gives typed access to the views of the dialog_airline_booking_references_layout resource: a
 * RelativeLayout root holding the btnCloseAirlineBr Button, the tblAirlineBookRefs TableLayout and
 * the tvwBookRefLabel TextView. The inflate overloads build the tree and delegate to bind. bind
 * checks the three children in that order and constructs the binding only when all are present,
 * otherwise throwing with the first absent ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogAirlineBookingReferencesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseAirlineBr;

  @NonNull
  public final TableLayout tblAirlineBookRefs;

  @NonNull
  public final TextView tvwBookRefLabel;

  private DialogAirlineBookingReferencesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseAirlineBr, @NonNull TableLayout tblAirlineBookRefs,
      @NonNull TextView tvwBookRefLabel) {
    this.rootView = rootView;
    this.btnCloseAirlineBr = btnCloseAirlineBr;
    this.tblAirlineBookRefs = tblAirlineBookRefs;
    this.tvwBookRefLabel = tvwBookRefLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirlineBookingReferencesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirlineBookingReferencesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_airline_booking_references_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirlineBookingReferencesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this block with id still set to the ID just
    // searched; e.g. a missing tblAirlineBookRefs stops the search before tvwBookRefLabel is
    // looked up.
    missingId: {
      id = R.id.btnCloseAirlineBr;
      Button btnCloseAirlineBr = rootView.findViewById(id);
      if (btnCloseAirlineBr == null) {
        break missingId;
      }

      id = R.id.tblAirlineBookRefs;
      TableLayout tblAirlineBookRefs = rootView.findViewById(id);
      if (tblAirlineBookRefs == null) {
        break missingId;
      }

      id = R.id.tvwBookRefLabel;
      TextView tvwBookRefLabel = rootView.findViewById(id);
      if (tvwBookRefLabel == null) {
        break missingId;
      }

      // All three views were found; the root cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new DialogAirlineBookingReferencesLayoutBinding((RelativeLayout) rootView,
          btnCloseAirlineBr, tblAirlineBookRefs, tvwBookRefLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
