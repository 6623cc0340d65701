/*
 * Binds the fragment_profile layout, whose CoordinatorLayout root contains two nested containers.
 * Each container is found by id and handed to its own binding class, so callers reach the nested
 * views through loggedInLayout and loggedOutLayout. bind must finish the logged-in part before it
 * looks up the logged-out part.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentProfileLoggedInContentBinding loggedInLayout;

  @NonNull
  public final FragmentProfileLoggedOutContentBinding loggedOutLayout;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentProfileLoggedInContentBinding loggedInLayout,
      @NonNull FragmentProfileLoggedOutContentBinding loggedOutLayout) {
    this.rootView = rootView;
    this.loggedInLayout = loggedInLayout;
    this.loggedOutLayout = loggedOutLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logged_in_layout;
      View loggedInLayout = rootView.findViewById(id);
      if (loggedInLayout == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates from here and logged_out_layout is
      // never searched.
      FragmentProfileLoggedInContentBinding binding_loggedInLayout = FragmentProfileLoggedInContentBinding.bind(loggedInLayout);

      id = R.id.logged_out_layout;
      View loggedOutLayout = rootView.findViewById(id);
      if (loggedOutLayout == null) {
        break missingId;
      }
      FragmentProfileLoggedOutContentBinding binding_loggedOutLayout = FragmentProfileLoggedOutContentBinding.bind(loggedOutLayout);

      // The CoordinatorLayout cast runs only after both nested bindings succeed, so missing
      // containers are reported before a wrong root type.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, binding_loggedInLayout,
          binding_loggedOutLayout);
    }
    // id holds whichever container lookup returned null, logged_in_layout being checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
