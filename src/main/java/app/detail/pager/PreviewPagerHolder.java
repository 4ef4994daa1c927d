/*
 * Builds a pager with touch turned off that shows two preview pages, the video preview at position
 * 0 and the image preview at position 1. The constructor creates the pager, gives it match-parent
 * params, disables the adapter and attaches it, then adds the two items. Because the view type
 * equals the position, each page inflates its own layout and binding has nothing more to set.
 */
package app.detail.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.ui.base.adapter.BasePagerAdapter;
import com.hd.video.wallpaper.ui.custom.BaseViewPager;

public final class PreviewPagerHolder {
  public final Context context;
  /**
   * Assigned in the constructor; the null checks below throw an uninitialized-property error if it
   * were ever null.
   */
  public BaseViewPager viewPager;
  public PreviewAdapter adapter;

  public static final class PreviewAdapter extends BasePagerAdapter<Integer, BasePagerAdapter.ViewHolder> {
    @Override
    public int getItemViewType(int position) {
      // The view type is the position itself, so position 0 selects the video layout and any other
      // position the image layout.
      return position;
    }

    @Override
    public void onBindViewHolder(BasePagerAdapter.ViewHolder holder, int position) {
      // The pages are fixed layouts, so binding sets no data.
      Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
      Intrinsics.checkNotNullParameter(container, "container");
      int id = viewType == 0 ? R.layout.item_view_preview_video : R.layout.item_view_preview_image;
      View view = LayoutInflater.from(container.getContext())
          .inflate(id, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026ate(id, container, false)");
      return new BasePagerAdapter.ViewHolder(view);
    }
  }

  public PreviewPagerHolder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    viewPager = new BaseViewPager(context);
    // Turns touch off on the pager.
    viewPager.setTouched(false);
    adapter = new PreviewAdapter();
    ViewGroup viewGroup = viewPager;
    if (viewGroup == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
      throw null;
    }
    viewGroup.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    BasePagerAdapter pagerAdapter = adapter;
    if (pagerAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    pagerAdapter.setEnabled(false);
    ViewPager viewPager2 = viewPager;
    if (viewPager2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
      throw null;
    }
    PreviewAdapter previewAdapter = adapter;
    if (previewAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    viewPager2.setAdapter(previewAdapter);
    BasePagerAdapter pagerAdapter2 = adapter;
    if (pagerAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // The items are added after the adapter is attached; the values 0 and 1 only give the adapter
    // its two positions.
    pagerAdapter2.addData(new Integer[]{Integer.valueOf(0), Integer.valueOf(1)});
  }
}
