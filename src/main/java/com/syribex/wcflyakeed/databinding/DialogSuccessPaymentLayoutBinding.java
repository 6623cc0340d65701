/*
 * Holds typed references to the views of the dialog_success_payment_layout resource, whose root is
 * a RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up fifteen child views by id in a fixed order and only then hands them, with the root, to
 * the private constructor. bind can also be called directly on a view tree inflated elsewhere. The
 * binding's references are final and set once, so callers read views from the fields instead of
 * calling findViewById again.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogSuccessPaymentLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, held as a RelativeLayout; getRoot returns it so the caller can place
   * the whole layout, for example as a dialog's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final ImageView imgCardLogo;

  @NonNull
  public final ImageView imgSadadLogo;

  @NonNull
  public final ImageView imgWalletPayDialog;

  /**
   * Comes from the Lottie library. The typed findViewById result is cast to this class, so the
   * layout must declare a LottieAnimationView (or subclass) under this id, or bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView lottieFlightBook;

  @NonNull
  public final RelativeLayout relCreditCardDetailsDialog;

  @NonNull
  public final RelativeLayout relPaymentType;

  @NonNull
  public final RelativeLayout relSadadPayDialog;

  @NonNull
  public final RelativeLayout relWalletPayDialog;

  @NonNull
  public final TextView tvwEndsInCardNumDialog;

  @NonNull
  public final TextView tvwOptionalMessage;

  @NonNull
  public final TextView tvwPaymentSuccess;

  @NonNull
  public final TextView tvwSadadEsalLabel;

  @NonNull
  public final TextView tvwSuccessMessage;

  @NonNull
  public final TextView tvwWalletLabel;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private DialogSuccessPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull ImageView imgCardLogo,
      @NonNull ImageView imgSadadLogo, @NonNull ImageView imgWalletPayDialog,
      @NonNull LottieAnimationView lottieFlightBook,
      @NonNull RelativeLayout relCreditCardDetailsDialog, @NonNull RelativeLayout relPaymentType,
      @NonNull RelativeLayout relSadadPayDialog, @NonNull RelativeLayout relWalletPayDialog,
      @NonNull TextView tvwEndsInCardNumDialog, @NonNull TextView tvwOptionalMessage,
      @NonNull TextView tvwPaymentSuccess, @NonNull TextView tvwSadadEsalLabel,
      @NonNull TextView tvwSuccessMessage, @NonNull TextView tvwWalletLabel) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.imgCardLogo = imgCardLogo;
    this.imgSadadLogo = imgSadadLogo;
    this.imgWalletPayDialog = imgWalletPayDialog;
    this.lottieFlightBook = lottieFlightBook;
    this.relCreditCardDetailsDialog = relCreditCardDetailsDialog;
    this.relPaymentType = relPaymentType;
    this.relSadadPayDialog = relSadadPayDialog;
    this.relWalletPayDialog = relWalletPayDialog;
    this.tvwEndsInCardNumDialog = tvwEndsInCardNumDialog;
    this.tvwOptionalMessage = tvwOptionalMessage;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
    this.tvwSadadEsalLabel = tvwSadadEsalLabel;
    this.tvwSuccessMessage = tvwSuccessMessage;
    this.tvwWalletLabel = tvwWalletLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the adding to the check below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_success_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps a root that is already attached when
    // requested.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, since findViewById checks rootView itself
   * and then its descendants. The first missing view ends the search. For example, if imgSadadLogo
   * is absent, id holds R.id.imgSadadLogo and the later eleven views are never looked up.
   */
  @NonNull
  public static DialogSuccessPaymentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // break missingId skips the return and falls through to the throw after the block, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = rootView.findViewById(id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgCardLogo;
      ImageView imgCardLogo = rootView.findViewById(id);
      if (imgCardLogo == null) {
        break missingId;
      }

      id = R.id.imgSadadLogo;
      ImageView imgSadadLogo = rootView.findViewById(id);
      if (imgSadadLogo == null) {
        break missingId;
      }

      id = R.id.imgWalletPayDialog;
      ImageView imgWalletPayDialog = rootView.findViewById(id);
      if (imgWalletPayDialog == null) {
        break missingId;
      }

      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = rootView.findViewById(id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      id = R.id.relCreditCardDetailsDialog;
      RelativeLayout relCreditCardDetailsDialog = rootView.findViewById(id);
      if (relCreditCardDetailsDialog == null) {
        break missingId;
      }

      id = R.id.relPaymentType;
      RelativeLayout relPaymentType = rootView.findViewById(id);
      if (relPaymentType == null) {
        break missingId;
      }

      id = R.id.relSadadPayDialog;
      RelativeLayout relSadadPayDialog = rootView.findViewById(id);
      if (relSadadPayDialog == null) {
        break missingId;
      }

      id = R.id.relWalletPayDialog;
      RelativeLayout relWalletPayDialog = rootView.findViewById(id);
      if (relWalletPayDialog == null) {
        break missingId;
      }

      id = R.id.tvwEndsInCardNumDialog;
      TextView tvwEndsInCardNumDialog = rootView.findViewById(id);
      if (tvwEndsInCardNumDialog == null) {
        break missingId;
      }

      id = R.id.tvwOptionalMessage;
      TextView tvwOptionalMessage = rootView.findViewById(id);
      if (tvwOptionalMessage == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = rootView.findViewById(id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.tvwSadadEsalLabel;
      TextView tvwSadadEsalLabel = rootView.findViewById(id);
      if (tvwSadadEsalLabel == null) {
        break missingId;
      }

      id = R.id.tvwSuccessMessage;
      TextView tvwSuccessMessage = rootView.findViewById(id);
      if (tvwSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tvwWalletLabel;
      TextView tvwWalletLabel = rootView.findViewById(id);
      if (tvwWalletLabel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even when every id was found.
      return new DialogSuccessPaymentLayoutBinding((RelativeLayout) rootView, btnCloseDialog,
          imgCardLogo, imgSadadLogo, imgWalletPayDialog, lottieFlightBook,
          relCreditCardDetailsDialog, relPaymentType, relSadadPayDialog, relWalletPayDialog,
          tvwEndsInCardNumDialog, tvwOptionalMessage, tvwPaymentSuccess, tvwSadadEsalLabel,
          tvwSuccessMessage, tvwWalletLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what lets every field be declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
