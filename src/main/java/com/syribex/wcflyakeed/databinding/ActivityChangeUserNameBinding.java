/*
 * Inflates or wraps the change-user-name screen and returns one object whose public final fields
 * reach its app bar, toolbar, title, back and update buttons, card, two name EditTexts, their two
 * TextInputLayouts and a background view. Both inflate overloads end in bind, which can also be
 * called on a view tree that already exists. bind finds every required child by ID and only then
 * calls the private constructor, so no field of a returned binding is null. A layout lacking any
 * of these IDs makes bind throw a NullPointerException naming the ID it could not find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityChangeUserNameBinding implements ViewBinding {
  /**
   * Holds the same object as activityChangeUserName: bind casts the one root view and passes it
   * for both, so getRoot and that field return the identical LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityChangeUserName;

  @NonNull
  public final AppBarLayout appBarChangeUserName;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnUpdateName;

  @NonNull
  public final CardView cardFirstLastName;

  @NonNull
  public final TextInputLayout tlFirstName;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final Toolbar toolbarChangeUserName;

  @NonNull
  public final TextView tvwChangeUserNameTitle;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  /**
   * Declared as plain View, so the lookup accepts any widget class carrying this ID, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View vwBackground;

  private ActivityChangeUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChangeUserName, @NonNull AppBarLayout appBarChangeUserName,
      @NonNull ImageButton btnBack, @NonNull Button btnUpdateName, @NonNull CardView cardFirstLastName,
      @NonNull TextInputLayout tlFirstName, @NonNull TextInputLayout tlLastName,
      @NonNull Toolbar toolbarChangeUserName, @NonNull TextView tvwChangeUserNameTitle,
      @NonNull EditText txtFirstName, @NonNull EditText txtLastName, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityChangeUserName = activityChangeUserName;
    this.appBarChangeUserName = appBarChangeUserName;
    this.btnBack = btnBack;
    this.btnUpdateName = btnUpdateName;
    this.cardFirstLastName = cardFirstLastName;
    this.tlFirstName = tlFirstName;
    this.tlLastName = tlLastName;
    this.toolbarChangeUserName = toolbarChangeUserName;
    this.tvwChangeUserNameTitle = tvwChangeUserNameTitle;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to be read against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent; the
    // parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_change_user_name, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and landing on the
    // error path with id still set to the ID just tried.
    missingId: {
      // Needs no lookup because it is the view passed in; a root of another class throws
      // ClassCastException here.
      LinearLayout activityChangeUserName = (LinearLayout) rootView;

      // Setting id before each lookup is what lets the error path name the failing view, for
      // example R.id.btnBack when the back button is absent.
      id = R.id.appBarChangeUserName;
      AppBarLayout appBarChangeUserName = rootView.findViewById(id);
      if (appBarChangeUserName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdateName;
      Button btnUpdateName = rootView.findViewById(id);
      if (btnUpdateName == null) {
        break missingId;
      }

      id = R.id.cardFirstLastName;
      CardView cardFirstLastName = rootView.findViewById(id);
      if (cardFirstLastName == null) {
        break missingId;
      }

      id = R.id.tlFirstName;
      TextInputLayout tlFirstName = rootView.findViewById(id);
      if (tlFirstName == null) {
        break missingId;
      }

      id = R.id.tlLastName;
      TextInputLayout tlLastName = rootView.findViewById(id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.toolbarChangeUserName;
      Toolbar toolbarChangeUserName = rootView.findViewById(id);
      if (toolbarChangeUserName == null) {
        break missingId;
      }

      id = R.id.tvwChangeUserNameTitle;
      TextView tvwChangeUserNameTitle = rootView.findViewById(id);
      if (tvwChangeUserNameTitle == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = rootView.findViewById(id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = rootView.findViewById(id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups returned non-null views.
      return new ActivityChangeUserNameBinding((LinearLayout) rootView, activityChangeUserName,
          appBarChangeUserName, btnBack, btnUpdateName, cardFirstLastName, tlFirstName, tlLastName,
          toolbarChangeUserName, tvwChangeUserNameTitle, txtFirstName, txtLastName, vwBackground);
    }
    // Turns the failing ID into its full resource name in package:type/entry form, for example
    // "com.syribex.wcflyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch; bind either returns a complete binding or throws, never
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
