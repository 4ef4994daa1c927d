/*
 * Declares typed handles for the eleven views of the fragment_search layout, a bindable
 * SearchViewModel slot, and the static factories that create the binding. Every factory resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.fragment_search. The overloads without
 * a component argument pass DataBindingUtil's default one. The view fields are fixed in the
 * constructor, so the view model is the single mutable piece of state: it is written through the
 * abstract setViewModel and read back by getViewModel.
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
import com.hd.video.wallpaper.ui.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout filterTabs;

  @NonNull
  public final android.widget.TextView noResultTV;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.hd.video.wallpaper.ui.custom.SearchView searchView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topTrendsRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView wallpapersRv;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The three RecyclerView
   * parameters share a type, as do the two TextView parameters, so a swapped argument would
   * compile and bind the wrong view.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.ImageButton backButton,
      android.widget.TextView cancelButton,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,
      com.google.android.material.tabs.TabLayout filterTabs,
      android.widget.TextView noResultTV,
      android.widget.ProgressBar progressBar,
      com.hd.video.wallpaper.ui.custom.SearchView searchView,
      androidx.recyclerview.widget.RecyclerView suggestRv,
      androidx.recyclerview.widget.RecyclerView topTrendsRv,
      androidx.recyclerview.widget.RecyclerView wallpapersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.filterTabs = filterTabs;
    this.noResultTV = noResultTV;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.suggestRv = suggestRv;
    this.topTrendsRv = topTrendsRv;
    this.wallpapersRv = wallpapersRv;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns null when no model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and the
    // caller must attach it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_search; the cast assumes that
    // layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
