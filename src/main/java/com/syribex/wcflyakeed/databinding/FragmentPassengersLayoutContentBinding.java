/*
 * Binds the fragment_passengers_layout_content layout to its RelativeLayout root plus thirteen
 * descendants: a button, two cards, three images, a RelativeLayout, a RecyclerView, a
 * SwipeRefreshLayout, three texts and an EditText. Calls run from inflate to bind to the private
 * constructor, and the instance never changes afterward. Unlike FragmentPassengersBinding, no
 * public field aliases the root, and bind casts the root only after every child is found. As a
 * result, a missing child is reported before a wrong root type.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPassengersLayoutContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPassengerInEmpty;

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

  /**
   * Private, so only bind constructs instances, and only with all thirteen views already found
   * non-null.
   */
  private FragmentPassengersLayoutContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPassengerInEmpty, @NonNull CardView cardNewPassenger,
      @NonNull CardView cardSearch, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgEmptyPassengers, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RecyclerView rvwPassengers,
      @NonNull SwipeRefreshLayout swipePassengers, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage, @NonNull TextView tvwUserEmail,
      @NonNull EditText txtSearchPassenger) {
    this.rootView = rootView;
    this.btnAddPassengerInEmpty = btnAddPassengerInEmpty;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached, with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the root's layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_passengers_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersLayoutContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root is not touched inside this block, so a missing child is always reported first.
    // Because btnAddPassengerInEmpty is checked first, if it and txtSearchPassenger are both
    // missing, only btnAddPassengerInEmpty is named.
    missingId: {
      id = R.id.btnAddPassengerInEmpty;
      // findViewById checks the root itself as well as its descendants, and returns null rather
      // than throwing when nothing matches.
      Button btnAddPassengerInEmpty = rootView.findViewById(id);
      if (btnAddPassengerInEmpty == null) {
        break missingId;
      }

      id = R.id.cardNewPassenger;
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
      // The EditText type is enforced by the assignment cast, so a view with this id but of
      // another type throws ClassCastException rather than reaching the null check.
      EditText txtSearchPassenger = rootView.findViewById(id);
      if (txtSearchPassenger == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all thirteen lookups. A root of another
      // type throws ClassCastException at this point.
      return new FragmentPassengersLayoutContentBinding((RelativeLayout) rootView,
          btnAddPassengerInEmpty, cardNewPassenger, cardSearch, imgAddPass, imgEmptyPassengers,
          imgSearch, relEmptyPassengers, rvwPassengers, swipePassengers, tvwLargeMessage,
          tvwMessage, tvwUserEmail, txtSearchPassenger);
    }
    // id holds the last assigned value, the one whose lookup returned null, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout without a required view fails at bind time instead of leaving
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
