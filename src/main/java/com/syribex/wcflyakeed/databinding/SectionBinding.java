/*
 * Binds the section layout, whose root is itself a TextView, so no child lookup is needed. bind
 * casts the given view and stores it both as the root and as sectionText, so the two fields refer
 * to the same object. inflate builds the tree first and then calls bind.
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

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionText;

  private SectionBinding(@NonNull TextView rootView, @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds; without it, a null root would be stored
    // in both fields even though they are declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView sectionText = (TextView) rootView;

    return new SectionBinding((TextView) rootView, sectionText);
  }
}
