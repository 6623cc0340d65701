/*
 * Wraps the textview_seat_column_letter layout, whose whole tree is a single TextView, so the
 * binding keeps only its root and exposes it through getRoot. inflate builds the view, and bind
 * checks it for null and casts it.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class TextviewSeatColumnLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewSeatColumnLetterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSeatColumnLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewSeatColumnLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.textview_seat_column_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewSeatColumnLetterBinding bind(@NonNull View rootView) {
    // The cast alone would let null through, so this guard keeps rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextviewSeatColumnLetterBinding((TextView) rootView);
  }
}
