/*
 * Gives typed access to the views of the activity_new_credit_card layout, whose root must be a
 * LinearLayout. The inflate overloads build the view tree from that resource and pass its root to
 * bind. bind casts the root, finds twenty-four more views by id inside it and hands everything to
 * the private constructor, which stores them in final fields. The root is stored twice, as
 * rootView behind getRoot and as the public activityNewCreditCard field. If any required id is
 * missing, bind builds nothing and throws, naming the first id not found.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityNewCreditCardBinding implements ViewBinding {
  /**
   * Same object as activityNewCreditCard, since both are set from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind takes the root itself, so this field equals getRoot() whether or not the
   * root element carries an id.
   */
  @NonNull
  public final LinearLayout activityNewCreditCard;

  /**
   * Every public field from here on is found under the id of its own name and is non-null in any
   * instance, because bind stops at the first failed lookup.
   */
  @NonNull
  public final AppBarLayout appBarNewCreditCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSaveCreditCard;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final ImageView imgAmex;

  @NonNull
  public final ImageView imgMada;

  @NonNull
  public final ImageView imgMaroof;

  @NonNull
  public final ImageView imgMasterCard;

  @NonNull
  public final ImageView imgSecure;

  @NonNull
  public final ImageView imgSelectedCard;

  @NonNull
  public final ImageView imgVisa;

  @NonNull
  public final RelativeLayout relHeader;

  /**
   * tlCardHolderName and tlExpiryDate are looked up independently of txtCardHolderName and
   * txtExpiryDate; bind does not check that either edit text sits inside its matching
   * TextInputLayout.
   */
  @NonNull
  public final TextInputLayout tlCardHolderName;

  @NonNull
  public final TextInputLayout tlExpiryDate;

  @NonNull
  public final Toolbar toolbarNewCreditCard;

  @NonNull
  public final TextView tvwCardNumberLabel;

  @NonNull
  public final TextView tvwErrorCardNumber;

  @NonNull
  public final TextView tvwNewCreditCardTitle;

  @NonNull
  public final TextView tvwPersonalInfoLabel;

  @NonNull
  public final EditText txtCardHolderName;

  @NonNull
  public final EditText txtCardNumber;

  @NonNull
  public final EditText txtExpiryDate;

  @NonNull
  public final View vwBackground;

  /**
   * The binding only looks this WebView up and stores it, like every other view; it sets nothing
   * on it.
   */
  @NonNull
  public final WebView webPayFortHidden;

  /**
   * Private and unchecked: it assigns each argument as given, so instances come only from bind,
   * which has already found every view.
   */
  private ActivityNewCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewCreditCard,
      @NonNull AppBarLayout appBarNewCreditCard, @NonNull ImageButton btnBack,
      @NonNull Button btnSaveCreditCard, @NonNull CardView cardDetails, @NonNull ImageView imgAmex,
      @NonNull ImageView imgMada, @NonNull ImageView imgMaroof, @NonNull ImageView imgMasterCard,
      @NonNull ImageView imgSecure, @NonNull ImageView imgSelectedCard, @NonNull ImageView imgVisa,
      @NonNull RelativeLayout relHeader, @NonNull TextInputLayout tlCardHolderName,
      @NonNull TextInputLayout tlExpiryDate, @NonNull Toolbar toolbarNewCreditCard,
      @NonNull TextView tvwCardNumberLabel, @NonNull TextView tvwErrorCardNumber,
      @NonNull TextView tvwNewCreditCardTitle, @NonNull TextView tvwPersonalInfoLabel,
      @NonNull EditText txtCardHolderName, @NonNull EditText txtCardNumber,
      @NonNull EditText txtExpiryDate, @NonNull View vwBackground,
      @NonNull WebView webPayFortHidden) {
    this.rootView = rootView;
    this.activityNewCreditCard = activityNewCreditCard;
    this.appBarNewCreditCard = appBarNewCreditCard;
    this.btnBack = btnBack;
    this.btnSaveCreditCard = btnSaveCreditCard;
    this.cardDetails = cardDetails;
    this.imgAmex = imgAmex;
    this.imgMada = imgMada;
    this.imgMaroof = imgMaroof;
    this.imgMasterCard = imgMasterCard;
    this.imgSecure = imgSecure;
    this.imgSelectedCard = imgSelectedCard;
    this.imgVisa = imgVisa;
    this.relHeader = relHeader;
    this.tlCardHolderName = tlCardHolderName;
    this.tlExpiryDate = tlExpiryDate;
    this.toolbarNewCreditCard = toolbarNewCreditCard;
    this.tvwCardNumberLabel = tvwCardNumberLabel;
    this.tvwErrorCardNumber = tvwErrorCardNumber;
    this.tvwNewCreditCardTitle = tvwNewCreditCardTitle;
    this.tvwPersonalInfoLabel = tvwPersonalInfoLabel;
    this.txtCardHolderName = txtCardHolderName;
    this.txtCardNumber = txtCardNumber;
    this.txtExpiryDate = txtExpiryDate;
    this.vwBackground = vwBackground;
    this.webPayFortHidden = webPayFortHidden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any further lookup.
    return rootView;
  }

  @NonNull
  public static ActivityNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not turned into layout
    // params; a container that adds the root later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, not parent; parent
    // only shapes the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_credit_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that contains all twenty-four required
   * ids.
   */
  @NonNull
  public static ActivityNewCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any id is checked and without the missing-id message.
      LinearLayout activityNewCreditCard = (LinearLayout) rootView;

      id = R.id.appBarNewCreditCard;
      // findViewById searches rootView and its descendants and returns the first match; a view of
      // another class under this id fails the cast at this assignment with ClassCastException
      // rather than the missing-id error.
      AppBarLayout appBarNewCreditCard = rootView.findViewById(id);
      if (appBarNewCreditCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveCreditCard;
      Button btnSaveCreditCard = rootView.findViewById(id);
      if (btnSaveCreditCard == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      CardView cardDetails = rootView.findViewById(id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.imgAmex;
      ImageView imgAmex = rootView.findViewById(id);
      if (imgAmex == null) {
        break missingId;
      }

      id = R.id.imgMada;
      ImageView imgMada = rootView.findViewById(id);
      if (imgMada == null) {
        break missingId;
      }

      id = R.id.imgMaroof;
      ImageView imgMaroof = rootView.findViewById(id);
      if (imgMaroof == null) {
        break missingId;
      }

      id = R.id.imgMasterCard;
      ImageView imgMasterCard = rootView.findViewById(id);
      if (imgMasterCard == null) {
        break missingId;
      }

      id = R.id.imgSecure;
      ImageView imgSecure = rootView.findViewById(id);
      if (imgSecure == null) {
        break missingId;
      }

      id = R.id.imgSelectedCard;
      ImageView imgSelectedCard = rootView.findViewById(id);
      if (imgSelectedCard == null) {
        break missingId;
      }

      id = R.id.imgVisa;
      ImageView imgVisa = rootView.findViewById(id);
      if (imgVisa == null) {
        break missingId;
      }

      id = R.id.relHeader;
      RelativeLayout relHeader = rootView.findViewById(id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.tlCardHolderName;
      TextInputLayout tlCardHolderName = rootView.findViewById(id);
      if (tlCardHolderName == null) {
        break missingId;
      }

      id = R.id.tlExpiryDate;
      TextInputLayout tlExpiryDate = rootView.findViewById(id);
      if (tlExpiryDate == null) {
        break missingId;
      }

      id = R.id.toolbarNewCreditCard;
      Toolbar toolbarNewCreditCard = rootView.findViewById(id);
      if (toolbarNewCreditCard == null) {
        break missingId;
      }

      id = R.id.tvwCardNumberLabel;
      TextView tvwCardNumberLabel = rootView.findViewById(id);
      if (tvwCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwErrorCardNumber;
      TextView tvwErrorCardNumber = rootView.findViewById(id);
      if (tvwErrorCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwNewCreditCardTitle;
      TextView tvwNewCreditCardTitle = rootView.findViewById(id);
      if (tvwNewCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.tvwPersonalInfoLabel;
      TextView tvwPersonalInfoLabel = rootView.findViewById(id);
      if (tvwPersonalInfoLabel == null) {
        break missingId;
      }

      id = R.id.txtCardHolderName;
      EditText txtCardHolderName = rootView.findViewById(id);
      if (txtCardHolderName == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      EditText txtCardNumber = rootView.findViewById(id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      EditText txtExpiryDate = rootView.findViewById(id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.webPayFortHidden;
      WebView webPayFortHidden = rootView.findViewById(id);
      if (webPayFortHidden == null) {
        break missingId;
      }

      // The root is cast a second time here, which cannot fail because the cast at the top of the
      // block already succeeded.
      return new ActivityNewCreditCardBinding((LinearLayout) rootView, activityNewCreditCard,
          appBarNewCreditCard, btnBack, btnSaveCreditCard, cardDetails, imgAmex, imgMada, imgMaroof,
          imgMasterCard, imgSecure, imgSelectedCard, imgVisa, relHeader, tlCardHolderName,
          tlExpiryDate, toolbarNewCreditCard, tvwCardNumberLabel, tvwErrorCardNumber,
          tvwNewCreditCardTitle, tvwPersonalInfoLabel, txtCardHolderName, txtCardNumber,
          txtExpiryDate, vwBackground, webPayFortHidden);
    }
    // Reached only through a break, so id is the first id not found. Example: a layout without
    // txtCardNumber gives "com.syribex.wcflyakeed:id/txtCardNumber".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no caller holds a binding with a null field; if
    // appBarNewCreditCard and webPayFortHidden were both absent, only appBarNewCreditCard would be
    // named, as it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
