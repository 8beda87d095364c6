/*
 * Connects a ChatFragment's list and empty-state fields to views in an inflated layout, and clears
 * them again on unbind.
 */
package com.quarora.ui.chatlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quarora.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup goes by id and type and names the field, so a missing or mismatched view can be
    // reported against it.
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", ShimmerRecyclerView.class);
    target.noChatFound = Utils.findRequiredViewAsType(source, R.id.no_chat_found, "field 'noChatFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.rvChatList = null;
    target.noChatFound = null;
  }
}
