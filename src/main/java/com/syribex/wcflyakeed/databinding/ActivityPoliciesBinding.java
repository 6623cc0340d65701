/*
 * Holds a typed reference to each view of the activity_policies layout, so screen code can reach
 * children without its own findViewById calls. Objects are created through inflate, which builds
 * the view tree from the layout resource and can add it to a parent, then calls bind; bind looks
 * up every child by id and passes them to the private constructor. bind throws on the first
 * missing child, so a half-filled binding never exists. All fields are final and set once, so a
 * binding belongs to one inflated tree and must be rebuilt if the layout is inflated again.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * View binding for the activity_policies layout.
 */
public final class ActivityPoliciesBinding implements ViewBinding {
  /**
   * The top of the inflated tree returned by getRoot; bind passes this same object for
   * activityPolicies as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind passes the cast root view for this parameter too, so this field and
   * rootView always refer to the same object.
   */
  @NonNull
  public final RelativeLayout activityPolicies;

  @NonNull
  public final AppBarLayout appBarPolicies;

  /**
   * Filled from R.id.btnBack in bind; like every public field here it is non-null once
   * construction succeeds, because bind throws before the constructor runs if any lookup returns
   * null.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardAfterDepCancel;

  @NonNull
  public final CardView cardAfterDepChanges;

  @NonNull
  public final CardView cardBeforeDepCancel;

  @NonNull
  public final CardView cardBeforeDepChanges;

  @NonNull
  public final CardView cardDepartureBaggage;

  @NonNull
  public final CardView cardReturnBaggage;

  /**
   * The four numbered arrow images are resolved in bind in order 1 to 4; any of them missing
   * reports its own id.
   */
  @NonNull
  public final ImageView imgArrowDownCancellation1;

  @NonNull
  public final ImageView imgArrowDownCancellation2;

  @NonNull
  public final ImageView imgArrowDownCancellation3;

  @NonNull
  public final ImageView imgArrowDownCancellation4;

  /**
   * Typed only as View, so bind accepts a view of any class for this id; callers needing subclass
   * methods must cast themselves.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineHorizontal2;

  @NonNull
  public final View lineHorizontal3;

  @NonNull
  public final View lineHorizontal4;

  @NonNull
  public final View lineHorizontal5;

  @NonNull
  public final View lineHorizontal6;

  @NonNull
  public final RelativeLayout relAfterDepCancel;

  @NonNull
  public final RelativeLayout relAfterDepChanges;

  @NonNull
  public final RelativeLayout relAfterDepartureCancelContent;

  @NonNull
  public final RelativeLayout relAfterDepartureChangesContent;

  @NonNull
  public final RelativeLayout relBaggagesFee;

  @NonNull
  public final RelativeLayout relBeforeDepCancel;

  @NonNull
  public final RelativeLayout relBeforeDepChanges;

  @NonNull
  public final RelativeLayout relBeforeDepartureCancelContent;

  @NonNull
  public final RelativeLayout relBeforeDepartureChangesContent;

  @NonNull
  public final RelativeLayout relCancellations;

  @NonNull
  public final RelativeLayout relChanges;

  /**
   * Resolved from R.id.tblDepartureBaggesFee exactly as spelled; a rename in the layout must match
   * this id or bind throws.
   */
  @NonNull
  public final TableLayout tblDepartureBaggesFee;

  @NonNull
  public final TableLayout tblReturnBaggagesFee;

