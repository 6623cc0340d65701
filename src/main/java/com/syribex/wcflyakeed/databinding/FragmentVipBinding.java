/*
 * Exposes the VIP screen's view tree, rooted in a ConstraintLayout, as seven typed fields: an
 * action button, a background image, a list in a swipe-to-refresh container, two labels and a
 * linear layout named for empty bookings. Inflation always ends in bind, and bind is the only
 * place a FragmentVipBinding is constructed, so every instance holds all seven views non-null.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentVipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnAction;

  public final LinearLayout emtpyBookingLayout;

  public final ImageView imageViewBackground;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvwLabel1;

  public final TextView tvwLabel2;

  private FragmentVipBinding(ConstraintLayout rootView, Button btnAction,
      LinearLayout emtpyBookingLayout, ImageView imageViewBackground, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvwLabel1, TextView tvwLabel2) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached to parent only by the explicit addView below, never by the inflater,
    // which keeps both inflate paths ending in the same bind call.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVipBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the
    // labelled block. The code after the block therefore always knows which view was absent.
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

      // findViewById searches the whole subtree, so recyclerView is found even though it may sit
      // inside swipeRefreshLayout; only the ID has to match.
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

      // The root is cast to ConstraintLayout only after all seven views are found. A layout whose
      // root has another type fails here with ClassCastException.
      return new FragmentVipBinding((ConstraintLayout) rootView, btnAction, emtpyBookingLayout,
          imageViewBackground, recyclerView, swipeRefreshLayout, tvwLabel1, tvwLabel2);
    }
    // Lookups run in declaration order, so if both tvwLabel1 and tvwLabel2 are absent, only
    // tvwLabel1's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
