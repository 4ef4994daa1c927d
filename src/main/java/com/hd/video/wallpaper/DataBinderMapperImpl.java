/*
 * Maps the app's data-binding layouts to their binding classes, in both directions.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local constant. getDataBinder
 * switches on that constant, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variable ids through BrNameLookup, and
 * collectDependencies returns the mappers of two other modules so their layouts are handled by
 * their own code; the constants, lookup table, switch and tag map must all list the same layouts.
 */
package com.hd.video.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.video.wallpaper.databinding.ActivityMainBindingImpl;
import com.hd.video.wallpaper.databinding.ActivitySplashBindingImpl;
import com.hd.video.wallpaper.databinding.EmptyLayoutBindingImpl;
import com.hd.video.wallpaper.databinding.EmptyPlaylistLayoutBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentCollectionBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentConfigBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentDetailBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentEditorBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentHomeBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentListWallpaperBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentMainBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentPersonalizationBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentPlaylistBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentRequestBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentSearchBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentSettingsBindingImpl;
import com.hd.video.wallpaper.databinding.FragmentSuggestedAppBindingImpl;
import com.hd.video.wallpaper.databinding.ItemCollectionViewBindingImpl;
import com.hd.video.wallpaper.databinding.ItemCollectionViewColorBindingImpl;
import com.hd.video.wallpaper.databinding.ItemColorCollectionFragmentBindingImpl;
import com.hd.video.wallpaper.databinding.ItemMainRecyclerViewBindingImpl;
import com.hd.video.wallpaper.databinding.ItemMoreAppBindingImpl;
import com.hd.video.wallpaper.databinding.ItemMoreAppDialogBindingImpl;
import com.hd.video.wallpaper.databinding.ItemRecyclerViewSearchFragmentBindingImpl;
import com.hd.video.wallpaper.databinding.ItemSearchSuggestionTagBindingImpl;
import com.hd.video.wallpaper.databinding.ItemSearchThemeSuggestionBindingImpl;
import com.hd.video.wallpaper.databinding.ItemSuggestSearchBindingImpl;
import com.hd.video.wallpaper.databinding.ItemViewPagerDetailsBindingImpl;
import com.hd.video.wallpaper.databinding.LayoutPreviewBindingImpl;
import com.hd.video.wallpaper.databinding.NativeAdUnifiedBindingImpl;
import com.hd.video.wallpaper.databinding.NativeAdUnifiedDetailBindingImpl;
import com.hd.video.wallpaper.databinding.PreviewLayoutLockScreenBindingImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper with no instance state: every lookup reads static tables filled once in
 * static initializers, so any number of instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 32 with no gaps or repeats; they only need to be distinct and
   * above zero, because zero is what SparseIntArray.get returns for a layout this mapper does not
   * know.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_EMPTYLAYOUT = 3;

  private static final int LAYOUT_EMPTYPLAYLISTLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 5;

  private static final int LAYOUT_FRAGMENTCONFIG = 6;

  private static final int LAYOUT_FRAGMENTDETAIL = 7;

  private static final int LAYOUT_FRAGMENTEDITOR = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTLISTWALLPAPER = 10;

  private static final int LAYOUT_FRAGMENTMAIN = 11;

  private static final int LAYOUT_FRAGMENTPERSONALIZATION = 12;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 13;

  private static final int LAYOUT_FRAGMENTREQUEST = 14;

  private static final int LAYOUT_FRAGMENTSEARCH = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTSUGGESTEDAPP = 17;

  private static final int LAYOUT_ITEMCOLLECTIONVIEW = 18;

  private static final int LAYOUT_ITEMCOLLECTIONVIEWCOLOR = 19;

  private static final int LAYOUT_ITEMCOLORCOLLECTIONFRAGMENT = 20;

  private static final int LAYOUT_ITEMMAINRECYCLERVIEW = 21;

  private static final int LAYOUT_ITEMMOREAPP = 22;

  private static final int LAYOUT_ITEMMOREAPPDIALOG = 23;

  private static final int LAYOUT_ITEMRECYCLERVIEWSEARCHFRAGMENT = 24;

  private static final int LAYOUT_ITEMSEARCHSUGGESTIONTAG = 25;

  private static final int LAYOUT_ITEMSEARCHTHEMESUGGESTION = 26;

  private static final int LAYOUT_ITEMSUGGESTSEARCH = 27;

  private static final int LAYOUT_ITEMVIEWPAGERDETAILS = 28;

  private static final int LAYOUT_LAYOUTPREVIEW = 29;

  private static final int LAYOUT_NATIVEADUNIFIED = 30;

  private static final int LAYOUT_NATIVEADUNIFIEDDETAIL = 31;

  private static final int LAYOUT_PREVIEWLAYOUTLOCKSCREEN = 32;

  /**
   * Keyed by R.layout id and valued by one of the local constants above; the initial capacity of
   * 32 matches the 32 puts below, so the array is not regrown during class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs a resource id with its constant; a layout left out here would make
    // getDataBinder return null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.empty_playlist_layout, LAYOUT_EMPTYPLAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_config, LAYOUT_FRAGMENTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_list_wallpaper, LAYOUT_FRAGMENTLISTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_personalization, LAYOUT_FRAGMENTPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_request, LAYOUT_FRAGMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.fragment_suggested_app, LAYOUT_FRAGMENTSUGGESTEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_collection_view, LAYOUT_ITEMCOLLECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_collection_view_color, LAYOUT_ITEMCOLLECTIONVIEWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_color_collection_fragment, LAYOUT_ITEMCOLORCOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_main_recycler_view, LAYOUT_ITEMMAINRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_more_app, LAYOUT_ITEMMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_more_app_dialog, LAYOUT_ITEMMOREAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_recycler_view_search_fragment, LAYOUT_ITEMRECYCLERVIEWSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_search_suggestion_tag, LAYOUT_ITEMSEARCHSUGGESTIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_search_theme_suggestion, LAYOUT_ITEMSEARCHTHEMESUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_suggest_search, LAYOUT_ITEMSUGGESTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.item_view_pager_details, LAYOUT_ITEMVIEWPAGERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.layout_preview, LAYOUT_LAYOUTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.native_ad_unified, LAYOUT_NATIVEADUNIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.native_ad_unified_detail, LAYOUT_NATIVEADUNIFIEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.video.wallpaper.R.layout.preview_layout_lock_screen, LAYOUT_PREVIEWLAYOUTLOCKSCREEN);
  }

  /**
   * Builds a fresh list on every call, holding the base-adapter mapper and the com.tp.inappbilling
   * mapper, so layouts and variables from those libraries are resolved by their own mappers rather
   * than by this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, and they are returned in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tp.inappbilling.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a binding variable id: ids 0 to 4 give the names in BrNameLookup, and any
   * other id yields null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of BrNameLookup.brNames runs that nested class's static initializer, so the
    // name table is built only when a name is first asked for.
    String localizedName = BrNameLookup.brNames.get(localId);
    return localizedName;
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.fragment_home
   * maps to 9, the switch lands on LAYOUT_FRAGMENTHOME, and a tag of "layout/fragment_home_0"
   * yields a new FragmentHomeBindingImpl. A layout id not in the table maps to 0, and the method
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id missing from the table, and no constant uses 0, so the test below
    // separates known layouts from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views from
      // other modules' layouts are never checked here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException before any case
      // runs, instead of the IllegalArgumentException that a wrong tag gives.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 32 has a case, and every case either returns or throws, so the
      // null at the end is reached only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case compares against the exact string "layout/<name>_0". The literal is the
          // receiver of equals, so a tag that is not a String simply fails the match instead of
          // throwing ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Intrinsics.stringPlus appends the tag's string form, so the message shows what was
          // received, for example "The tag for activity_main is invalid. Received:
          // layout/fragment_main_0".
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for empty_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_EMPTYPLAYLISTLAYOUT: {
          if ("layout/empty_playlist_layout_0".equals(tag)) {
            return new EmptyPlaylistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for empty_playlist_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_collection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFIG: {
          if ("layout/fragment_config_0".equals(tag)) {
            return new FragmentConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_config is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEDITOR: {
          if ("layout/fragment_editor_0".equals(tag)) {
            return new FragmentEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_editor is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_home is invalid. Received: ", tag));
        }
        // Matching is on the whole string, so a tag such as "layout/fragment_list_wallpaper_1", or
        // one that differs only in letter case, is rejected here.
        case  LAYOUT_FRAGMENTLISTWALLPAPER: {
          if ("layout/fragment_list_wallpaper_0".equals(tag)) {
            return new FragmentListWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_list_wallpaper is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPERSONALIZATION: {
          if ("layout/fragment_personalization_0".equals(tag)) {
            return new FragmentPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_personalization is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_playlist is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREQUEST: {
          if ("layout/fragment_request_0".equals(tag)) {
            return new FragmentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_request is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSUGGESTEDAPP: {
          if ("layout/fragment_suggested_app_0".equals(tag)) {
            return new FragmentSuggestedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_suggested_app is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOLLECTIONVIEW: {
          if ("layout/item_collection_view_0".equals(tag)) {
            return new ItemCollectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_collection_view is invalid. Received: ", tag));
        }
        // Layouts whose names share a prefix, such as item_collection_view and
        // item_collection_view_color, have separate constants and separate full tag strings, so
        // the longer name is never taken for the shorter one.
        case  LAYOUT_ITEMCOLLECTIONVIEWCOLOR: {
          if ("layout/item_collection_view_color_0".equals(tag)) {
            return new ItemCollectionViewColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_collection_view_color is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCOLORCOLLECTIONFRAGMENT: {
          if ("layout/item_color_collection_fragment_0".equals(tag)) {
            return new ItemColorCollectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_color_collection_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMAINRECYCLERVIEW: {
          if ("layout/item_main_recycler_view_0".equals(tag)) {
            return new ItemMainRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_main_recycler_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMOREAPP: {
          if ("layout/item_more_app_0".equals(tag)) {
            return new ItemMoreAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_more_app is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMOREAPPDIALOG: {
          if ("layout/item_more_app_dialog_0".equals(tag)) {
            return new ItemMoreAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_more_app_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRECYCLERVIEWSEARCHFRAGMENT: {
          if ("layout/item_recycler_view_search_fragment_0".equals(tag)) {
            return new ItemRecyclerViewSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_recycler_view_search_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHSUGGESTIONTAG: {
          if ("layout/item_search_suggestion_tag_0".equals(tag)) {
            return new ItemSearchSuggestionTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_search_suggestion_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCHTHEMESUGGESTION: {
          if ("layout/item_search_theme_suggestion_0".equals(tag)) {
            return new ItemSearchThemeSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_search_theme_suggestion is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSUGGESTSEARCH: {
          if ("layout/item_suggest_search_0".equals(tag)) {
            return new ItemSuggestSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_suggest_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWPAGERDETAILS: {
          if ("layout/item_view_pager_details_0".equals(tag)) {
            return new ItemViewPagerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_view_pager_details is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPREVIEW: {
          if ("layout/layout_preview_0".equals(tag)) {
            return new LayoutPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_NATIVEADUNIFIED: {
          if ("layout/native_ad_unified_0".equals(tag)) {
            return new NativeAdUnifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_unified is invalid. Received: ", tag));
        }
        case  LAYOUT_NATIVEADUNIFIEDDETAIL: {
          if ("layout/native_ad_unified_detail_0".equals(tag)) {
            return new NativeAdUnifiedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_unified_detail is invalid. Received: ", tag));
        }
        // Last case. A new layout needs its own constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
        // case here and an entry in InnerLayoutIdLookup; without all four, one of the two lookup
        // directions misses it.
        case  LAYOUT_PREVIEWLAYOUTLOCKSCREEN: {
          if ("layout/preview_layout_lock_screen_0".equals(tag)) {
            return new PreviewLayoutLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for preview_layout_lock_screen is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the layout id is not in this mapper's
    // table; a null result means this mapper makes no binding for it.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. For a known layout it only requires the
   * first view to carry a tag and then also returns null, so no layout in this table gets a
   * binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below within
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known one with a tagged first view end here with null.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id; a null tag, or a tag not in InnerLayoutIdLookup,
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null gives the same 0 as a missing key, without touching sKeys, so
    // InnerLayoutIdLookup is not initialized just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers. A missing key gives null, which becomes 0 here instead of
    // being unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag-to-layout map lives in its own nested class, so it is built the first time getLayoutId
   * reads sKeys, under the JVM's class-initialization rules.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same 32 "layout/<name>_0" strings that getDataBinder compares against, each
     * paired with its R.layout id. With HashMap's default load factor of 0.75, a capacity of 32
     * gives a threshold of 24, so the table resizes once before the last puts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // A tag listed here but missing from the switch, or the reverse, would let getLayoutId
      // recognize a tag that getDataBinder rejects, so both lists must name the same layouts with
      // the same spelling.
      sKeys.put("layout/activity_main_0", com.hd.video.wallpaper.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.hd.video.wallpaper.R.layout.activity_splash);
      sKeys.put("layout/empty_layout_0", com.hd.video.wallpaper.R.layout.empty_layout);
      sKeys.put("layout/empty_playlist_layout_0", com.hd.video.wallpaper.R.layout.empty_playlist_layout);
      sKeys.put("layout/fragment_collection_0", com.hd.video.wallpaper.R.layout.fragment_collection);
      sKeys.put("layout/fragment_config_0", com.hd.video.wallpaper.R.layout.fragment_config);
      sKeys.put("layout/fragment_detail_0", com.hd.video.wallpaper.R.layout.fragment_detail);
      sKeys.put("layout/fragment_editor_0", com.hd.video.wallpaper.R.layout.fragment_editor);
      sKeys.put("layout/fragment_home_0", com.hd.video.wallpaper.R.layout.fragment_home);
      sKeys.put("layout/fragment_list_wallpaper_0", com.hd.video.wallpaper.R.layout.fragment_list_wallpaper);
      sKeys.put("layout/fragment_main_0", com.hd.video.wallpaper.R.layout.fragment_main);
      sKeys.put("layout/fragment_personalization_0", com.hd.video.wallpaper.R.layout.fragment_personalization);
      sKeys.put("layout/fragment_playlist_0", com.hd.video.wallpaper.R.layout.fragment_playlist);
      sKeys.put("layout/fragment_request_0", com.hd.video.wallpaper.R.layout.fragment_request);
      sKeys.put("layout/fragment_search_0", com.hd.video.wallpaper.R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", com.hd.video.wallpaper.R.layout.fragment_settings);
      sKeys.put("layout/fragment_suggested_app_0", com.hd.video.wallpaper.R.layout.fragment_suggested_app);
      sKeys.put("layout/item_collection_view_0", com.hd.video.wallpaper.R.layout.item_collection_view);
      sKeys.put("layout/item_collection_view_color_0", com.hd.video.wallpaper.R.layout.item_collection_view_color);
      sKeys.put("layout/item_color_collection_fragment_0", com.hd.video.wallpaper.R.layout.item_color_collection_fragment);
      sKeys.put("layout/item_main_recycler_view_0", com.hd.video.wallpaper.R.layout.item_main_recycler_view);
      sKeys.put("layout/item_more_app_0", com.hd.video.wallpaper.R.layout.item_more_app);
      sKeys.put("layout/item_more_app_dialog_0", com.hd.video.wallpaper.R.layout.item_more_app_dialog);
      sKeys.put("layout/item_recycler_view_search_fragment_0", com.hd.video.wallpaper.R.layout.item_recycler_view_search_fragment);
      sKeys.put("layout/item_search_suggestion_tag_0", com.hd.video.wallpaper.R.layout.item_search_suggestion_tag);
      sKeys.put("layout/item_search_theme_suggestion_0", com.hd.video.wallpaper.R.layout.item_search_theme_suggestion);
      sKeys.put("layout/item_suggest_search_0", com.hd.video.wallpaper.R.layout.item_suggest_search);
      sKeys.put("layout/item_view_pager_details_0", com.hd.video.wallpaper.R.layout.item_view_pager_details);
      sKeys.put("layout/layout_preview_0", com.hd.video.wallpaper.R.layout.layout_preview);
      sKeys.put("layout/native_ad_unified_0", com.hd.video.wallpaper.R.layout.native_ad_unified);
      sKeys.put("layout/native_ad_unified_detail_0", com.hd.video.wallpaper.R.layout.native_ad_unified_detail);
      sKeys.put("layout/preview_layout_lock_screen_0", com.hd.video.wallpaper.R.layout.preview_layout_lock_screen);
    }
  }

  /**
   * Names for binding variable ids, read only through convertBrIdToString; like
   * InnerLayoutIdLookup, it is filled on first access.
   */
  public static class BrNameLookup {
    /**
     * Ids 0 to 4 are dense, so the five entries exactly fill the initial capacity of 5.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all" and ids 1 to 4 map to the variable names in alphabetical order;
      // convertBrIdToString returns exactly these strings and null for any other id.
      brNames.put(0, "_all");
      brNames.put(1, "activity");
      brNames.put(2, "data");
      brNames.put(3, "item");
      brNames.put(4, "viewModel");
    }
  }
}
