/*
 * Gives typed access to the seven child views of the dialog_rate_flyakeed_layout resource: a
 * divider view, the buttons btnRateApp and btnRemindLater, a logo, a ticket view, and title and
 * subtitle text. Both inflate overloads end in bind. bind resolves each id under the root in a
 * fixed order and builds the instance only when all seven are found, so no field is ever null. The
 * first absent id ends binding with a NullPointerException that carries that id's resource name.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vipulasri.ticketview.TicketView;

public final class DialogRateFlyakeedLayoutBinding implements ViewBinding {
  /**
   * Kept as the exact RelativeLayout given to bind, so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View brokenLine1;

  @NonNull
  public final Button btnRateApp;

  @NonNull
  public final Button btnRemindLater;

  /**
   * Typed as RoundedImageView, so the layout element must be that class or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView tvwSubTitle;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private DialogRateFlyakeedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull Button btnRateApp, @NonNull Button btnRemindLater,
      @NonNull RoundedImageView imgLogo, @NonNull TicketView ticketView,
      @NonNull TextView tvwSubTitle, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.btnRateApp = btnRateApp;
    this.btnRemindLater = btnRemindLater;
    this.imgLogo = imgLogo;
    this.ticketView = ticketView;
    this.tvwSubTitle = tvwSubTitle;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateFlyakeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent to size it against and nothing to attach
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateFlyakeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent only supplies layout
    // params, and attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.dialog_rate_flyakeed_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateFlyakeedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btnRateApp and tvwTitle are both missing, binding stops at btnRateApp, the second
      // check, and only that id appears in the exception.
      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      Button btnRateApp = rootView.findViewById(id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnRemindLater;
      Button btnRemindLater = rootView.findViewById(id);
      if (btnRemindLater == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundedImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = rootView.findViewById(id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.tvwSubTitle;
      TextView tvwSubTitle = rootView.findViewById(id);
      if (tvwSubTitle == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a RelativeLayout,
      // even when every child was found.
      return new DialogRateFlyakeedLayoutBinding((RelativeLayout) rootView, brokenLine1,
          btnRateApp, btnRemindLater, imgLogo, ticketView, tvwSubTitle, tvwTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, which is
    // clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
