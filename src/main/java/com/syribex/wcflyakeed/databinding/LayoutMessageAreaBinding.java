/*
 * Wraps the message-input area's view tree in typed, non-null references, so callers read fields
 * instead of repeating lookups. Either inflate overload builds the tree from
 * R.layout.layout_message_area and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up thirteen child views by id, in field order. It builds an
 * instance only when every lookup succeeds, and otherwise throws, naming the first id it could not
 * find. The root must be a RelativeLayout, because both the private field and the cast in bind
 * expect one.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.wcflyakeed.R;

public final class LayoutMessageAreaBinding implements ViewBinding {
  /**
   * The view that bind received, kept so getRoot can return it. findViewById searched this view
   * and its descendants to find every public field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCloseRecording;

  @NonNull
  public final ImageButton btnSendImage;

  @NonNull
  public final FloatingActionButton btnSendMessage;

  @NonNull
  public final ImageButton btnSendSound;

  @NonNull
  public final FloatingActionButton btnSendSoundActive;

  @NonNull
  public final CardView cardMessageInput;

  @NonNull
  public final CardView cardSoundRecording;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnrMsgOptions;

  @NonNull
  public final RelativeLayout relSwipe;

  @NonNull
  public final TextView tvwSwipeToCancelLabel;

  @NonNull
  public final TextView tvwVoiceDuration;

  @NonNull
  public final EditText txtMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private LayoutMessageAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCloseRecording, @NonNull ImageButton btnSendImage,
      @NonNull FloatingActionButton btnSendMessage, @NonNull ImageButton btnSendSound,
      @NonNull FloatingActionButton btnSendSoundActive, @NonNull CardView cardMessageInput,
      @NonNull CardView cardSoundRecording, @NonNull View line, @NonNull LinearLayout lnrMsgOptions,
      @NonNull RelativeLayout relSwipe, @NonNull TextView tvwSwipeToCancelLabel,
      @NonNull TextView tvwVoiceDuration, @NonNull EditText txtMessage) {
    this.rootView = rootView;
    this.btnCloseRecording = btnCloseRecording;
    this.btnSendImage = btnSendImage;
    this.btnSendMessage = btnSendMessage;
    this.btnSendSound = btnSendSound;
    this.btnSendSoundActive = btnSendSoundActive;
    this.cardMessageInput = cardMessageInput;
    this.cardSoundRecording = cardSoundRecording;
    this.line = line;
    this.lnrMsgOptions = lnrMsgOptions;
    this.relSwipe = relSwipe;
    this.tvwSwipeToCancelLabel = tvwSwipeToCancelLabel;
    this.tvwVoiceDuration = tvwVoiceDuration;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a parent, the parent still supplies layout
    // parameters, and the return value stays the layout's own root, which the cast in bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_message_area, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageAreaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each findViewById, after a
    // break it names exactly the view that was missing.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, while full success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.btnCloseRecording;
      // findViewById returns null when no view under rootView carries the id. The lookup order
      // decides which view is reported: if both btnSendImage and txtMessage were absent, only
      // btnSendImage would be named.
      ImageButton btnCloseRecording = rootView.findViewById(id);
      if (btnCloseRecording == null) {
        break missingId;
      }

      id = R.id.btnSendImage;
      ImageButton btnSendImage = rootView.findViewById(id);
      if (btnSendImage == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      FloatingActionButton btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSendSound;
      ImageButton btnSendSound = rootView.findViewById(id);
      if (btnSendSound == null) {
        break missingId;
      }

      id = R.id.btnSendSoundActive;
      FloatingActionButton btnSendSoundActive = rootView.findViewById(id);
      if (btnSendSoundActive == null) {
        break missingId;
      }

      id = R.id.cardMessageInput;
      CardView cardMessageInput = rootView.findViewById(id);
      if (cardMessageInput == null) {
        break missingId;
      }

      id = R.id.cardSoundRecording;
      CardView cardSoundRecording = rootView.findViewById(id);
      if (cardSoundRecording == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnrMsgOptions;
      LinearLayout lnrMsgOptions = rootView.findViewById(id);
      if (lnrMsgOptions == null) {
        break missingId;
      }

      id = R.id.relSwipe;
      RelativeLayout relSwipe = rootView.findViewById(id);
      if (relSwipe == null) {
        break missingId;
      }

      id = R.id.tvwSwipeToCancelLabel;
      TextView tvwSwipeToCancelLabel = rootView.findViewById(id);
      if (tvwSwipeToCancelLabel == null) {
        break missingId;
      }

      id = R.id.tvwVoiceDuration;
      TextView tvwVoiceDuration = rootView.findViewById(id);
      if (tvwVoiceDuration == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // thirteen children were found.
      return new LayoutMessageAreaBinding((RelativeLayout) rootView, btnCloseRecording,
          btnSendImage, btnSendMessage, btnSendSound, btnSendSoundActive, cardMessageInput,
          cardSoundRecording, line, lnrMsgOptions, relSwipe, tvwSwipeToCancelLabel,
          tvwVoiceDuration, txtMessage);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
