/*
 * Binds four views of the welcome screen into a WelcomeActivity. Each view is looked up by id
 * under a root view, cast to its field type and stored in the activity's field, then given a
 * debouncing click listener that forwards to the activity's onViewClicked. The binding keeps its
 * own reference to each view so that unbind can clear the listeners. unbind nulls the activity's
 * fields and the listeners, and it may run only once.
 */
package com.quarora.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Set to the btn_login view, so that unbind can remove its click listener.
   */
  private View view2131361931;

  private View view2131361941;

  private View view2131361949;

  private View view2131362213;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    view2131361931 = view;
    // The debouncing listener drops rapid repeat clicks, and all four listeners route to the same
    // onViewClicked, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", AppCompatButton.class);
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_with_facebook, "field 'btnWithFacebook' and method 'onViewClicked'");
    target.btnWithFacebook = Utils.castView(view, R.id.btn_with_facebook, "field 'btnWithFacebook'", AppCompatButton.class);
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flag, "field 'imgFlag' and method 'onViewClicked'");
    target.imgFlag = Utils.castView(view, R.id.img_flag, "field 'imgFlag'", CircleImageView.class);
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnRegister = null;
    target.btnWithFacebook = null;
    target.imgFlag = null;

    // Each stored view loses its listener before the reference is dropped, so the anonymous
    // listeners no longer hold the activity.
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
  }
}
