/*
 * Maps the in-app billing module's six layouts to their data-binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a local id 1–6 for the switch in
 * getDataBinder. getDataBinder then checks that the root view's tag names that exact layout before
 * building the binding. LayoutNameIds runs the other way, from a tag string to the resource id,
 * for getLayoutId. BrIdNames supplies the single name used by convertBrIdToString.
 * collectDependencies adds the base-adapters mapper alongside this one.
 */
package com.tp.inappbilling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tp.inappbilling.databinding.ActivityIapBindingImpl;
import com.tp.inappbilling.databinding.DialogConfirmCancelIapBindingImpl;
import com.tp.inappbilling.databinding.DialogConfirmIapBindingImpl;
import com.tp.inappbilling.databinding.DialogPurchaseVipBindingImpl;
import com.tp.inappbilling.databinding.ViewIapInfoBindingImpl;
import com.tp.inappbilling.databinding.ViewIapPurchaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYIAP = 1;
    private static final int LAYOUT_DIALOGCONFIRMCANCELIAP = 2;
    private static final int LAYOUT_DIALOGCONFIRMIAP = 3;
    private static final int LAYOUT_DIALOGPURCHASEVIP = 4;
    private static final int LAYOUT_VIEWIAPINFO = 5;
    private static final int LAYOUT_VIEWIAPPURCHASE = 6;
    /**
     * Sized for the six entries added below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
    
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap, LAYOUT_ACTIVITYIAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_cancel_iap, LAYOUT_DIALOGCONFIRMCANCELIAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_iap, LAYOUT_DIALOGCONFIRMIAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_vip, LAYOUT_DIALOGPURCHASEVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_iap_info, LAYOUT_VIEWIAPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_iap_purchase, LAYOUT_VIEWIAPPURCHASE);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, and only id 0 ("_all") is registered, so
        // every other id yields null.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.dialog_confirm_iap gives 3 and reaches that case; a layout id from
        // outside this module gives 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag is an error, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYIAP: {
                    // The constant sits on the left, so a tag of any type is compared without a
                    // cast; any tag other than this exact string throws IllegalArgumentException
                    // naming the layout.
                    if("layout/activity_iap_0".equals(tag)) {
                        return new ActivityIapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_iap is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFIRMCANCELIAP: {
                    if("layout/dialog_confirm_cancel_iap_0".equals(tag)) {
                        return new DialogConfirmCancelIapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm_cancel_iap is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFIRMIAP: {
                    if("layout/dialog_confirm_iap_0".equals(tag)) {
                        return new DialogConfirmIapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm_iap is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPURCHASEVIP: {
                    if("layout/dialog_purchase_vip_0".equals(tag)) {
                        return new DialogPurchaseVipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_purchase_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWIAPINFO: {
                    if("layout/view_iap_info_0".equals(tag)) {
                        return new ViewIapInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_iap_info is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWIAPPURCHASE: {
                    if("layout/view_iap_purchase_0".equals(tag)) {
                        return new ViewIapPurchaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_iap_purchase is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, which also guards the views[0]
        // access below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, this only checks that the first view has a tag; none of the six
        // layouts builds a binding on this path, so it still returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameIds.layoutIdsByName.get(tag);
        // A missing key is mapped to 0 before unboxing, so an unknown tag cannot raise a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
    
    /**
     * Names for binding variable ids, used by convertBrIdToString; it holds one entry.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, "_all");
        }
    }
    
    public static class LayoutNameIds {
        /**
         * Keys are exactly the tag strings that getDataBinder compares against, so the two lookups
         * stay consistent.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(6);
        static {
            layoutIdsByName.put("layout/activity_iap_0", R.layout.activity_iap);
            layoutIdsByName.put("layout/dialog_confirm_cancel_iap_0", R.layout.dialog_confirm_cancel_iap);
            layoutIdsByName.put("layout/dialog_confirm_iap_0", R.layout.dialog_confirm_iap);
            layoutIdsByName.put("layout/dialog_purchase_vip_0", R.layout.dialog_purchase_vip);
            layoutIdsByName.put("layout/view_iap_info_0", R.layout.view_iap_info);
            layoutIdsByName.put("layout/view_iap_purchase_0", R.layout.view_iap_purchase);
        }
    }
}
