/*
 * Holds typed references to the thirty id-carrying views of the view_iap_purchase layout, so
 * callers use fields instead of id lookups. The inflate overloads create the tree from
 * R.layout.view_iap_purchase through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * tree that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ViewIapPurchaseBindingImpl subclasses this type and hands
 * each view to the constructor.
 */
package com.tp.inappbilling.databinding;

import com.tp.inappbilling.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, with final fields, so all thirty views are fixed once the subclass constructor runs.
 */
public abstract class ViewIapPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final AppCompatTextView btnPurchaseVip;

    /**
     * A LinearLayout rather than a button view, so click handling is set on the container itself.
     */
    @NonNull
    public final LinearLayout btnStartTrial;

    /**
     * Typed only as View, so guideline1 and guideline3 expose just the View API, unlike
     * guideline2.
     */
    @NonNull
    public final View guideline1;

    /**
     * A ConstraintLayout Guideline, so setGuidelineBegin, setGuidelineEnd and setGuidelinePercent
     * are callable on it directly.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final View guideline3;

    @NonNull
    public final AppCompatImageView imgPremium;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout layoutFeature;

    /**
     * An AppCompatImageView, not a compound button, so it keeps no checked state of its own;
     * rdbYear is the same.
     */
    @NonNull
    public final AppCompatImageView rdbMonth;

    @NonNull
    public final AppCompatImageView rdbYear;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView tvAdFree;

    @NonNull
    public final AppCompatTextView tvAutoRenew;

    @NonNull
    public final AppCompatTextView tvChoosePlan;

    @NonNull
    public final AppCompatTextView tvMonthly;

    @NonNull
    public final AppCompatTextView tvMonthlyPrice;

    @NonNull
    public final AppCompatTextView tvRegular;

    /**
     * The only plain TextView here; every other text field is an AppCompatTextView.
     */
    @NonNull
    public final TextView tvRemoveAds;

    @NonNull
    public final AppCompatTextView tvTermOfUse;

    @NonNull
    public final AppCompatTextView tvUnlock;

    @NonNull
    public final AppCompatTextView tvYearSave;

    @NonNull
    public final AppCompatTextView tvYearly;

    @NonNull
    public final AppCompatTextView tvYearlyPrice;

    @NonNull
    public final View viewBlack;

    @NonNull
    public final View viewBlackYear;

    @NonNull
    public final ConstraintLayout viewGroup;

    @NonNull
    public final View viewHelper;

    @NonNull
    public final ConstraintLayout viewMonth;

    @NonNull
    public final ConstraintLayout viewYear;

    /**
     * Parameters follow the field order and are stored one to one, so the subclass must pass its
     * thirty views in exactly this sequence; ViewIapPurchaseBindingImpl passes 0 for
     * _localFieldCount.
     */
    public ViewIapPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView background, AppCompatTextView btnPurchaseVip, LinearLayout btnStartTrial, View guideline1,
            Guideline guideline2, View guideline3, AppCompatImageView imgPremium, AppCompatImageView ivClose,
            LinearLayout layoutFeature, AppCompatImageView rdbMonth, AppCompatImageView rdbYear,
            AppCompatTextView text1, AppCompatTextView tvAdFree, AppCompatTextView tvAutoRenew,
            AppCompatTextView tvChoosePlan, AppCompatTextView tvMonthly, AppCompatTextView tvMonthlyPrice,
            AppCompatTextView tvRegular, TextView tvRemoveAds, AppCompatTextView tvTermOfUse, AppCompatTextView tvUnlock,
            AppCompatTextView tvYearSave, AppCompatTextView tvYearly, AppCompatTextView tvYearlyPrice, View viewBlack,
            View viewBlackYear, ConstraintLayout viewGroup, View viewHelper, ConstraintLayout viewMonth,
            ConstraintLayout viewYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.btnPurchaseVip = btnPurchaseVip;
        this.btnStartTrial = btnStartTrial;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imgPremium = imgPremium;
        this.ivClose = ivClose;
        this.layoutFeature = layoutFeature;
        this.rdbMonth = rdbMonth;
        this.rdbYear = rdbYear;
        this.text1 = text1;
        this.tvAdFree = tvAdFree;
        this.tvAutoRenew = tvAutoRenew;
        this.tvChoosePlan = tvChoosePlan;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvRegular = tvRegular;
        this.tvRemoveAds = tvRemoveAds;
        this.tvTermOfUse = tvTermOfUse;
        this.tvUnlock = tvUnlock;
        this.tvYearSave = tvYearSave;
        this.tvYearly = tvYearly;
        this.tvYearlyPrice = tvYearlyPrice;
        this.viewBlack = viewBlack;
        this.viewBlackYear = viewBlackYear;
        this.viewGroup = viewGroup;
        this.viewHelper = viewHelper;
        this.viewMonth = viewMonth;
        this.viewYear = viewYear;
    }

    @Deprecated
    @NonNull
    public static ViewIapPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<ViewIapPurchaseBinding>inflateInternal(inflater, R.layout.view_iap_purchase, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewIapPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the layout_ attributes of the top view have no parent to resolve
        // against, so the caller must set layout parameters when adding it.
        return ViewDataBinding.<ViewIapPurchaseBinding>inflateInternal(inflater, R.layout.view_iap_purchase, null, false, component);
    }

    @NonNull
    public static ViewIapPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewIapPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewIapPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_iap_purchase tree; ViewDataBinding uses the layout
        // id to pick the binding before the cast.
        return (ViewIapPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.view_iap_purchase);
    }

    public static ViewIapPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
