/*
 * Inflates or wraps R.layout.fragment_seat_map_selection_content and exposes its LinearLayout root
 * plus six views found by id. Both inflate overloads lead to bind, which looks up each view in a
 * fixed order and throws with the resource name of the first one it cannot find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentSeatMapSelectionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseSeats;

  @NonNull
  public final Button btnNextFlight;

  @NonNull
  public final CardView cardButtonSeats;

  /**
   * scHorizontal and scVertical are separate lookups of different scroll view classes, and each id
   * must match a view of the declared type.
   */
  @NonNull
  public final HorizontalScrollView scHorizontal;

  @NonNull
  public final ScrollView scVertical;

  @NonNull
  public final TableLayout tblRows;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private FragmentSeatMapSelectionContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseSeats, @NonNull Button btnNextFlight,
      @NonNull CardView cardButtonSeats, @NonNull HorizontalScrollView scHorizontal,
      @NonNull ScrollView scVertical, @NonNull TableLayout tblRows) {
    this.rootView = rootView;
    this.btnChooseSeats = btnChooseSeats;
    this.btnNextFlight = btnNextFlight;
    this.cardButtonSeats = cardButtonSeats;
    this.scHorizontal = scHorizontal;
    this.scVertical = scVertical;
    this.tblRows = tblRows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatMapSelectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatMapSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from the parent while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_seat_map_selection_content, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatMapSelectionContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnChooseSeats;
      Button btnChooseSeats = rootView.findViewById(id);
      if (btnChooseSeats == null) {
        break missingId;
      }

      id = R.id.btnNextFlight;
      Button btnNextFlight = rootView.findViewById(id);
      if (btnNextFlight == null) {
        break missingId;
      }

      id = R.id.cardButtonSeats;
      CardView cardButtonSeats = rootView.findViewById(id);
      if (cardButtonSeats == null) {
        break missingId;
      }

      id = R.id.scHorizontal;
      HorizontalScrollView scHorizontal = rootView.findViewById(id);
      if (scHorizontal == null) {
        break missingId;
      }

      id = R.id.scVertical;
      ScrollView scVertical = rootView.findViewById(id);
      if (scVertical == null) {
        break missingId;
      }

      id = R.id.tblRows;
      TableLayout tblRows = rootView.findViewById(id);
      if (tblRows == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException after every
      // lookup has already succeeded.
      return new FragmentSeatMapSelectionContentBinding((LinearLayout) rootView, btnChooseSeats,
          btnNextFlight, cardButtonSeats, scHorizontal, scVertical, tblRows);
    }
    // For example, a missing btnNextFlight leaves id at R.id.btnNextFlight, so the message ends
    // with "<package>:id/btnNextFlight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
