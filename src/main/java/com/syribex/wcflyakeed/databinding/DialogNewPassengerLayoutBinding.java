/*
 * Binds the views of R.layout.dialog_new_passenger_layout to typed fields so callers reach each
 * input, card, flag image and button without repeated findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up all 45 ids in a fixed order and
 * constructs the object only once every lookup has found a view. The first id that yields nothing
 * ends the lookups and becomes a NullPointerException naming that id's resource, so an instance
 * never holds a null field. After construction nothing changes: every field is final and the
 * object keeps no state besides these references.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

/**
 * Final with a private constructor, so bind, called directly or through inflate, is the only way
 * to obtain an instance, and the non-null guarantee of its fields can't be bypassed.
 */
public final class DialogNewPassengerLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the passed view to LinearLayout and getRoot
   * returns it, so the layout's root element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor from a lookup in bind
   * that already rejected null, so readers need no null checks.
   */
  @NonNull
  public final Button btnHijriDob;

  @NonNull
  public final Button btnIdExpiryHijri;

  @NonNull
  public final Button btnPassportExpiryHijri;

  @NonNull
  public final Button btnSavePassenger;

  /**
   * The three card fields are androidx CardView, so a view of another class under the same id
   * makes the cast in bind throw ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final CardView cardNewId;

  @NonNull
  public final CardView cardPassengerDetails;

  @NonNull
  public final CardView cardPassport;

  @NonNull
  public final ImageView imgFlagCountryIssuing;

  @NonNull
  public final ImageView imgFlagNationality;

  @NonNull
  public final ImageView imgFlagPassportCountry;

  @NonNull
  public final LinearLayout lnrNames;

  /**
   * Typed as plain View, so bind does no cast for it and any kind of view with this id is
   * accepted.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final RelativeLayout relCountryIssuing;

  @NonNull
  public final RelativeLayout relDob;

  @NonNull
  public final RelativeLayout relNationality;

  @NonNull
  public final RelativeLayout relPassportCountry;

  /**
   * The twelve TextInputLayout fields and the twelve EditText fields further down are separate
   * lookups by their own ids; bind does not relate one to the other.
   */
  @NonNull
  public final TextInputLayout tlCountryIdentification;

  @NonNull
  public final TextInputLayout tlCountryPassport;

  @NonNull
  public final TextInputLayout tlDob;

  @NonNull
  public final TextInputLayout tlEmailAdd;

  @NonNull
  public final TextInputLayout tlFirstName;

  @NonNull
  public final TextInputLayout tlIdExpiryDate;

  @NonNull
  public final TextInputLayout tlIdName;

  @NonNull
  public final TextInputLayout tlIdNumber;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final TextInputLayout tlPassportExpiryDate;

  @NonNull
  public final TextInputLayout tlPassportNumber;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final TextView tvwCountry;

  @NonNull
  public final TextView tvwHijriDob;

  @NonNull
  public final TextView tvwHijriValue;

  @NonNull
  public final TextView tvwHijriValuePassport;

  @NonNull
  public final TextView tvwNationality;

  @NonNull
  public final EditText txtCountryPassport;

  @NonNull
  public final EditText txtDob;

  @NonNull
  public final EditText txtEmailAddress;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtIdCountryIssuing;

  @NonNull
  public final EditText txtIdExpiryDate;

  @NonNull
  public final EditText txtIdName;

  @NonNull
  public final EditText txtIdNumber;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPassportExpiryDate;

  @NonNull
  public final EditText txtPassportNumber;

  @NonNull
  public final EditText txtTitle;

  /**
   * Takes the root, then the 45 views in the same alphabetical order as the fields and the lookups
   * in bind. Many neighbouring parameters share a type, such as the twelve TextInputLayout and
   * twelve EditText ones, so swapping two arguments still compiles but stores a view in the wrong
   * field.
   */
  private DialogNewPassengerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHijriDob, @NonNull Button btnIdExpiryHijri,
      @NonNull Button btnPassportExpiryHijri, @NonNull Button btnSavePassenger,
      @NonNull CardView cardNewId, @NonNull CardView cardPassengerDetails,
      @NonNull CardView cardPassport, @NonNull ImageView imgFlagCountryIssuing,
      @NonNull ImageView imgFlagNationality, @NonNull ImageView imgFlagPassportCountry,
      @NonNull LinearLayout lnrNames, @NonNull View mLine,
      @NonNull RelativeLayout relCountryIssuing, @NonNull RelativeLayout relDob,
      @NonNull RelativeLayout relNationality, @NonNull RelativeLayout relPassportCountry,
      @NonNull TextInputLayout tlCountryIdentification, @NonNull TextInputLayout tlCountryPassport,
      @NonNull TextInputLayout tlDob, @NonNull TextInputLayout tlEmailAdd,
      @NonNull TextInputLayout tlFirstName, @NonNull TextInputLayout tlIdExpiryDate,
      @NonNull TextInputLayout tlIdName, @NonNull TextInputLayout tlIdNumber,
      @NonNull TextInputLayout tlLastName, @NonNull TextInputLayout tlPassportExpiryDate,
      @NonNull TextInputLayout tlPassportNumber, @NonNull TextInputLayout tlTitle,
      @NonNull TextView tvwCountry, @NonNull TextView tvwHijriDob, @NonNull TextView tvwHijriValue,
      @NonNull TextView tvwHijriValuePassport, @NonNull TextView tvwNationality,
      @NonNull EditText txtCountryPassport, @NonNull EditText txtDob,
      @NonNull EditText txtEmailAddress, @NonNull EditText txtFirstName,
      @NonNull EditText txtIdCountryIssuing, @NonNull EditText txtIdExpiryDate,
      @NonNull EditText txtIdName, @NonNull EditText txtIdNumber, @NonNull EditText txtLastName,
      @NonNull EditText txtPassportExpiryDate, @NonNull EditText txtPassportNumber,
      @NonNull EditText txtTitle) {
    // Only assignments: all null checking happens in bind before this is called.
    this.rootView = rootView;
    this.btnHijriDob = btnHijriDob;
    this.btnIdExpiryHijri = btnIdExpiryHijri;
    this.btnPassportExpiryHijri = btnPassportExpiryHijri;
    this.btnSavePassenger = btnSavePassenger;
    this.cardNewId = cardNewId;
    this.cardPassengerDetails = cardPassengerDetails;
    this.cardPassport = cardPassport;
    this.imgFlagCountryIssuing = imgFlagCountryIssuing;
    this.imgFlagNationality = imgFlagNationality;
    this.imgFlagPassportCountry = imgFlagPassportCountry;
    this.lnrNames = lnrNames;
    this.mLine = mLine;
    this.relCountryIssuing = relCountryIssuing;
    this.relDob = relDob;
    this.relNationality = relNationality;
    this.relPassportCountry = relPassportCountry;
    this.tlCountryIdentification = tlCountryIdentification;
    this.tlCountryPassport = tlCountryPassport;
    this.tlDob = tlDob;
    this.tlEmailAdd = tlEmailAdd;
    this.tlFirstName = tlFirstName;
    this.tlIdExpiryDate = tlIdExpiryDate;
    this.tlIdName = tlIdName;
    this.tlIdNumber = tlIdNumber;
    this.tlLastName = tlLastName;
    this.tlPassportExpiryDate = tlPassportExpiryDate;
    this.tlPassportNumber = tlPassportNumber;
    this.tlTitle = tlTitle;
    this.tvwCountry = tvwCountry;
    this.tvwHijriDob = tvwHijriDob;
    this.tvwHijriValue = tvwHijriValue;
    this.tvwHijriValuePassport = tvwHijriValuePassport;
    this.tvwNationality = tvwNationality;
    this.txtCountryPassport = txtCountryPassport;
    this.txtDob = txtDob;
    this.txtEmailAddress = txtEmailAddress;
    this.txtFirstName = txtFirstName;
    this.txtIdCountryIssuing = txtIdCountryIssuing;
    this.txtIdExpiryDate = txtIdExpiryDate;
    this.txtIdName = txtIdName;
    this.txtIdNumber = txtIdNumber;
    this.txtLastName = txtLastName;
    this.txtPassportExpiryDate = txtPassportExpiryDate;
    this.txtPassportNumber = txtPassportNumber;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, letting callers use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no ViewGroup to
   * build layout params from, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static DialogNewPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies the layout params for the root. attachToParent true requires a
   * non-null parent, because parent.addView is then called directly.
   */
  @NonNull
  public static DialogNewPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. inflate with true would
    // return the parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.dialog_new_passenger_layout, parent, false);
    // Adding happens before bind, so the parent keeps the view even if bind then throws for a
    // missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the 45 ids, not only one produced by inflate;
   * findViewById also checks the passed view itself. The root is cast only after every lookup
   * succeeds, so a wrong root type shows up as a ClassCastException after all ids were found.
   */
  @NonNull
  public static DialogNewPassengerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned just before each lookup so that after a break it still holds the failing
    // id, and one shared reporting path after the block serves every lookup.
    missingId: {
      // Lookups follow the alphabetical order of the id names, and the first failure wins. If both
      // tlTitle and txtTitle are missing, only tlTitle is reported, and txtTitle turns up only
      // after that one is fixed.
      id = R.id.btnHijriDob;
      // The cast runs before the null test: a null result passes the cast, while a view of another
      // class under this id throws ClassCastException here.
      Button btnHijriDob = (Button) rootView.findViewById(id);
      if (btnHijriDob == null) {
        break missingId;
      }

      id = R.id.btnIdExpiryHijri;
      Button btnIdExpiryHijri = (Button) rootView.findViewById(id);
      if (btnIdExpiryHijri == null) {
        break missingId;
      }

      id = R.id.btnPassportExpiryHijri;
      Button btnPassportExpiryHijri = (Button) rootView.findViewById(id);
      if (btnPassportExpiryHijri == null) {
        break missingId;
      }

      id = R.id.btnSavePassenger;
      Button btnSavePassenger = (Button) rootView.findViewById(id);
      if (btnSavePassenger == null) {
        break missingId;
      }

      id = R.id.cardNewId;
      CardView cardNewId = (CardView) rootView.findViewById(id);
      if (cardNewId == null) {
        break missingId;
      }

      id = R.id.cardPassengerDetails;
      CardView cardPassengerDetails = (CardView) rootView.findViewById(id);
      if (cardPassengerDetails == null) {
        break missingId;
      }

      id = R.id.cardPassport;
      CardView cardPassport = (CardView) rootView.findViewById(id);
      if (cardPassport == null) {
        break missingId;
      }

      id = R.id.imgFlagCountryIssuing;
      ImageView imgFlagCountryIssuing = (ImageView) rootView.findViewById(id);
      if (imgFlagCountryIssuing == null) {
        break missingId;
      }

      id = R.id.imgFlagNationality;
      ImageView imgFlagNationality = (ImageView) rootView.findViewById(id);
      if (imgFlagNationality == null) {
        break missingId;
      }

      id = R.id.imgFlagPassportCountry;
      ImageView imgFlagPassportCountry = (ImageView) rootView.findViewById(id);
      if (imgFlagPassportCountry == null) {
        break missingId;
      }

      id = R.id.lnrNames;
      LinearLayout lnrNames = (LinearLayout) rootView.findViewById(id);
      if (lnrNames == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = rootView.findViewById(id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.relCountryIssuing;
      RelativeLayout relCountryIssuing = (RelativeLayout) rootView.findViewById(id);
      if (relCountryIssuing == null) {
        break missingId;
      }

      id = R.id.relDob;
      RelativeLayout relDob = (RelativeLayout) rootView.findViewById(id);
      if (relDob == null) {
        break missingId;
      }

      id = R.id.relNationality;
      RelativeLayout relNationality = (RelativeLayout) rootView.findViewById(id);
      if (relNationality == null) {
        break missingId;
      }

      id = R.id.relPassportCountry;
      RelativeLayout relPassportCountry = (RelativeLayout) rootView.findViewById(id);
      if (relPassportCountry == null) {
        break missingId;
      }

      id = R.id.tlCountryIdentification;
      TextInputLayout tlCountryIdentification = (TextInputLayout) rootView.findViewById(id);
      if (tlCountryIdentification == null) {
        break missingId;
      }

      id = R.id.tlCountryPassport;
      TextInputLayout tlCountryPassport = (TextInputLayout) rootView.findViewById(id);
      if (tlCountryPassport == null) {
        break missingId;
      }

      id = R.id.tlDob;
      TextInputLayout tlDob = (TextInputLayout) rootView.findViewById(id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.tlEmailAdd;
      TextInputLayout tlEmailAdd = (TextInputLayout) rootView.findViewById(id);
      if (tlEmailAdd == null) {
        break missingId;
      }

      id = R.id.tlFirstName;
      TextInputLayout tlFirstName = (TextInputLayout) rootView.findViewById(id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tlIdExpiryDate;
      TextInputLayout tlIdExpiryDate = (TextInputLayout) rootView.findViewById(id);
      if (tlIdExpiryDate == null) {
        break missingId;
      }

      id = R.id.tlIdName;
      TextInputLayout tlIdName = (TextInputLayout) rootView.findViewById(id);
      if (tlIdName == null) {
        break missingId;
      }

      id = R.id.tlIdNumber;
      TextInputLayout tlIdNumber = (TextInputLayout) rootView.findViewById(id);
      if (tlIdNumber == null) {
        break missingId;
      }

      id = R.id.tlLastName;
      TextInputLayout tlLastName = (TextInputLayout) rootView.findViewById(id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.tlPassportExpiryDate;
      TextInputLayout tlPassportExpiryDate = (TextInputLayout) rootView.findViewById(id);
      if (tlPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.tlPassportNumber;
      TextInputLayout tlPassportNumber = (TextInputLayout) rootView.findViewById(id);
      if (tlPassportNumber == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TextInputLayout tlTitle = (TextInputLayout) rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tvwCountry;
      TextView tvwCountry = (TextView) rootView.findViewById(id);
      if (tvwCountry == null) {
        break missingId;
      }

      id = R.id.tvwHijriDob;
      TextView tvwHijriDob = (TextView) rootView.findViewById(id);
      if (tvwHijriDob == null) {
        break missingId;
      }

      id = R.id.tvwHijriValue;
      TextView tvwHijriValue = (TextView) rootView.findViewById(id);
      if (tvwHijriValue == null) {
        break missingId;
      }

      id = R.id.tvwHijriValuePassport;
      TextView tvwHijriValuePassport = (TextView) rootView.findViewById(id);
      if (tvwHijriValuePassport == null) {
        break missingId;
      }

      id = R.id.tvwNationality;
      TextView tvwNationality = (TextView) rootView.findViewById(id);
      if (tvwNationality == null) {
        break missingId;
      }

      // From here on the lookups return EditText; any subclass of EditText under these ids passes
      // the cast.
      id = R.id.txtCountryPassport;
      EditText txtCountryPassport = (EditText) rootView.findViewById(id);
      if (txtCountryPassport == null) {
        break missingId;
      }

      id = R.id.txtDob;
      EditText txtDob = (EditText) rootView.findViewById(id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtEmailAddress;
      EditText txtEmailAddress = (EditText) rootView.findViewById(id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = (EditText) rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtIdCountryIssuing;
      EditText txtIdCountryIssuing = (EditText) rootView.findViewById(id);
      if (txtIdCountryIssuing == null) {
        break missingId;
      }

      id = R.id.txtIdExpiryDate;
      EditText txtIdExpiryDate = (EditText) rootView.findViewById(id);
      if (txtIdExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtIdName;
      EditText txtIdName = (EditText) rootView.findViewById(id);
      if (txtIdName == null) {
        break missingId;
      }

      id = R.id.txtIdNumber;
      EditText txtIdNumber = (EditText) rootView.findViewById(id);
      if (txtIdNumber == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = (EditText) rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPassportExpiryDate;
      EditText txtPassportExpiryDate = (EditText) rootView.findViewById(id);
      if (txtPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtPassportNumber;
      EditText txtPassportNumber = (EditText) rootView.findViewById(id);
      if (txtPassportNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = (EditText) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found a view. The cast of rootView to LinearLayout is
      // unguarded, so a root of another type throws ClassCastException here even with every child
      // present. Arguments must stay in the constructor's parameter order.
      return new DialogNewPassengerLayoutBinding((LinearLayout) rootView, btnHijriDob,
          btnIdExpiryHijri, btnPassportExpiryHijri, btnSavePassenger, cardNewId,
          cardPassengerDetails, cardPassport, imgFlagCountryIssuing, imgFlagNationality,
          imgFlagPassportCountry, lnrNames, mLine, relCountryIssuing, relDob, relNationality,
          relPassportCountry, tlCountryIdentification, tlCountryPassport, tlDob, tlEmailAdd,
          tlFirstName, tlIdExpiryDate, tlIdName, tlIdNumber, tlLastName, tlPassportExpiryDate,
          tlPassportNumber, tlTitle, tvwCountry, tvwHijriDob, tvwHijriValue, tvwHijriValuePassport,
          tvwNationality, txtCountryPassport, txtDob, txtEmailAddress, txtFirstName,
          txtIdCountryIssuing, txtIdExpiryDate, txtIdName, txtIdNumber, txtLastName,
          txtPassportExpiryDate, txtPassportNumber, txtTitle);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // com.syribex.wcflyakeed:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id here is always the one whose lookup returned null. The
    // exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
