/*
 * Holds the view handles for the settings layout, fragment_settings, and the static entry points
 * that create them. inflate builds a new view tree through ViewDataBinding.inflateInternal, while
 * bind wraps a view that already exists. Both return this abstract type, and the concrete subclass
 * fills every field through the constructor. The short overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads that take an explicit component, so every
 * creation path ends in one of those three methods.
 */
package com.hd.video.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.hd.video.wallpaper.ui.custom.StatusBarView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Each public final field is assigned once in the constructor and holds a view from the
     * inflated layout; the annotation marks it as non-null for callers.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout aspectRatioView;

    @NonNull
    public final LinearLayout autoPlaySwitchBlock;

    @NonNull
    public final SwitchMaterial autoplaySwitch;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView chooseTv;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout contactButton;

    @NonNull
    public final LinearLayout coupleWallpaperBlock;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout localImageBlock;

    @NonNull
    public final SwitchMaterial notificationSwitch;

    @NonNull
    public final LinearLayout notificationSwitchBlock;

    @NonNull
    public final LinearLayout privacyPolicyButton;

    @NonNull
    public final LinearLayout requestItem;

    @NonNull
    public final LinearLayout resetButton;

    @NonNull
    public final TextView restartBtn;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView titleTv;

    /**
     * Takes views by position, so callers must follow this exact parameter order. Two
     * SwitchMaterial and several LinearLayout and TextView parameters sit side by side, so a swap
     * would still compile but fill the wrong fields.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , LinearLayout aspectRatioView
        , LinearLayout autoPlaySwitchBlock
        , SwitchMaterial autoplaySwitch
        , ImageButton backButton
        , TextView chooseTv
        , CollapsingToolbarLayout collapsingToolbarLayout
        , LinearLayout contactButton
        , LinearLayout coupleWallpaperBlock
        , EditText editText
        , LinearLayout localImageBlock
        , SwitchMaterial notificationSwitch
        , LinearLayout notificationSwitchBlock
        , LinearLayout privacyPolicyButton
        , LinearLayout requestItem
        , LinearLayout resetButton
        , TextView restartBtn
        , StatusBarView statusBar
        , TextView titleTv
    ) {
        // The local field count goes to the base class before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.aspectRatioView = aspectRatioView;
        this.autoPlaySwitchBlock = autoPlaySwitchBlock;
        this.autoplaySwitch = autoplaySwitch;
        this.backButton = backButton;
        this.chooseTv = chooseTv;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contactButton = contactButton;
        this.coupleWallpaperBlock = coupleWallpaperBlock;
        this.editText = editText;
        this.localImageBlock = localImageBlock;
        this.notificationSwitch = notificationSwitch;
        this.notificationSwitchBlock = notificationSwitchBlock;
        this.privacyPolicyButton = privacyPolicyButton;
        this.requestItem = requestItem;
        this.resetButton = resetButton;
        this.restartBtn = restartBtn;
        this.statusBar = statusBar;
        this.titleTv = titleTv;
    }

    public static @NonNull FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through to inflation unchanged, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent and without attaching, because the overload it calls passes
            // null and false.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull FragmentSettingsBinding bind(@NonNull View view) {
            // Wraps an already inflated view instead of creating one.
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This overload and the next are where every inflate path ends; both name the
        // fragment_settings layout and cast the result to this type.
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.hd.video.wallpaper.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.hd.video.wallpaper.R.layout.fragment_settings, null, false, bindingComponent);
    }

    @Deprecated
    public static @NonNull FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the fragment_settings layout id along with the view, then casts the returned
        // ViewDataBinding to this type.
        return (FragmentSettingsBinding)bind(bindingComponent, view, com.hd.video.wallpaper.R.layout.fragment_settings);
    }
}
