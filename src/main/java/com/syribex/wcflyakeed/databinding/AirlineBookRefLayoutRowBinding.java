/*
 * Inflates or wraps one airline booking-reference row and keeps typed references to its logo,
 * arrow image, reference number and from/to texts. The root RelativeLayout itself also serves as
 * relAirlineBookRefs. bind checks five children by id in order and throws on the first one
 * missing, naming its resource. Both inflate overloads end in bind, and the fields stay fixed
 * after construction.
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

/**
 * Row view holder; relAirlineBookRefs and getRoot return the same RelativeLayout.
 */
public final class AirlineBookRefLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAirlineBrLogo;

  @NonNull
  public final ImageView imgRightArrow;

  /**
   * Taken from the root by bind rather than by id lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout relAirlineBookRefs;

  @NonNull
  public final TextView tvwAirlineBookRefNo;

  @NonNull
  public final TextView tvwFromBr;

  @NonNull
  public final TextView tvwToBr;

  private AirlineBookRefLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAirlineBrLogo, @NonNull ImageView imgRightArrow,
      @NonNull RelativeLayout relAirlineBookRefs, @NonNull TextView tvwAirlineBookRefNo,
      @NonNull TextView tvwFromBr, @NonNull TextView tvwToBr) {
    this.rootView = rootView;
    this.imgAirlineBrLogo = imgAirlineBrLogo;
    this.imgRightArrow = imgRightArrow;
    this.relAirlineBookRefs = relAirlineBookRefs;
    this.tvwAirlineBookRefNo = tvwAirlineBookRefNo;
    this.tvwFromBr = tvwFromBr;
    this.tvwToBr = tvwToBr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirlineBookRefLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirlineBookRefLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, shapes only the layout params because the inflater never attaches. With
    // attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.airline_book_ref_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirlineBookRefLayoutRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The id variable is set before each lookup, so after a break it names exactly the view that
      // was not found.
      id = R.id.imgAirlineBrLogo;
      ImageView imgAirlineBrLogo = rootView.findViewById(id);
      if (imgAirlineBrLogo == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = rootView.findViewById(id);
      if (imgRightArrow == null) {
        break missingId;
      }

      // The cast comes after the two image lookups, so their absence is reported first; a root of
      // another type then throws ClassCastException before the three text views are checked.
      RelativeLayout relAirlineBookRefs = (RelativeLayout) rootView;

      id = R.id.tvwAirlineBookRefNo;
      TextView tvwAirlineBookRefNo = rootView.findViewById(id);
      if (tvwAirlineBookRefNo == null) {
        break missingId;
      }

      id = R.id.tvwFromBr;
      TextView tvwFromBr = rootView.findViewById(id);
      if (tvwFromBr == null) {
        break missingId;
      }

      id = R.id.tvwToBr;
      TextView tvwToBr = rootView.findViewById(id);
      if (tvwToBr == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is passed both as rootView and
      // as relAirlineBookRefs.
      return new AirlineBookRefLayoutRowBinding((RelativeLayout) rootView, imgAirlineBrLogo,
          imgRightArrow, relAirlineBookRefs, tvwAirlineBookRefNo, tvwFromBr, tvwToBr);
    }
    // If tvwToBr is missing, id still holds R.id.tvwToBr, and the message ends with its
    // package:id/tvwToBr name. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
