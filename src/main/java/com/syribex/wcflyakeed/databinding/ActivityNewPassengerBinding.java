/*
 * Binds the views of R.layout.activity_new_passenger to typed, final fields, so callers reach each
 * widget without their own findViewById calls. Control enters through one of the inflate methods,
 * which inflate the layout and pass its root to bind, or directly through bind for a view tree
 * that already exists. bind looks up each required id in a fixed order. It stops at the first id
 * that is absent and throws with that id's resource name; otherwise it passes every found view to
 * the private constructor. The resulting object only holds references, and getRoot returns the top
 * RelativeLayout, which is also exposed as activityNewPassenger.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

/**
 * The constructor is private, so instances exist only through bind. Every field is therefore
 * filled from one successful pass over one view tree, and because all fields are final they never
 * change afterwards.
 */
public final class ActivityNewPassengerBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. bind fills it with the very view it
     * was given, cast to RelativeLayout, so it is the same object as activityNewPassenger.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same reference as rootView, taken from the cast in bind rather than from a findViewById
     * call. It can never be missing and needs no null check; it is public, while rootView is
     * reachable only through getRoot.
     */
    @NonNull
    public final RelativeLayout activityNewPassenger;

    /**
     * Looked up by R.id.appBarPassengerDetails as the first checked id in bind, so a layout that
     * lacks it reports this id even when other views are also missing.
     */
    @NonNull
    public final AppBarLayout appBarPassengerDetails;

    /**
     * The lookup in bind assigns the found view to an ImageButton variable. If the layout puts a
     * view of another class under R.id.btnBack, bind fails with ClassCastException instead of the
     * missing-view NullPointerException.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnCloseID;

    @NonNull
    public final ImageButton btnClosePassport;

    /**
     * Typed as Button, while the back and close controls are ImageButton. Changing the widget kind
     * in the layout means changing the field type here, the local variable in bind and the
     * constructor parameter together.
     */
    @NonNull
    public final Button btnHijriDob;

    /**
     * The binding attaches no listener to this or any other button, so click handling comes from
     * whatever code uses the field.
     */
    @NonNull
    public final Button btnIdExpiryHijri;

    @NonNull
    public final Button btnPassportExpiryHijri;

    /**
     * bind checks presence and class only, not visibility or enabled state, so this button is
     * bound even when the layout hides or disables it.
     */
    @NonNull
    public final ImageButton btnRemovePassenger;

    @NonNull
    public final Button btnSavePassenger;

    @NonNull
    public final ImageButton btnScanPassport;

    @NonNull
    public final ImageButton btnUnlink;

    /**
     * CardView comes from androidx.cardview, so the layout must use that class or a subclass under
     * this id for the assignment in bind to succeed.
     */
    @NonNull
    public final CardView cardFrequentFlyer;

    @NonNull
    public final CardView cardPassenger;

    @NonNull
    public final CardView cardPassengerCompanies;

    @NonNull
    public final CardView cardPassengerIdentification;

    /**
     * Image views are plain references, and the binding sets no drawable. What they show comes
     * from the layout until other code changes it.
     */
    @NonNull
    public final ImageView dropdownImageView;

    @NonNull
    public final ImageView imgAddFrequentFlyerIcon;

    @NonNull
    public final ImageView imgAddIdentificationIcon;

    @NonNull
    public final ImageView imgAddPassportIcon;

    @NonNull
    public final ImageView imgFlagCountryIssuing;

    @NonNull
    public final ImageView imgFlagPassportCountry;

    /**
     * Bound as LinearLayout by id and class alone. The orientation and children of this container
     * come from the layout and are not touched here.
     */
    @NonNull
    public final LinearLayout lnrIdDateAndIssuing;

    @NonNull
    public final LinearLayout lnrNames;

    @NonNull
    public final LinearLayout lnrPassportDateAndIssuing;

    /**
     * Declared as plain View, so any widget class satisfies the lookup. Its id in the layout is
     * R.id.mLine_Nationality; the underscore is dropped only in this Java name, which matters when
     * searching the layout for it.
     */
    @NonNull
    public final View mLineNationality;

    /**
     * Each RelativeLayout field is found by its own id anywhere under the root, at any nesting
     * depth. Moving a container inside another in the layout does not break the binding as long as
     * its id and class stay.
     */
    @NonNull
    public final RelativeLayout relAddIdentification;

    @NonNull
    public final RelativeLayout relAddPassport;

    @NonNull
    public final RelativeLayout relCompaniesHeader;

    @NonNull
    public final RelativeLayout relCountryIssuingIdentification;

    @NonNull
    public final RelativeLayout relDob;

    @NonNull
    public final RelativeLayout relFrequentFlyerAdd;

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
     * Held as TableLayout, which is a LinearLayout of rows. The binding hands over only the
     * container and adds no rows itself.
     */
    @NonNull
    public final TableLayout tblCompanies;

    @NonNull
    public final TableLayout tblFrequentFlyer;

    /**
     * TextInputLayout fields from the material library are bound separately from the EditText
     * fields further down. The binding links no field to any other, so any pairing between a
     * layout wrapper and a text field is not expressed here.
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
     * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
     * appcompat class under R.id.toolbarHistory, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarHistory;

    @NonNull
    public final TextView tvwAccountOwnerLabel;

    @NonNull
    public final TextView tvwAddIdentificationText;

    @NonNull
    public final TextView tvwAddMembership;

    @NonNull
    public final TextView tvwAddPassportText;

    @NonNull
    public final TextView tvwCompanyLabel;

    @NonNull
    public final TextView tvwCorporateTieUpLabel;

    @NonNull
    public final TextView tvwCountry;

    @NonNull
    public final TextView tvwErrorPassportAndId;

    @NonNull
    public final TextView tvwFrequentFlyerLabel;

    @NonNull
    public final TextView tvwHijriDob;

    @NonNull
    public final TextView tvwHijriValueIdentification;

    @NonNull
    public final TextView tvwHijriValuePassport;

    /**
     * Required at bind time regardless of its visibility. A view set to gone in the layout is
     * still found by findViewById, so hiding it is fine, but removing it from the layout makes
     * bind throw.
     */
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

    /**
     * EditText fields hold the live widgets, not their text. Reading getText later returns
     * whatever the field contains at that moment.
     */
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
     * Plain View bound by R.id.vwBackground and checked last in bind, so it is reported as missing
     * only when every earlier id was found.
     */
    @NonNull
    public final View vwBackground;

    /**
     * Parameters follow the same order as the fields and as the argument list in bind. Many
     * neighbours share a type, for example the long runs of TextView and EditText parameters, so
     * swapping two of them still compiles but binds the wrong widget to a field.
     */
    private ActivityNewPassengerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityNewPassenger,
            @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnCloseID, @NonNull ImageButton btnClosePassport,
            @NonNull Button btnHijriDob, @NonNull Button btnIdExpiryHijri,
            @NonNull Button btnPassportExpiryHijri, @NonNull ImageButton btnRemovePassenger,
            @NonNull Button btnSavePassenger, @NonNull ImageButton btnScanPassport,
            @NonNull ImageButton btnUnlink, @NonNull CardView cardFrequentFlyer,
            @NonNull CardView cardPassenger, @NonNull CardView cardPassengerCompanies,
            @NonNull CardView cardPassengerIdentification, @NonNull ImageView dropdownImageView,
            @NonNull ImageView imgAddFrequentFlyerIcon, @NonNull ImageView imgAddIdentificationIcon,
            @NonNull ImageView imgAddPassportIcon, @NonNull ImageView imgFlagCountryIssuing,
            @NonNull ImageView imgFlagPassportCountry, @NonNull LinearLayout lnrIdDateAndIssuing,
            @NonNull LinearLayout lnrNames, @NonNull LinearLayout lnrPassportDateAndIssuing,
            @NonNull View mLineNationality, @NonNull RelativeLayout relAddIdentification,
            @NonNull RelativeLayout relAddPassport, @NonNull RelativeLayout relCompaniesHeader,
            @NonNull RelativeLayout relCountryIssuingIdentification, @NonNull RelativeLayout relDob,
            @NonNull RelativeLayout relFrequentFlyerAdd, @NonNull RelativeLayout relIdentification,
            @NonNull RelativeLayout relIdentifications, @NonNull RelativeLayout relNationality,
            @NonNull RelativeLayout relPassport, @NonNull RelativeLayout relPassportCountry,
            @NonNull ScrollView scrollPassenger, @NonNull TableLayout tblCompanies,
            @NonNull TableLayout tblFrequentFlyer,
            @NonNull TextInputLayout tlCountryIdentification,
            @NonNull TextInputLayout tlCountryPassport, @NonNull TextInputLayout tlDob,
            @NonNull TextInputLayout tlEmailAdd, @NonNull TextInputLayout tlFirstName,
            @NonNull TextInputLayout tlIdExpiryDate, @NonNull TextInputLayout tlIdNumber,
            @NonNull TextInputLayout tlLastName, @NonNull TextInputLayout tlPassportExpiryDate,
            @NonNull TextInputLayout tlPassportNumber, @NonNull TextInputLayout tlTitle,
            @NonNull Toolbar toolbarHistory, @NonNull TextView tvwAccountOwnerLabel,
            @NonNull TextView tvwAddIdentificationText, @NonNull TextView tvwAddMembership,
            @NonNull TextView tvwAddPassportText, @NonNull TextView tvwCompanyLabel,
            @NonNull TextView tvwCorporateTieUpLabel, @NonNull TextView tvwCountry,
            @NonNull TextView tvwErrorPassportAndId, @NonNull TextView tvwFrequentFlyerLabel,
            @NonNull TextView tvwHijriDob, @NonNull TextView tvwHijriValueIdentification,
            @NonNull TextView tvwHijriValuePassport, @NonNull TextView tvwIdExpiringSoon,
            @NonNull TextView tvwIdentificationLabel, @NonNull TextView tvwNationality,
            @NonNull TextView tvwNationalityError, @NonNull TextView tvwPassengerActionTitle,
            @NonNull TextView tvwPassportExpiringSoon, @NonNull EditText txtCountryPassport,
            @NonNull EditText txtDob, @NonNull EditText txtEmailAddress,
            @NonNull EditText txtFirstName, @NonNull EditText txtIdCountryIssuing,
            @NonNull EditText txtIdExpiryDate, @NonNull EditText txtIdNumber,
            @NonNull EditText txtLastName, @NonNull EditText txtPassportExpiryDate,
            @NonNull EditText txtPassportNumber, @NonNull EditText txtTitle,
            @NonNull View vwBackground) {
        // Each assignment copies only the reference. Later changes to a widget, such as new text
        // or visibility, show through the field because it points at the live view.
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
        this.btnSavePassenger = btnSavePassenger;
        this.btnScanPassport = btnScanPassport;
        this.btnUnlink = btnUnlink;
        this.cardFrequentFlyer = cardFrequentFlyer;
        this.cardPassenger = cardPassenger;
        this.cardPassengerCompanies = cardPassengerCompanies;
        this.cardPassengerIdentification = cardPassengerIdentification;
        this.dropdownImageView = dropdownImageView;
        this.imgAddFrequentFlyerIcon = imgAddFrequentFlyerIcon;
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
        this.relCompaniesHeader = relCompaniesHeader;
        this.relCountryIssuingIdentification = relCountryIssuingIdentification;
        this.relDob = relDob;
        this.relFrequentFlyerAdd = relFrequentFlyerAdd;
        this.relIdentification = relIdentification;
        this.relIdentifications = relIdentifications;
        this.relNationality = relNationality;
        this.relPassport = relPassport;
        this.relPassportCountry = relPassportCountry;
        this.scrollPassenger = scrollPassenger;
        this.tblCompanies = tblCompanies;
        this.tblFrequentFlyer = tblFrequentFlyer;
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
        this.tvwAddMembership = tvwAddMembership;
        this.tvwAddPassportText = tvwAddPassportText;
        this.tvwCompanyLabel = tvwCompanyLabel;
        this.tvwCorporateTieUpLabel = tvwCorporateTieUpLabel;
        this.tvwCountry = tvwCountry;
        this.tvwErrorPassportAndId = tvwErrorPassportAndId;
        this.tvwFrequentFlyerLabel = tvwFrequentFlyerLabel;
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
        // Last assignment. Java rejects a constructor that leaves a final field unassigned, so
        // adding a field also requires a parameter and an assignment here.
        this.vwBackground = vwBackground;
    }

    /**
     * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get a typed root
     * without a cast. It returns the view bind received, not a copy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the tree detached. Because no parent is given, the root's
     * layout_ attributes are not turned into LayoutParams until the caller adds the root to a
     * container.
     */
    @NonNull
    public static ActivityNewPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the attach branch of the
        // overload is never taken from this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the attach step calls addView
     * on it directly.
     */
    @NonNull
    public static ActivityNewPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for the inflater's own attach flag, even when parent is given. The
        // parent still lets the inflater build LayoutParams for the root, and keeping the flag
        // false makes inflate return the layout's root rather than the parent, which is the
        // argument bind needs.
        View root = inflater.inflate(R.layout.activity_new_passenger, parent, false);
        // Attaching happens after inflation but before bind. If bind then throws for a missing
        // view, the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Uses the same bind path as existing trees, so a missing required view surfaces here as
        // the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Accepts a tree built anywhere, provided its top view is a RelativeLayout and every required
     * id exists somewhere in it with a compatible class. Each lookup walks the tree, but this
     * happens once per binding, after which the fields serve as cached results.
     */
    @NonNull
    public static ActivityNewPassengerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that was not found.
        int id;
        // In this labelled block, a break jumps past the constructor call to the error code below,
        // while reaching the end returns from inside the block. The code after the block therefore
        // runs only on failure.
        missingId: {
            // The cast comes before any id check. A root of another class fails with
            // ClassCastException, and the missing-id message is never built for it.
            RelativeLayout activityNewPassenger = (RelativeLayout) rootView;

            // Each step stores the id it is about to search for before the lookup, so that after a
            // break the variable id names exactly the view that was not found.
            id = R.id.appBarPassengerDetails;
            // findViewById searches rootView and its descendants. A null result means no view in
            // that tree carries the id.
            AppBarLayout appBarPassengerDetails = rootView.findViewById(id);
            if (appBarPassengerDetails == null) {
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

            // Example: if a layout lacked both btnSavePassenger and txtTitle, this check would
            // break first with id set to R.id.btnSavePassenger, and txtTitle would not be
            // reported.
            id = R.id.btnSavePassenger;
            Button btnSavePassenger = rootView.findViewById(id);
            if (btnSavePassenger == null) {
                break missingId;
            }

            id = R.id.btnScanPassport;
            ImageButton btnScanPassport = rootView.findViewById(id);
            if (btnScanPassport == null) {
                break missingId;
            }

            id = R.id.btnUnlink;
            ImageButton btnUnlink = rootView.findViewById(id);
            if (btnUnlink == null) {
                break missingId;
            }

            id = R.id.cardFrequentFlyer;
            CardView cardFrequentFlyer = rootView.findViewById(id);
            if (cardFrequentFlyer == null) {
                break missingId;
            }

            id = R.id.cardPassenger;
            CardView cardPassenger = rootView.findViewById(id);
            if (cardPassenger == null) {
                break missingId;
            }

            id = R.id.cardPassengerCompanies;
            CardView cardPassengerCompanies = rootView.findViewById(id);
            if (cardPassengerCompanies == null) {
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

            id = R.id.imgAddFrequentFlyerIcon;
            ImageView imgAddFrequentFlyerIcon = rootView.findViewById(id);
            if (imgAddFrequentFlyerIcon == null) {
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

            // The id constant has an underscore that the local variable and field names lack. The
            // error text would show mLine_Nationality, the resource entry name, not the field
            // name.
            id = R.id.mLine_Nationality;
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

            id = R.id.relCompaniesHeader;
            RelativeLayout relCompaniesHeader = rootView.findViewById(id);
            if (relCompaniesHeader == null) {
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

            id = R.id.relFrequentFlyerAdd;
            RelativeLayout relFrequentFlyerAdd = rootView.findViewById(id);
            if (relFrequentFlyerAdd == null) {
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

            id = R.id.tblCompanies;
            TableLayout tblCompanies = rootView.findViewById(id);
            if (tblCompanies == null) {
                break missingId;
            }

            id = R.id.tblFrequentFlyer;
            TableLayout tblFrequentFlyer = rootView.findViewById(id);
            if (tblFrequentFlyer == null) {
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

            // Trace: with every earlier id present but tlTitle absent, id becomes R.id.tlTitle and
            // the lookup returns null. The break skips all later checks, and the thrown message
            // names id/tlTitle.
            id = R.id.tlTitle;
            TextInputLayout tlTitle = rootView.findViewById(id);
            if (tlTitle == null) {
                break missingId;
            }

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

            id = R.id.tvwAddMembership;
            TextView tvwAddMembership = rootView.findViewById(id);
            if (tvwAddMembership == null) {
                break missingId;
            }

            id = R.id.tvwAddPassportText;
            TextView tvwAddPassportText = rootView.findViewById(id);
            if (tvwAddPassportText == null) {
                break missingId;
            }

            id = R.id.tvwCompanyLabel;
            TextView tvwCompanyLabel = rootView.findViewById(id);
            if (tvwCompanyLabel == null) {
                break missingId;
            }

            id = R.id.tvwCorporateTieUpLabel;
            TextView tvwCorporateTieUpLabel = rootView.findViewById(id);
            if (tvwCorporateTieUpLabel == null) {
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

            id = R.id.tvwFrequentFlyerLabel;
            TextView tvwFrequentFlyerLabel = rootView.findViewById(id);
            if (tvwFrequentFlyerLabel == null) {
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

            // Last check. Reaching the return below means every lookup returned a view, which is
            // what lets all the constructor parameters carry @NonNull.
            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, and activityNewPassenger is the
            // earlier cast of the same object, so both fields hold one reference. The argument
            // order must match the constructor exactly.
            return new ActivityNewPassengerBinding((RelativeLayout) rootView, activityNewPassenger,
                    appBarPassengerDetails, btnBack, btnCloseID, btnClosePassport, btnHijriDob,
                    btnIdExpiryHijri, btnPassportExpiryHijri, btnRemovePassenger, btnSavePassenger,
                    btnScanPassport, btnUnlink, cardFrequentFlyer, cardPassenger,
                    cardPassengerCompanies, cardPassengerIdentification, dropdownImageView,
                    imgAddFrequentFlyerIcon, imgAddIdentificationIcon, imgAddPassportIcon,
                    imgFlagCountryIssuing, imgFlagPassportCountry, lnrIdDateAndIssuing, lnrNames,
                    lnrPassportDateAndIssuing, mLineNationality, relAddIdentification,
                    relAddPassport, relCompaniesHeader, relCountryIssuingIdentification, relDob,
                    relFrequentFlyerAdd, relIdentification, relIdentifications, relNationality,
                    relPassport, relPassportCountry, scrollPassenger, tblCompanies, tblFrequentFlyer,
                    tlCountryIdentification, tlCountryPassport, tlDob, tlEmailAdd, tlFirstName,
                    tlIdExpiryDate, tlIdNumber, tlLastName, tlPassportExpiryDate, tlPassportNumber,
                    tlTitle, toolbarHistory, tvwAccountOwnerLabel, tvwAddIdentificationText,
                    tvwAddMembership, tvwAddPassportText, tvwCompanyLabel, tvwCorporateTieUpLabel,
                    tvwCountry, tvwErrorPassportAndId, tvwFrequentFlyerLabel, tvwHijriDob,
                    tvwHijriValueIdentification, tvwHijriValuePassport, tvwIdExpiringSoon,
                    tvwIdentificationLabel, tvwNationality, tvwNationalityError,
                    tvwPassengerActionTitle, tvwPassportExpiringSoon, txtCountryPassport, txtDob,
                    txtEmailAddress, txtFirstName, txtIdCountryIssuing, txtIdExpiryDate, txtIdNumber,
                    txtLastName, txtPassportExpiryDate, txtPassportNumber, txtTitle, vwBackground);
        }
        // Reached only through a break, so id always holds a real R.id value from this layout.
        // getResourceName returns the full "package:type/entry" form. For example, a missing back
        // button gives "com.syribex.wcflyakeed:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails the whole bind, and there is no partially filled binding. The
        // exception type is NullPointerException, so callers that catch layout mismatches must
        // catch that type. The message reads, for example, "Missing required view with ID:
        // com.syribex.wcflyakeed:id/btnBack".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
