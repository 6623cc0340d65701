/*
 * Binds the fragment_passengers_layout layout, whose root is a CoordinatorLayout, to typed
 * references to the root and three descendants: a Lottie animation view, a RelativeLayout and a
 * TextView. inflate inflates the layout and defers to bind, which checks each lookup in order and
 * throws, naming the first id it cannot find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class FragmentPassengersLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentPassengersLayout;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final TextView tvwSearchFlights;

  private FragmentPassengersLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentPassengersLayout,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relLoading,
      @NonNull TextView tvwSearchFlights) {
    this.rootView = rootView;
    this.fragmentPassengersLayout = fragmentPassengersLayout;
    this.pbLoading = pbLoading;
    this.relLoading = relLoading;
    this.tvwSearchFlights = tvwSearchFlights;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. Attaching is left to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_passengers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengersLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      CoordinatorLayout fragmentPassengersLayout = (CoordinatorLayout) rootView;

      id = R.id.pbLoading;
      // The result is cast to LottieAnimationView on assignment, so a view with this id but of
      // another type throws ClassCastException instead of failing the null check.
      LottieAnimationView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.relLoading;
      RelativeLayout relLoading = rootView.findViewById(id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.tvwSearchFlights;
      TextView tvwSearchFlights = rootView.findViewById(id);
      if (tvwSearchFlights == null) {
        break missingId;
      }

      return new FragmentPassengersLayoutBinding((CoordinatorLayout) rootView,
          fragmentPassengersLayout, pbLoading, relLoading, tvwSearchFlights);
    }
    // id still holds the last value assigned, which is the one whose lookup came back null. For
    // example, if pbLoading was found but relLoading was not, relLoading's name is reported and
    // tvwSearchFlights is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
