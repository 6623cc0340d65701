/*
 * Binds the fragment_passengers layout to final, typed references to its RelativeLayout root and
 * thirteen descendant views. Each inflate overload inflates the layout and passes the root to
 * bind. bind looks up every required view in a fixed order and either builds the instance through
 * the private constructor or throws, naming the first id it could not find. bind can also be
 * called directly on a view that is already inflated. An instance holds no other state, and its
 * fields never change after construction.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentPassengersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityPassengers;

  @NonNull
  public final CardView cardNewPassenger;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgAddPass;

  @NonNull
  public final ImageView imgEmptyPassengers;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout relEmptyPassengers;

  @NonNull
  public final RecyclerView rvwPassengers;

  @NonNull
  public final SwipeRefreshLayout swipePassengers;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final EditText txtSearchPassenger;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * non-null before it reaches here.
   */
  private FragmentPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPassengers, @NonNull CardView cardNewPassenger,
      @NonNull CardView cardSearch, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgEmptyPassengers, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RecyclerView rvwPassengers,
      @NonNull SwipeRefreshLayout swipePassengers, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage, @NonNull TextView tvwUserEmail,
      @NonNull EditText txtSearchPassenger, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.activityPassengers = activityPassengers;
    this.cardNewPassenger = cardNewPassenger;
    this.cardSearch = cardSearch;
    this.imgAddPass = imgAddPass;
    this.imgEmptyPassengers = imgEmptyPassengers;
    this.imgSearch = imgSearch;
    this.relEmptyPassengers = relEmptyPassengers;
    this.rvwPassengers = rvwPassengers;
    this.swipePassengers = swipePassengers;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwUserEmail = tvwUserEmail;
    this.txtSearchPassenger = txtSearchPassenger;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is used only to build the root's layout
    // parameters and the addView below does the attaching. If attachToParent is true, parent must
    // be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id naming exactly the absent view.
    // Checks run in field order: if both cardSearch and tvwMessage are missing, only cardSearch is
    // reported.
    missingId: {
      // The root itself becomes this field. The cast throws ClassCastException before any lookup
      // if the layout's root is not a RelativeLayout.
      RelativeLayout activityPassengers = (RelativeLayout) rootView;

      id = R.id.cardNewPassenger;
      // findViewById searches the root and its descendants and returns null rather than throwing
      // when the id is absent. That null is why every lookup is followed by a check.
      CardView cardNewPassenger = rootView.findViewById(id);
      if (cardNewPassenger == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgAddPass;
      ImageView imgAddPass = rootView.findViewById(id);
      if (imgAddPass == null) {
        break missingId;
      }

      id = R.id.imgEmptyPassengers;
      ImageView imgEmptyPassengers = rootView.findViewById(id);
      if (imgEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.relEmptyPassengers;
      RelativeLayout relEmptyPassengers = rootView.findViewById(id);
      if (relEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.rvwPassengers;
      RecyclerView rvwPassengers = rootView.findViewById(id);
      if (rvwPassengers == null) {
        break missingId;
      }

      id = R.id.swipePassengers;
      SwipeRefreshLayout swipePassengers = rootView.findViewById(id);
      if (swipePassengers == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = rootView.findViewById(id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      id = R.id.txtSearchPassenger;
      EditText txtSearchPassenger = rootView.findViewById(id);
      if (txtSearchPassenger == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      // Typed as a plain View, so a widget of any type carrying this id passes.
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is passed twice, once as
      // rootView and once as activityPassengers.
      return new FragmentPassengersBinding((RelativeLayout) rootView, activityPassengers,
          cardNewPassenger, cardSearch, imgAddPass, imgEmptyPassengers, imgSearch,
          relEmptyPassengers, rvwPassengers, swipePassengers, tvwLargeMessage, tvwMessage,
          tvwUserEmail, txtSearchPassenger, viewBackgroundColor);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable view name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time rather than later as a null field, and because the
    // exception is unchecked, callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
