/*
 * Inflates dialog_image_view_chat_layout and binds a PhotoView and a RelativeLayout by id to final
 * fields. inflate leads into bind, which looks both up under the root and throws naming the first
 * absent id, so the constructor only ever receives non-null views.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syribex.wcflyakeed.R;

public final class DialogImageViewChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoViewChat;

  @NonNull
  public final RelativeLayout relImageLoading;

  private DialogImageViewChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoViewChat, @NonNull RelativeLayout relImageLoading) {
    this.rootView = rootView;
    this.photoViewChat = photoViewChat;
    this.relImageLoading = relImageLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, keeping root the inflated layout
    // instead of parent.
    View root = inflater.inflate(R.layout.dialog_image_view_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoViewChat;
      // The cast assumes the view with this id is a PhotoView or a subclass; a different class
      // fails with ClassCastException rather than the missing-id error.
      PhotoView photoViewChat = (PhotoView) rootView.findViewById(id);
      if (photoViewChat == null) {
        break missingId;
      }

      id = R.id.relImageLoading;
      RelativeLayout relImageLoading = (RelativeLayout) rootView.findViewById(id);
      if (relImageLoading == null) {
        break missingId;
      }

      return new DialogImageViewChatLayoutBinding((RelativeLayout) rootView, photoViewChat,
          relImageLoading);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