  /**
   * The androidx appcompat Toolbar, not the platform android.widget.Toolbar; the lookup in bind
   * assigns to this type, so a platform Toolbar carrying this id would fail with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarPolicies;

  @NonNull
  public final TextView tvwAfterDepartureCancel;

  @NonNull
  public final TextView tvwAfterDepartureCancelContent;

  @NonNull
  public final TextView tvwAfterDepartureChanges;

  @NonNull
  public final TextView tvwAfterDepartureChangesContent;

  @NonNull
  public final TextView tvwAfterDeptPriceCancel;

  @NonNull
  public final TextView tvwAfterDeptPriceChanges;

  @NonNull
  public final TextView tvwBeforeDepartureCancel;

  @NonNull
  public final TextView tvwBeforeDepartureCancelContent;

  @NonNull
  public final TextView tvwBeforeDepartureChanges;

  @NonNull
  public final TextView tvwBeforeDepartureChangesContent;

  @NonNull
  public final TextView tvwBeforeDeptPriceCancel;

  @NonNull
  public final TextView tvwBeforeDeptPriceChanges;

  @NonNull
  public final TextView tvwDepartureBaggage;

  @NonNull
  public final TextView tvwDepartureBaggageFee;

  @NonNull
  public final TextView tvwPoliciesTitle;

  @NonNull
  public final TextView tvwReturnBaggage;

  @NonNull
  public final TextView tvwReturnBaggageFee;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check. Many parameters share a type, so the argument order in bind must match this list
   * exactly: swapping two CardView or TextView arguments still compiles but binds the wrong views.
   */
  private ActivityPoliciesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPolicies, @NonNull AppBarLayout appBarPolicies,
      @NonNull ImageButton btnBack, @NonNull CardView cardAfterDepCancel,
      @NonNull CardView cardAfterDepChanges, @NonNull CardView cardBeforeDepCancel,
      @NonNull CardView cardBeforeDepChanges, @NonNull CardView cardDepartureBaggage,
      @NonNull CardView cardReturnBaggage, @NonNull ImageView imgArrowDownCancellation1,
      @NonNull ImageView imgArrowDownCancellation2, @NonNull ImageView imgArrowDownCancellation3,
      @NonNull ImageView imgArrowDownCancellation4, @NonNull View lineHorizontal,
      @NonNull View lineHorizontal2, @NonNull View lineHorizontal3, @NonNull View lineHorizontal4,
      @NonNull View lineHorizontal5, @NonNull View lineHorizontal6,
      @NonNull RelativeLayout relAfterDepCancel, @NonNull RelativeLayout relAfterDepChanges,
      @NonNull RelativeLayout relAfterDepartureCancelContent,
      @NonNull RelativeLayout relAfterDepartureChangesContent,
      @NonNull RelativeLayout relBaggagesFee, @NonNull RelativeLayout relBeforeDepCancel,
      @NonNull RelativeLayout relBeforeDepChanges,
      @NonNull RelativeLayout relBeforeDepartureCancelContent,
      @NonNull RelativeLayout relBeforeDepartureChangesContent,
      @NonNull RelativeLayout relCancellations, @NonNull RelativeLayout relChanges,
      @NonNull TableLayout tblDepartureBaggesFee, @NonNull TableLayout tblReturnBaggagesFee,
      @NonNull Toolbar toolbarPolicies, @NonNull TextView tvwAfterDepartureCancel,
      @NonNull TextView tvwAfterDepartureCancelContent,
      @NonNull TextView tvwAfterDepartureChanges,
      @NonNull TextView tvwAfterDepartureChangesContent,
      @NonNull TextView tvwAfterDeptPriceCancel, @NonNull TextView tvwAfterDeptPriceChanges,
      @NonNull TextView tvwBeforeDepartureCancel,
      @NonNull TextView tvwBeforeDepartureCancelContent,
      @NonNull TextView tvwBeforeDepartureChanges,
      @NonNull TextView tvwBeforeDepartureChangesContent,
      @NonNull TextView tvwBeforeDeptPriceCancel, @NonNull TextView tvwBeforeDeptPriceChanges,
      @NonNull TextView tvwDepartureBaggage, @NonNull TextView tvwDepartureBaggageFee,
      @NonNull TextView tvwPoliciesTitle, @NonNull TextView tvwReturnBaggage,
      @NonNull TextView tvwReturnBaggageFee) {
    // rootView and activityPolicies receive the same object from bind, so a change to one field's
    // view is seen through the other.
    this.rootView = rootView;
    this.activityPolicies = activityPolicies;
    this.appBarPolicies = appBarPolicies;
    this.btnBack = btnBack;
    this.cardAfterDepCancel = cardAfterDepCancel;
    this.cardAfterDepChanges = cardAfterDepChanges;
    this.cardBeforeDepCancel = cardBeforeDepCancel;
    this.cardBeforeDepChanges = cardBeforeDepChanges;
    this.cardDepartureBaggage = cardDepartureBaggage;
    this.cardReturnBaggage = cardReturnBaggage;
    this.imgArrowDownCancellation1 = imgArrowDownCancellation1;
    this.imgArrowDownCancellation2 = imgArrowDownCancellation2;
    this.imgArrowDownCancellation3 = imgArrowDownCancellation3;
    this.imgArrowDownCancellation4 = imgArrowDownCancellation4;
    this.lineHorizontal = lineHorizontal;
    this.lineHorizontal2 = lineHorizontal2;
    this.lineHorizontal3 = lineHorizontal3;
    this.lineHorizontal4 = lineHorizontal4;
    this.lineHorizontal5 = lineHorizontal5;
    this.lineHorizontal6 = lineHorizontal6;
    this.relAfterDepCancel = relAfterDepCancel;
    this.relAfterDepChanges = relAfterDepChanges;
    this.relAfterDepartureCancelContent = relAfterDepartureCancelContent;
    this.relAfterDepartureChangesContent = relAfterDepartureChangesContent;
    this.relBaggagesFee = relBaggagesFee;
    this.relBeforeDepCancel = relBeforeDepCancel;
    this.relBeforeDepChanges = relBeforeDepChanges;
    this.relBeforeDepartureCancelContent = relBeforeDepartureCancelContent;
    this.relBeforeDepartureChangesContent = relBeforeDepartureChangesContent;
    this.relCancellations = relCancellations;
    this.relChanges = relChanges;
    this.tblDepartureBaggesFee = tblDepartureBaggesFee;
    this.tblReturnBaggagesFee = tblReturnBaggagesFee;
    this.toolbarPolicies = toolbarPolicies;
    this.tvwAfterDepartureCancel = tvwAfterDepartureCancel;
    this.tvwAfterDepartureCancelContent = tvwAfterDepartureCancelContent;
    this.tvwAfterDepartureChanges = tvwAfterDepartureChanges;
    this.tvwAfterDepartureChangesContent = tvwAfterDepartureChangesContent;
    this.tvwAfterDeptPriceCancel = tvwAfterDeptPriceCancel;
    this.tvwAfterDeptPriceChanges = tvwAfterDeptPriceChanges;
    this.tvwBeforeDepartureCancel = tvwBeforeDepartureCancel;
    this.tvwBeforeDepartureCancelContent = tvwBeforeDepartureCancelContent;
    this.tvwBeforeDepartureChanges = tvwBeforeDepartureChanges;
    this.tvwBeforeDepartureChangesContent = tvwBeforeDepartureChangesContent;
    this.tvwBeforeDeptPriceCancel = tvwBeforeDeptPriceCancel;
    this.tvwBeforeDeptPriceChanges = tvwBeforeDeptPriceChanges;
    this.tvwDepartureBaggage = tvwDepartureBaggage;
    this.tvwDepartureBaggageFee = tvwDepartureBaggageFee;
    this.tvwPoliciesTitle = tvwPoliciesTitle;
    this.tvwReturnBaggage = tvwReturnBaggage;
    this.tvwReturnBaggageFee = tvwReturnBaggageFee;
  }

  /**
   * Returns the outermost inflated view with its type narrowed from View to RelativeLayout, so
   * callers need no cast when placing it, for example in setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent container; fits callers that place the view themselves.
   */
  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate even when attaching is wanted. With false,
    // inflate returns the layout's own root; with true it would return the parent, and bind would
    // then search from the wrong view. The parent, when given, still supplies the layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_policies, parent, false);
    // When attachToParent is true the parent must not be null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      // Attachment happens before bind, so if a required child is missing the root has already
      // been added to the parent when bind throws.
      parent.addView(root);
    }
    // The same lookups run whether or not the root was attached; bind only searches downward from
    // root.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout at the top of an activity_policies tree, or an
   * equivalent tree with the same ids. Each findViewById searches rootView and all its descendants
   * and returns the first match, so if an id occurs twice the first one found in that search is
   * bound. Returns a fully filled binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityPoliciesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return at its end and lands on the error path
    // below. The block's only normal exit is that return, so reaching the code after it always
    // means a lookup failed.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that failed.
      // The lookup order decides which id is reported when several are missing: if both btnBack
      // and toolbarPolicies are absent, btnBack is named because it is checked first.
      id = R.id.appBarPolicies;
      // findViewById's generic return type is inferred from this declaration; a view that exists
      // under this id but is not an AppBarLayout throws ClassCastException here rather than the
      // missing-view error.
      AppBarLayout appBarPolicies = rootView.findViewById(id);
      if (appBarPolicies == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardAfterDepCancel;
      CardView cardAfterDepCancel = rootView.findViewById(id);
      if (cardAfterDepCancel == null) {
        break missingId;
      }

      id = R.id.cardAfterDepChanges;
      CardView cardAfterDepChanges = rootView.findViewById(id);
      if (cardAfterDepChanges == null) {
        break missingId;
      }

      id = R.id.cardBeforeDepCancel;
      CardView cardBeforeDepCancel = rootView.findViewById(id);
      if (cardBeforeDepCancel == null) {
        break missingId;
      }

      id = R.id.cardBeforeDepChanges;
      CardView cardBeforeDepChanges = rootView.findViewById(id);
      if (cardBeforeDepChanges == null) {
        break missingId;
      }

      id = R.id.cardDepartureBaggage;
      CardView cardDepartureBaggage = rootView.findViewById(id);
      if (cardDepartureBaggage == null) {
        break missingId;
      }

      id = R.id.cardReturnBaggage;
      CardView cardReturnBaggage = rootView.findViewById(id);
      if (cardReturnBaggage == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation1;
      ImageView imgArrowDownCancellation1 = rootView.findViewById(id);
      if (imgArrowDownCancellation1 == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation2;
      ImageView imgArrowDownCancellation2 = rootView.findViewById(id);
      if (imgArrowDownCancellation2 == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation3;
      ImageView imgArrowDownCancellation3 = rootView.findViewById(id);
      if (imgArrowDownCancellation3 == null) {
        break missingId;
      }

      id = R.id.imgArrowDownCancellation4;
      ImageView imgArrowDownCancellation4 = rootView.findViewById(id);
      if (imgArrowDownCancellation4 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      // With View as the target type, any view found for this id passes; only a missing view stops
      // bind.
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineHorizontal2;
      View lineHorizontal2 = rootView.findViewById(id);
      if (lineHorizontal2 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal3;
      View lineHorizontal3 = rootView.findViewById(id);
      if (lineHorizontal3 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal4;
      View lineHorizontal4 = rootView.findViewById(id);
      if (lineHorizontal4 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal5;
      View lineHorizontal5 = rootView.findViewById(id);
      if (lineHorizontal5 == null) {
        break missingId;
      }

      id = R.id.lineHorizontal6;
      View lineHorizontal6 = rootView.findViewById(id);
      if (lineHorizontal6 == null) {
        break missingId;
      }

      // The RelativeLayout lookups from here through relChanges follow the same pattern; a view of
      // another class under any of these ids throws ClassCastException instead of being reported
      // as missing.
      id = R.id.relAfterDepCancel;
      RelativeLayout relAfterDepCancel = rootView.findViewById(id);
      if (relAfterDepCancel == null) {
        break missingId;
      }

      id = R.id.relAfterDepChanges;
      RelativeLayout relAfterDepChanges = rootView.findViewById(id);
      if (relAfterDepChanges == null) {
        break missingId;
      }

      id = R.id.relAfterDepartureCancelContent;
      RelativeLayout relAfterDepartureCancelContent = rootView.findViewById(id);
      if (relAfterDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.relAfterDepartureChangesContent;
      RelativeLayout relAfterDepartureChangesContent = rootView.findViewById(id);
      if (relAfterDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.relBaggagesFee;
      RelativeLayout relBaggagesFee = rootView.findViewById(id);
      if (relBaggagesFee == null) {
        break missingId;
      }

      id = R.id.relBeforeDepCancel;
      RelativeLayout relBeforeDepCancel = rootView.findViewById(id);
      if (relBeforeDepCancel == null) {
        break missingId;
      }

      id = R.id.relBeforeDepChanges;
      RelativeLayout relBeforeDepChanges = rootView.findViewById(id);
      if (relBeforeDepChanges == null) {
        break missingId;
      }

      id = R.id.relBeforeDepartureCancelContent;
      RelativeLayout relBeforeDepartureCancelContent = rootView.findViewById(id);
      if (relBeforeDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.relBeforeDepartureChangesContent;
      RelativeLayout relBeforeDepartureChangesContent = rootView.findViewById(id);
      if (relBeforeDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.relCancellations;
      RelativeLayout relCancellations = rootView.findViewById(id);
      if (relCancellations == null) {
        break missingId;
      }

      id = R.id.relChanges;
      RelativeLayout relChanges = rootView.findViewById(id);
      if (relChanges == null) {
        break missingId;
      }

      // Spelled as the resource id stands; R.id.tblDepartureBaggesFee and
      // R.id.tblReturnBaggagesFee differ in spelling, and both must match the layout exactly.
      id = R.id.tblDepartureBaggesFee;
      TableLayout tblDepartureBaggesFee = rootView.findViewById(id);
      if (tblDepartureBaggesFee == null) {
        break missingId;
      }

      id = R.id.tblReturnBaggagesFee;
      TableLayout tblReturnBaggagesFee = rootView.findViewById(id);
      if (tblReturnBaggagesFee == null) {
        break missingId;
      }

      // Assigned to the androidx Toolbar type, so the layout must use that class for this id to
      // pass.
      id = R.id.toolbarPolicies;
      Toolbar toolbarPolicies = rootView.findViewById(id);
      if (toolbarPolicies == null) {
        break missingId;
      }

      // The TextView lookups from here to the end also accept TextView subclasses, since
      // findViewById's result is only cast to TextView.
      id = R.id.tvwAfterDepartureCancel;
      TextView tvwAfterDepartureCancel = rootView.findViewById(id);
      if (tvwAfterDepartureCancel == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureCancelContent;
      TextView tvwAfterDepartureCancelContent = rootView.findViewById(id);
      if (tvwAfterDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureChanges;
      TextView tvwAfterDepartureChanges = rootView.findViewById(id);
      if (tvwAfterDepartureChanges == null) {
        break missingId;
      }

      id = R.id.tvwAfterDepartureChangesContent;
      TextView tvwAfterDepartureChangesContent = rootView.findViewById(id);
      if (tvwAfterDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.tvwAfterDeptPriceCancel;
      TextView tvwAfterDeptPriceCancel = rootView.findViewById(id);
      if (tvwAfterDeptPriceCancel == null) {
        break missingId;
      }

      id = R.id.tvwAfterDeptPriceChanges;
      TextView tvwAfterDeptPriceChanges = rootView.findViewById(id);
      if (tvwAfterDeptPriceChanges == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureCancel;
      TextView tvwBeforeDepartureCancel = rootView.findViewById(id);
      if (tvwBeforeDepartureCancel == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureCancelContent;
      TextView tvwBeforeDepartureCancelContent = rootView.findViewById(id);
      if (tvwBeforeDepartureCancelContent == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureChanges;
      TextView tvwBeforeDepartureChanges = rootView.findViewById(id);
      if (tvwBeforeDepartureChanges == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDepartureChangesContent;
      TextView tvwBeforeDepartureChangesContent = rootView.findViewById(id);
      if (tvwBeforeDepartureChangesContent == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDeptPriceCancel;
      TextView tvwBeforeDeptPriceCancel = rootView.findViewById(id);
      if (tvwBeforeDeptPriceCancel == null) {
        break missingId;
      }

      id = R.id.tvwBeforeDeptPriceChanges;
      TextView tvwBeforeDeptPriceChanges = rootView.findViewById(id);
      if (tvwBeforeDeptPriceChanges == null) {
        break missingId;
      }

      id = R.id.tvwDepartureBaggage;
      TextView tvwDepartureBaggage = rootView.findViewById(id);
      if (tvwDepartureBaggage == null) {
        break missingId;
      }

      id = R.id.tvwDepartureBaggageFee;
      TextView tvwDepartureBaggageFee = rootView.findViewById(id);
      if (tvwDepartureBaggageFee == null) {
        break missingId;
      }

      id = R.id.tvwPoliciesTitle;
      TextView tvwPoliciesTitle = rootView.findViewById(id);
      if (tvwPoliciesTitle == null) {
        break missingId;
      }

      id = R.id.tvwReturnBaggage;
      TextView tvwReturnBaggage = rootView.findViewById(id);
      if (tvwReturnBaggage == null) {
        break missingId;
      }

      // The last required lookup; only after it succeeds can the binding be built.
      id = R.id.tvwReturnBaggageFee;
      TextView tvwReturnBaggageFee = rootView.findViewById(id);
      if (tvwReturnBaggageFee == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only here, after every child lookup has passed, so a
      // root of another type throws ClassCastException rather than the missing-view error. The
      // root is passed twice, once for rootView and once for activityPolicies.
      return new ActivityPoliciesBinding((RelativeLayout) rootView, (RelativeLayout) rootView,
          appBarPolicies, btnBack, cardAfterDepCancel, cardAfterDepChanges, cardBeforeDepCancel,
          cardBeforeDepChanges, cardDepartureBaggage, cardReturnBaggage, imgArrowDownCancellation1,
          imgArrowDownCancellation2, imgArrowDownCancellation3, imgArrowDownCancellation4,
          lineHorizontal, lineHorizontal2, lineHorizontal3, lineHorizontal4, lineHorizontal5,
          lineHorizontal6, relAfterDepCancel, relAfterDepChanges, relAfterDepartureCancelContent,
          relAfterDepartureChangesContent, relBaggagesFee, relBeforeDepCancel, relBeforeDepChanges,
          relBeforeDepartureCancelContent, relBeforeDepartureChangesContent, relCancellations,
          relChanges, tblDepartureBaggesFee, tblReturnBaggagesFee, toolbarPolicies,
          tvwAfterDepartureCancel, tvwAfterDepartureCancelContent, tvwAfterDepartureChanges,
          tvwAfterDepartureChangesContent, tvwAfterDeptPriceCancel, tvwAfterDeptPriceChanges,
          tvwBeforeDepartureCancel, tvwBeforeDepartureCancelContent, tvwBeforeDepartureChanges,
          tvwBeforeDepartureChangesContent, tvwBeforeDeptPriceCancel, tvwBeforeDeptPriceChanges,
          tvwDepartureBaggage, tvwDepartureBaggageFee, tvwPoliciesTitle, tvwReturnBaggage,
          tvwReturnBaggageFee);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int into a readable name of the form package:id/entry, so a missing btnBack yields a message
    // ending in id/btnBack rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type; the message always begins with the same fixed prefix followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
