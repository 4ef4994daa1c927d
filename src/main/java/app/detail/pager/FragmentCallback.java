/*
 * Single-method callback that receives a detail fragment.
 */
package app.detail.pager;

import com.hd.video.wallpaper.ui.details.DetailFragment;

public interface FragmentCallback {
  void onDetailAttached(DetailFragment fragment);
}
