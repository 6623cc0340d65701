/*
 * Wraps one inflated screen layout in an object whose final fields hold typed references to its
 * views, so callers reach each view directly instead of searching by id. Control runs from either
 * inflate overload into bind. Bind casts the root, then looks up each of the other views by id in
 * a fixed order and stops at the first one that is absent. Only when every lookup succeeds does
 * bind call the private constructor, which copies each reference into its field. Otherwise bind
 * throws a NullPointerException naming the missing id. The object keeps no other state, and its
 * references never change after construction.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityParticipantInformationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the same object as activityNewPassenger,
   * because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind takes it from the root view itself, so it always refers to the root. A
   * layout whose root is not a RelativeLayout fails before any lookup is made.
   */
  @NonNull
  public final RelativeLayout activityNewPassenger;

  /**
   * Fields are listed alphabetically after activityNewPassenger. The constructor parameters and
   * the lookups in bind follow the same order, which makes a change easy to check against all
   * three places.
   */
  @NonNull
  public final AppBarLayout appBarPassengerDetails;

  /**
   * ImageButton extends ImageView, not Button, so the ImageButton fields and the Button fields are
   * not interchangeable. The layout's view for each id must match the declared class, or bind
   * fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCloseID;

  @NonNull
  public final ImageButton btnClosePassport;

  /**
   * Declared as Button, so the layout's view with this id must be a Button or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Button btnHijriDob;

  @NonNull
  public final Button btnIdExpiryHijri;

  @NonNull
  public final Button btnPassportExpiryHijri;

  @NonNull
  public final ImageButton btnRemovePassenger;

  @NonNull
  public final Button btnSaveParticipantInformation;

  @NonNull
  public final ImageButton btnScanPassport;

  /**
   * Typed as the AndroidX CardView from the imports, so the layout must use that class for this id
   * and for cardPassengerIdentification.
   */
  @NonNull
  public final CardView cardPassenger;

  @NonNull
  public final CardView cardPassengerIdentification;

  @NonNull
  public final ImageView dropdownImageView;

  @NonNull
  public final ImageView imgAddIdentificationIcon;

  @NonNull
  public final ImageView imgAddPassportIcon;

  @NonNull
  public final ImageView imgFlagCountryIssuing;

  @NonNull
  public final ImageView imgFlagPassportCountry;

  @NonNull
  public final LinearLayout lnrIdDateAndIssuing;

  @NonNull
  public final LinearLayout lnrNames;

  @NonNull
  public final LinearLayout lnrPassportDateAndIssuing;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind. Only View methods are
   * available through this field without a further cast.
   */
  @NonNull
  public final View mLineNationality;

  @NonNull
  public final RelativeLayout relAddIdentification;

  @NonNull
  public final RelativeLayout relAddPassport;

  @NonNull
  public final RelativeLayout relCountryIssuingIdentification;

  @NonNull
  public final RelativeLayout relDob;

  @NonNull
  public final RelativeLayout relIdentification;

  @NonNull
  public final RelativeLayout relIdentifications;

  @NonNull
  public final RelativeLayout relNationality;

  @NonNull
  public final RelativeLayout relPassport;

  @NonNull
  public final RelativeLayout relPassportCountry;

  @NonNull
  public final ScrollView scrollPassenger;

  /**
   * The TextInputLayout fields use the Material Components class from the imports; a plain layout
   * with the same id would fail the cast in bind.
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
  public final TextInputLayout tlIdNumber;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final TextInputLayout tlPassportExpiryDate;

  @NonNull
  public final TextInputLayout tlPassportNumber;

  @NonNull
  public final TextInputLayout tlTitle;

  /**
   * Typed as the AppCompat Toolbar from androidx, not the platform android.widget.Toolbar. A
   * platform toolbar with this id would fail the cast in bind even though both are toolbars.
   */
  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwAccountOwnerLabel;

  @NonNull
  public final TextView tvwAddIdentificationText;

  @NonNull
  public final TextView tvwAddPassportText;

  @NonNull
  public final TextView tvwCountry;

  @NonNull
  public final TextView tvwErrorPassportAndId;

  @NonNull
  public final TextView tvwHijriDob;

  @NonNull
  public final TextView tvwHijriValueIdentification;

  @NonNull
  public final TextView tvwHijriValuePassport;

  @NonNull
  public final TextView tvwIdExpiringSoon;

  @NonNull
  public final TextView tvwIdentificationLabel;

  @NonNull
  public final TextView tvwNationality;

  @NonNull
  public final TextView tvwNationalityError;

  @NonNull
  public final TextView tvwPassengerActionTitle;

  @NonNull
  public final TextView tvwPassportExpiringSoon;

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
   * Like mLineNationality, typed as plain View, so its lookup in bind can fail only by absence,
   * never by class.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after checking
   * every reference for null. Parameters are positional and many share a type: eleven
   * TextInputLayout, fourteen TextView and eleven EditText. Swapping two same-typed arguments
   * still compiles but silently wires fields to the wrong views.
   */
  private ActivityParticipantInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNewPassenger, @NonNull AppBarLayout appBarPassengerDetails,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCloseID,
      @NonNull ImageButton btnClosePassport, @NonNull Button btnHijriDob,
      @NonNull Button btnIdExpiryHijri, @NonNull Button btnPassportExpiryHijri,
      @NonNull ImageButton btnRemovePassenger, @NonNull Button btnSaveParticipantInformation,
      @NonNull ImageButton btnScanPassport, @NonNull CardView cardPassenger,
      @NonNull CardView cardPassengerIdentification, @NonNull ImageView dropdownImageView,
      @NonNull ImageView imgAddIdentificationIcon, @NonNull ImageView imgAddPassportIcon,
      @NonNull ImageView imgFlagCountryIssuing, @NonNull ImageView imgFlagPassportCountry,
      @NonNull LinearLayout lnrIdDateAndIssuing, @NonNull LinearLayout lnrNames,
      @NonNull LinearLayout lnrPassportDateAndIssuing, @NonNull View mLineNationality,
      @NonNull RelativeLayout relAddIdentification, @NonNull RelativeLayout relAddPassport,
      @NonNull RelativeLayout relCountryIssuingIdentification, @NonNull RelativeLayout relDob,
      @NonNull RelativeLayout relIdentification, @NonNull RelativeLayout relIdentifications,
      @NonNull RelativeLayout relNationality, @NonNull RelativeLayout relPassport,
      @NonNull RelativeLayout relPassportCountry, @NonNull ScrollView scrollPassenger,
      @NonNull TextInputLayout tlCountryIdentification, @NonNull TextInputLayout tlCountryPassport,
      @NonNull TextInputLayout tlDob, @NonNull TextInputLayout tlEmailAdd,
      @NonNull TextInputLayout tlFirstName, @NonNull TextInputLayout tlIdExpiryDate,
      @NonNull TextInputLayout tlIdNumber, @NonNull TextInputLayout tlLastName,
      @NonNull TextInputLayout tlPassportExpiryDate, @NonNull TextInputLayout tlPassportNumber,
      @NonNull TextInputLayout tlTitle, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvwAccountOwnerLabel, @NonNull TextView tvwAddIdentificationText,
      @NonNull TextView tvwAddPassportText, @NonNull TextView tvwCountry,
      @NonNull TextView tvwErrorPassportAndId, @NonNull TextView tvwHijriDob,
      @NonNull TextView tvwHijriValueIdentification, @NonNull TextView tvwHijriValuePassport,
      @NonNull TextView tvwIdExpiringSoon, @NonNull TextView tvwIdentificationLabel,
      @NonNull TextView tvwNationality, @NonNull TextView tvwNationalityError,
      @NonNull TextView tvwPassengerActionTitle, @NonNull TextView tvwPassportExpiringSoon,
      @NonNull EditText txtCountryPassport, @NonNull EditText txtDob,
      @NonNull EditText txtEmailAddress, @NonNull EditText txtFirstName,
      @NonNull EditText txtIdCountryIssuing, @NonNull EditText txtIdExpiryDate,
      @NonNull EditText txtIdNumber, @NonNull EditText txtLastName,
      @NonNull EditText txtPassportExpiryDate, @NonNull EditText txtPassportNumber,
      @NonNull EditText txtTitle, @NonNull View vwBackground) {
    // Each assignment runs once, and the fields are final. The binding therefore keeps these exact
    // view objects for its lifetime and cannot be pointed at a layout inflated later.
    this.rootView = rootView;
    this.activityNewPassenger = activityNewPassenger;
    this.appBarPassengerDetails = appBarPassengerDetails;
    this.btnBack = btnBack;
    this.btnCloseID = btnCloseID;
    this.btnClosePassport = btnClosePassport;
    this.btnHijriDob = btnHijriDob;
    this.btnIdExpiryHijri = btnIdExpiryHijri;
    this.btnPassportExpiryHijri = btnPassportExpiryHijri;
    this.btnRemovePassenger = btnRemovePassenger;
    this.btnSaveParticipantInformation = btnSaveParticipantInformation;
    this.btnScanPassport = btnScanPassport;
    this.cardPassenger = cardPassenger;
    this.cardPassengerIdentification = cardPassengerIdentification;
    this.dropdownImageView = dropdownImageView;
    this.imgAddIdentificationIcon = imgAddIdentificationIcon;
    this.imgAddPassportIcon = imgAddPassportIcon;
    this.imgFlagCountryIssuing = imgFlagCountryIssuing;
    this.imgFlagPassportCountry = imgFlagPassportCountry;
    this.lnrIdDateAndIssuing = lnrIdDateAndIssuing;
    this.lnrNames = lnrNames;
    this.lnrPassportDateAndIssuing = lnrPassportDateAndIssuing;
    this.mLineNationality = mLineNationality;
    this.relAddIdentification = relAddIdentification;
    this.relAddPassport = relAddPassport;
    this.relCountryIssuingIdentification = relCountryIssuingIdentification;
    this.relDob = relDob;
    this.relIdentification = relIdentification;
    this.relIdentifications = relIdentifications;
    this.relNationality = relNationality;
    this.relPassport = relPassport;
    this.relPassportCountry = relPassportCountry;
    this.scrollPassenger = scrollPassenger;
    this.tlCountryIdentification = tlCountryIdentification;
    this.tlCountryPassport = tlCountryPassport;
    this.tlDob = tlDob;
    this.tlEmailAdd = tlEmailAdd;
    this.tlFirstName = tlFirstName;
    this.tlIdExpiryDate = tlIdExpiryDate;
    this.tlIdNumber = tlIdNumber;
    this.tlLastName = tlLastName;
    this.tlPassportExpiryDate = tlPassportExpiryDate;
    this.tlPassportNumber = tlPassportNumber;
    this.tlTitle = tlTitle;
    this.toolbarHistory = toolbarHistory;
    this.tvwAccountOwnerLabel = tvwAccountOwnerLabel;
    this.tvwAddIdentificationText = tvwAddIdentificationText;
    this.tvwAddPassportText = tvwAddPassportText;
    this.tvwCountry = tvwCountry;
    this.tvwErrorPassportAndId = tvwErrorPassportAndId;
    this.tvwHijriDob = tvwHijriDob;
    this.tvwHijriValueIdentification = tvwHijriValueIdentification;
    this.tvwHijriValuePassport = tvwHijriValuePassport;
    this.tvwIdExpiringSoon = tvwIdExpiringSoon;
    this.tvwIdentificationLabel = tvwIdentificationLabel;
    this.tvwNationality = tvwNationality;
    this.tvwNationalityError = tvwNationalityError;
    this.tvwPassengerActionTitle = tvwPassengerActionTitle;
    this.tvwPassportExpiringSoon = tvwPassportExpiringSoon;
    this.txtCountryPassport = txtCountryPassport;
    this.txtDob = txtDob;
    this.txtEmailAddress = txtEmailAddress;
    this.txtFirstName = txtFirstName;
    this.txtIdCountryIssuing = txtIdCountryIssuing;
    this.txtIdExpiryDate = txtIdExpiryDate;
    this.txtIdNumber = txtIdNumber;
    this.txtLastName = txtLastName;
    this.txtPassportExpiryDate = txtPassportExpiryDate;
    this.txtPassportNumber = txtPassportNumber;
    this.txtTitle = txtTitle;
    this.vwBackground = vwBackground;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower RelativeLayout return type, so callers
   * get the concrete root class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view that bind received, unchanged. For a binding made by inflate, this is
    // the inflated layout root, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. LayoutInflater then builds no layout parameters for
   * the root from a parent, and the root is not added anywhere, so the caller must place it.
   */
  @NonNull
  public static ActivityParticipantInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the root's layout parameters suit that parent's class. Passing true for
   * attachToParent adds the root to the parent before the views are bound.
   */
  @NonNull
  public static ActivityParticipantInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent rather than the new view, and bind must receive the
    // layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_participant_information, parent, false);
    // Attaching here, after inflation, keeps the returned root correct. A true attachToParent
    // needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above stays in the parent, because nothing here removes
    // it.
    return bind(root);
  }

  /**
   * Accepts an already inflated view tree. The root must be a RelativeLayout, and every id looked
   * up below must exist somewhere in its subtree, since findViewById searches the view and its
   * descendants.
   */
  @NonNull
  public static ActivityParticipantInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each break jumps past the return to the error path after the block. The
    // method therefore either returns a complete binding or throws, and never yields a partial
    // result.
    missingId: {
      // The cast runs before any lookup and has no guard. A root of another class throws a
      // ClassCastException here, never the missing-view message.
      RelativeLayout activityNewPassenger = (RelativeLayout) rootView;

      // Lookups run in field order and stop at the first absent view. If a layout lacked both
      // btnCloseID and tlDob, the break at btnCloseID means tlDob is never searched and only
      // btnCloseID is named. Reordering the lookups changes which id is reported, not the result
      // when all views are present.
      id = R.id.appBarPassengerDetails;
      // findViewById is generic, so the cast to AppBarLayout happens at this assignment. A view
      // with this id but of another class throws a ClassCastException here rather than reaching
      // the break.
      AppBarLayout appBarPassengerDetails = rootView.findViewById(id);
      if (appBarPassengerDetails == null) {
        // Only a null result counts as missing. Every later lookup repeats this pattern with its
        // own id and type.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseID;
      ImageButton btnCloseID = rootView.findViewById(id);
      if (btnCloseID == null) {
        break missingId;
      }

      id = R.id.btnClosePassport;
      ImageButton btnClosePassport = rootView.findViewById(id);
      if (btnClosePassport == null) {
        break missingId;
      }

      id = R.id.btnHijriDob;
      Button btnHijriDob = rootView.findViewById(id);
      if (btnHijriDob == null) {
        break missingId;
      }

      id = R.id.btnIdExpiryHijri;
      Button btnIdExpiryHijri = rootView.findViewById(id);
      if (btnIdExpiryHijri == null) {
        break missingId;
      }

      id = R.id.btnPassportExpiryHijri;
      Button btnPassportExpiryHijri = rootView.findViewById(id);
      if (btnPassportExpiryHijri == null) {
        break missingId;
      }

      id = R.id.btnRemovePassenger;
      ImageButton btnRemovePassenger = rootView.findViewById(id);
      if (btnRemovePassenger == null) {
        break missingId;
      }

      id = R.id.btnSaveParticipantInformation;
      Button btnSaveParticipantInformation = rootView.findViewById(id);
      if (btnSaveParticipantInformation == null) {
        break missingId;
      }

      id = R.id.btnScanPassport;
      ImageButton btnScanPassport = rootView.findViewById(id);
      if (btnScanPassport == null) {
        break missingId;
      }

      id = R.id.cardPassenger;
      CardView cardPassenger = rootView.findViewById(id);
      if (cardPassenger == null) {
        break missingId;
      }

      id = R.id.cardPassengerIdentification;
      CardView cardPassengerIdentification = rootView.findViewById(id);
      if (cardPassengerIdentification == null) {
        break missingId;
      }

      id = R.id.dropdownImageView;
      ImageView dropdownImageView = rootView.findViewById(id);
      if (dropdownImageView == null) {
        break missingId;
      }

      id = R.id.imgAddIdentificationIcon;
      ImageView imgAddIdentificationIcon = rootView.findViewById(id);
      if (imgAddIdentificationIcon == null) {
        break missingId;
      }

      id = R.id.imgAddPassportIcon;
      ImageView imgAddPassportIcon = rootView.findViewById(id);
      if (imgAddPassportIcon == null) {
        break missingId;
      }

      id = R.id.imgFlagCountryIssuing;
      ImageView imgFlagCountryIssuing = rootView.findViewById(id);
      if (imgFlagCountryIssuing == null) {
        break missingId;
      }

      id = R.id.imgFlagPassportCountry;
      ImageView imgFlagPassportCountry = rootView.findViewById(id);
      if (imgFlagPassportCountry == null) {
        break missingId;
      }

      id = R.id.lnrIdDateAndIssuing;
      LinearLayout lnrIdDateAndIssuing = rootView.findViewById(id);
      if (lnrIdDateAndIssuing == null) {
        break missingId;
      }

      id = R.id.lnrNames;
      LinearLayout lnrNames = rootView.findViewById(id);
      if (lnrNames == null) {
        break missingId;
      }

      id = R.id.lnrPassportDateAndIssuing;
      LinearLayout lnrPassportDateAndIssuing = rootView.findViewById(id);
      if (lnrPassportDateAndIssuing == null) {
        break missingId;
      }

      // Being a plain View, this lookup needs no class match.
      id = R.id.mLineNationality;
      View mLineNationality = rootView.findViewById(id);
      if (mLineNationality == null) {
        break missingId;
      }

      id = R.id.relAddIdentification;
      RelativeLayout relAddIdentification = rootView.findViewById(id);
      if (relAddIdentification == null) {
        break missingId;
      }

      id = R.id.relAddPassport;
      RelativeLayout relAddPassport = rootView.findViewById(id);
      if (relAddPassport == null) {
        break missingId;
      }

      id = R.id.relCountryIssuingIdentification;
      RelativeLayout relCountryIssuingIdentification = rootView.findViewById(id);
      if (relCountryIssuingIdentification == null) {
        break missingId;
      }

      id = R.id.relDob;
      RelativeLayout relDob = rootView.findViewById(id);
      if (relDob == null) {
        break missingId;
      }

      id = R.id.relIdentification;
      RelativeLayout relIdentification = rootView.findViewById(id);
      if (relIdentification == null) {
        break missingId;
      }

      id = R.id.relIdentifications;
      RelativeLayout relIdentifications = rootView.findViewById(id);
      if (relIdentifications == null) {
        break missingId;
      }

      id = R.id.relNationality;
      RelativeLayout relNationality = rootView.findViewById(id);
      if (relNationality == null) {
        break missingId;
      }

      id = R.id.relPassport;
      RelativeLayout relPassport = rootView.findViewById(id);
      if (relPassport == null) {
        break missingId;
      }

      id = R.id.relPassportCountry;
      RelativeLayout relPassportCountry = rootView.findViewById(id);
      if (relPassportCountry == null) {
        break missingId;
      }

      id = R.id.scrollPassenger;
      ScrollView scrollPassenger = rootView.findViewById(id);
      if (scrollPassenger == null) {
        break missingId;
      }

      id = R.id.tlCountryIdentification;
      TextInputLayout tlCountryIdentification = rootView.findViewById(id);
      if (tlCountryIdentification == null) {
        break missingId;
      }

      id = R.id.tlCountryPassport;
      TextInputLayout tlCountryPassport = rootView.findViewById(id);
      if (tlCountryPassport == null) {
        break missingId;
      }

      id = R.id.tlDob;
      TextInputLayout tlDob = rootView.findViewById(id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.tlEmailAdd;
      TextInputLayout tlEmailAdd = rootView.findViewById(id);
      if (tlEmailAdd == null) {
        break missingId;
      }

      id = R.id.tlFirstName;
      TextInputLayout tlFirstName = rootView.findViewById(id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tlIdExpiryDate;
      TextInputLayout tlIdExpiryDate = rootView.findViewById(id);
      if (tlIdExpiryDate == null) {
        break missingId;
      }

      id = R.id.tlIdNumber;
      TextInputLayout tlIdNumber = rootView.findViewById(id);
      if (tlIdNumber == null) {
        break missingId;
      }

      id = R.id.tlLastName;
      TextInputLayout tlLastName = rootView.findViewById(id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.tlPassportExpiryDate;
      TextInputLayout tlPassportExpiryDate = rootView.findViewById(id);
      if (tlPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.tlPassportNumber;
      TextInputLayout tlPassportNumber = rootView.findViewById(id);
      if (tlPassportNumber == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TextInputLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      // The androidx Toolbar type applies at this assignment. This is where a mismatched toolbar
      // class in the layout surfaces as a ClassCastException.
      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwAccountOwnerLabel;
      TextView tvwAccountOwnerLabel = rootView.findViewById(id);
      if (tvwAccountOwnerLabel == null) {
        break missingId;
      }

      id = R.id.tvwAddIdentificationText;
      TextView tvwAddIdentificationText = rootView.findViewById(id);
      if (tvwAddIdentificationText == null) {
        break missingId;
      }

      id = R.id.tvwAddPassportText;
      TextView tvwAddPassportText = rootView.findViewById(id);
      if (tvwAddPassportText == null) {
        break missingId;
      }

      id = R.id.tvwCountry;
      TextView tvwCountry = rootView.findViewById(id);
      if (tvwCountry == null) {
        break missingId;
      }

      id = R.id.tvwErrorPassportAndId;
      TextView tvwErrorPassportAndId = rootView.findViewById(id);
      if (tvwErrorPassportAndId == null) {
        break missingId;
      }

      id = R.id.tvwHijriDob;
      TextView tvwHijriDob = rootView.findViewById(id);
      if (tvwHijriDob == null) {
        break missingId;
      }

      id = R.id.tvwHijriValueIdentification;
      TextView tvwHijriValueIdentification = rootView.findViewById(id);
      if (tvwHijriValueIdentification == null) {
        break missingId;
      }

      id = R.id.tvwHijriValuePassport;
      TextView tvwHijriValuePassport = rootView.findViewById(id);
      if (tvwHijriValuePassport == null) {
        break missingId;
      }

      id = R.id.tvwIdExpiringSoon;
      TextView tvwIdExpiringSoon = rootView.findViewById(id);
      if (tvwIdExpiringSoon == null) {
        break missingId;
      }

      id = R.id.tvwIdentificationLabel;
      TextView tvwIdentificationLabel = rootView.findViewById(id);
      if (tvwIdentificationLabel == null) {
        break missingId;
      }

      id = R.id.tvwNationality;
      TextView tvwNationality = rootView.findViewById(id);
      if (tvwNationality == null) {
        break missingId;
      }

      id = R.id.tvwNationalityError;
      TextView tvwNationalityError = rootView.findViewById(id);
      if (tvwNationalityError == null) {
        break missingId;
      }

      id = R.id.tvwPassengerActionTitle;
      TextView tvwPassengerActionTitle = rootView.findViewById(id);
      if (tvwPassengerActionTitle == null) {
        break missingId;
      }

      id = R.id.tvwPassportExpiringSoon;
      TextView tvwPassportExpiringSoon = rootView.findViewById(id);
      if (tvwPassportExpiringSoon == null) {
        break missingId;
      }

      id = R.id.txtCountryPassport;
      EditText txtCountryPassport = rootView.findViewById(id);
      if (txtCountryPassport == null) {
        break missingId;
      }

      id = R.id.txtDob;
      EditText txtDob = rootView.findViewById(id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txtEmailAddress;
      EditText txtEmailAddress = rootView.findViewById(id);
      if (txtEmailAddress == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtIdCountryIssuing;
      EditText txtIdCountryIssuing = rootView.findViewById(id);
      if (txtIdCountryIssuing == null) {
        break missingId;
      }

      id = R.id.txtIdExpiryDate;
      EditText txtIdExpiryDate = rootView.findViewById(id);
      if (txtIdExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtIdNumber;
      EditText txtIdNumber = rootView.findViewById(id);
      if (txtIdNumber == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPassportExpiryDate;
      EditText txtPassportExpiryDate = rootView.findViewById(id);
      if (txtPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtPassportNumber;
      EditText txtPassportNumber = rootView.findViewById(id);
      if (txtPassportNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Final lookup. Once it passes, every local handed to the constructor below is non-null.
      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as activityNewPassenger, so both
      // fields hold the same object. The remaining arguments must follow the constructor's
      // parameter order exactly, since nothing checks that names line up.
      return new ActivityParticipantInformationBinding((RelativeLayout) rootView,
          activityNewPassenger, appBarPassengerDetails, btnBack, btnCloseID, btnClosePassport,
          btnHijriDob, btnIdExpiryHijri, btnPassportExpiryHijri, btnRemovePassenger,
          btnSaveParticipantInformation, btnScanPassport, cardPassenger, cardPassengerIdentification,
          dropdownImageView, imgAddIdentificationIcon, imgAddPassportIcon, imgFlagCountryIssuing,
          imgFlagPassportCountry, lnrIdDateAndIssuing, lnrNames, lnrPassportDateAndIssuing,
          mLineNationality, relAddIdentification, relAddPassport, relCountryIssuingIdentification,
          relDob, relIdentification, relIdentifications, relNationality, relPassport,
          relPassportCountry, scrollPassenger, tlCountryIdentification, tlCountryPassport, tlDob,
          tlEmailAdd, tlFirstName, tlIdExpiryDate, tlIdNumber, tlLastName, tlPassportExpiryDate,
          tlPassportNumber, tlTitle, toolbarHistory, tvwAccountOwnerLabel, tvwAddIdentificationText,
          tvwAddPassportText, tvwCountry, tvwErrorPassportAndId, tvwHijriDob,
          tvwHijriValueIdentification, tvwHijriValuePassport, tvwIdExpiringSoon,
          tvwIdentificationLabel, tvwNationality, tvwNationalityError, tvwPassengerActionTitle,
          tvwPassportExpiringSoon, txtCountryPassport, txtDob, txtEmailAddress, txtFirstName,
          txtIdCountryIssuing, txtIdExpiryDate, txtIdNumber, txtLastName, txtPassportExpiryDate,
          txtPassportNumber, txtTitle, vwBackground);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found. getResourceName gives the fully qualified name. For btnBack that is
    // "com.syribex.wcflyakeed:id/btnBack", which is easier to trace than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so it reports just the first missing view. A layout missing
    // several ids reveals them one per failed run, each after the previous one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
