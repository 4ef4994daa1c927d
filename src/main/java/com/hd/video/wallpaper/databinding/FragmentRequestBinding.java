/*
 * Declares typed view handles for the fragment_request layout and the static entry points that
 * create them. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_request, so that layout id picks the concrete binding built. The
 * overloads without a component argument supply DataBindingUtil's default component. The five
 * public view fields are set once in the constructor: the back button, three text input layouts
 * and the submit button.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hd.video.wallpaper.R;

public abstract class FragmentRequestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout detailedInfoEDT;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailEDT;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout subjectEDT;

  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  /**
   * Subclasses pass the views in this parameter order, which is alphabetical by field name rather
   * than by position in the layout. The three input layouts share one type, so a swapped argument
   * would still compile and bind the wrong view to a field.
   */
  protected FragmentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton backButton,
      com.google.android.material.textfield.TextInputLayout detailedInfoEDT,
      com.google.android.material.textfield.TextInputLayout emailEDT,
      com.google.android.material.textfield.TextInputLayout subjectEDT,
      com.google.android.material.button.MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.detailedInfoEDT = detailedInfoEDT;
    this.emailEDT = emailEDT;
    this.subjectEDT = subjectEDT;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<FragmentRequestBinding>inflateInternal(inflater, R.layout.fragment_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestBinding>inflateInternal(inflater, R.layout.fragment_request, null, false, component);
  }

  public static FragmentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_request inflation.
    return (FragmentRequestBinding)bind(component, view, R.layout.fragment_request);
  }
}
