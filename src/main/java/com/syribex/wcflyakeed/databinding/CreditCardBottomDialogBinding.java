/*
 * Binds the credit_card_bottom_dialog tree, a CardView root containing an UltimateRecyclerView, to
 * typed fields. inflate creates the tree and delegates to bind, which casts the root and looks up
 * the list by id. When the list is absent, bind throws a NullPointerException with its resource
 * name.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public final class CreditCardBottomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final CardView fragmentHistoryMenuBottom;

  @NonNull
  public final UltimateRecyclerView rvwCreditCards;

  private CreditCardBottomDialogBinding(@NonNull CardView rootView,
      @NonNull CardView fragmentHistoryMenuBottom,
      @NonNull UltimateRecyclerView rvwCreditCards) {
    this.rootView = rootView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.rvwCreditCards = rvwCreditCards;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached and added below only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.credit_card_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBottomDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before id is assigned, but no break can happen until id is set below, so the
      // throw never reads it unassigned; a root that is not a CardView throws ClassCastException
      // here.
      CardView fragmentHistoryMenuBottom = (CardView) rootView;

      id = R.id.rvwCreditCards;
      // A view with this id but another class fails here with ClassCastException instead of
      // breaking out.
      UltimateRecyclerView rvwCreditCards = rootView.findViewById(id);
      if (rvwCreditCards == null) {
        break missingId;
      }

      return new CreditCardBottomDialogBinding((CardView) rootView, fragmentHistoryMenuBottom,
          rvwCreditCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
