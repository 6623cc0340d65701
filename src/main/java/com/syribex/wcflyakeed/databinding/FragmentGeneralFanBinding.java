/*
 * Holds typed references to the views of the fragment_general_fan layout, so callers reach them
 * without lookups of their own. Both inflate methods end in bind, and a view that is already
 * inflated can go to bind directly. bind looks up each required child by ID in a fixed order and
 * builds the binding only when all seven are found. The first one that is missing stops the search
 * and is reported by its resource name. getRoot returns the RelativeLayout the lookups started
 * from.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Every field is set once in the private constructor, so instances come only from bind.
 */
public final class FragmentGeneralFanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout emtpyBookingLayout;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvwLabel1;

  @NonNull
  public final TextView tvwLabel2;

  private FragmentGeneralFanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAction,
      @NonNull LinearLayout emtpyBookingLayout, @NonNull ImageView imageViewBackground,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvwLabel1, @NonNull TextView tvwLabel2) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.emtpyBookingLayout = emtpyBookingLayout;
    this.imageViewBackground = imageViewBackground;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvwLabel1 = tvwLabel1;
    this.tvwLabel2 = tvwLabel2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters and
    // attaching happens below. Passing attachToParent true with a null parent throws a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fragment_general_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralFanBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call. id then still
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.emtpyBookingLayout;
      LinearLayout emtpyBookingLayout = rootView.findViewById(id);
      if (emtpyBookingLayout == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = rootView.findViewById(id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvwLabel1;
      TextView tvwLabel1 = rootView.findViewById(id);
      if (tvwLabel1 == null) {
        break missingId;
      }

      id = R.id.tvwLabel2;
      TextView tvwLabel2 = rootView.findViewById(id);
      if (tvwLabel2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGeneralFanBinding((RelativeLayout) rootView, btnAction, emtpyBookingLayout,
          imageViewBackground, recyclerView, swipeRefreshLayout, tvwLabel1, tvwLabel2);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only tvwLabel2
    // is absent, id is R.id.tvwLabel2 and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
