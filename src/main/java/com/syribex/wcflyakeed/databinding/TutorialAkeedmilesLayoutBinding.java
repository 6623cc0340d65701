/*
 * Gives typed access to the three tutorial buttons, the logo image and the tutorial text in the
 * tutorial_akeedmiles_layout layout, with a RelativeLayout as root. Both inflate overloads inflate
 * the layout and end in bind, which looks up every child by id on the given root. A holder is
 * built only when all five views are found. Otherwise the labeled block is left with the failing
 * id still held, and that id is reported in a NullPointerException.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class TutorialAkeedmilesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The done, next and previous buttons are separate views, so callers can show, hide or wire each
   * one on its own.
   */
  @NonNull
  public final Button btnDoneTutorial;

  @NonNull
  public final Button btnNextTutorial;

  @NonNull
  public final Button btnPreviousTutorial;

  @NonNull
  public final ImageView imgAkeedMilesLogo;

  @NonNull
  public final TextView tvwTutorialText;

  private TutorialAkeedmilesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneTutorial, @NonNull Button btnNextTutorial,
      @NonNull Button btnPreviousTutorial, @NonNull ImageView imgAkeedMilesLogo,
      @NonNull TextView tvwTutorialText) {
    this.rootView = rootView;
    this.btnDoneTutorial = btnDoneTutorial;
    this.btnNextTutorial = btnNextTutorial;
    this.btnPreviousTutorial = btnPreviousTutorial;
    this.imgAkeedMilesLogo = imgAkeedMilesLogo;
    this.tvwTutorialText = tvwTutorialText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialAkeedmilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialAkeedmilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the manual addView below does that instead. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tutorial_akeedmiles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialAkeedmilesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Views are checked in the order btnDoneTutorial, btnNextTutorial, btnPreviousTutorial,
    // imgAkeedMilesLogo, tvwTutorialText. If, for example, only the logo and text are missing, the
    // exception names imgAkeedMilesLogo.
    missingId: {
      id = R.id.btnDoneTutorial;
      Button btnDoneTutorial = rootView.findViewById(id);
      if (btnDoneTutorial == null) {
        break missingId;
      }

      id = R.id.btnNextTutorial;
      Button btnNextTutorial = rootView.findViewById(id);
      if (btnNextTutorial == null) {
        break missingId;
      }

      id = R.id.btnPreviousTutorial;
      Button btnPreviousTutorial = rootView.findViewById(id);
      if (btnPreviousTutorial == null) {
        break missingId;
      }

      id = R.id.imgAkeedMilesLogo;
      ImageView imgAkeedMilesLogo = rootView.findViewById(id);
      if (imgAkeedMilesLogo == null) {
        break missingId;
      }

      id = R.id.tvwTutorialText;
      TextView tvwTutorialText = rootView.findViewById(id);
      if (tvwTutorialText == null) {
        break missingId;
      }

      // All five lookups have succeeded here. The cast requires the given view to be a
      // RelativeLayout, or it throws ClassCastException.
      return new TutorialAkeedmilesLayoutBinding((RelativeLayout) rootView, btnDoneTutorial,
          btnNextTutorial, btnPreviousTutorial, imgAkeedMilesLogo, tvwTutorialText);
    }
    // Reached only through a break, so id holds the first child that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
