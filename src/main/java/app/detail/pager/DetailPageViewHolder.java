/*
 * Drives one detail page from video player callbacks, showing the progress bar on start and
 * buffering and hiding it on first frame or ready. startTime is set on start and buffering, and
 * onFirstFrame subtracts it to report time to first frame once per wallpaper id through the shared
 * tracker. createPreviewView swaps a video or image preview layout into the card view, updateTime
 * fills the clock texts in the page, and dispose resets the page to a loading state so the holder
 * can be reused.
 */
package app.detail.pager;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.metrics.MetricsRegistry;
import app.player.video.VideoPlayer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.utils.ViewsKt;
import com.hd.video.wallpaper.R;
import com.hd.video.wallpaper.data.model.WallpaperModel;
import com.hd.video.wallpaper.databinding.ItemViewPagerDetailsBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

public final class DetailPageViewHolder extends BindingViewHolder implements VideoPlayer.Listener {
  public final String dateFormat;
  public final CompositeDisposable disposables2;
  public final ItemViewPagerDetailsBinding dataBinding;
  public final String hourFormat;
  /**
   * Preview layout currently in the card view, kept so the next createPreviewView can remove it
   * before adding a new one.
   */
  public View previewView;
  /**
   * Wall-clock millis from the last onStart or onBuffering; onFirstFrame uses it as the start of
   * the measured duration.
   */
  public long startTime;
  /**
   * Not set in this class; while it is null, onFirstFrame hides the progress bar but reports
   * nothing.
   */
  public WallpaperModel wallpaper;
  public final String yearFormat;

  public DetailPageViewHolder(ItemViewPagerDetailsBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
    this.dataBinding = dataBinding;
    disposables2 = new CompositeDisposable();
    // Android DateFormat patterns: E gives the short weekday name, EEEE the full one, and HH:mm a
    // 24-hour clock.
    dateFormat = "E, dd MMM";
    hourFormat = "HH:mm";
    yearFormat = "EEEE, dd MMM";
  }

  @Override
  public void onBuffering() {
    ProgressBar progressBar = dataBinding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    // setHidden false shows the progress bar while the player buffers.
    ViewsKt.setHidden(progressBar, false);
    startTime = System.currentTimeMillis();
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void dispose() {
    super.dispose();
    // Clears the base class bag first, then this holder's own bag, so subscriptions held in either
    // one end.
    disposables2.clear();
    ImageView imageView = dataBinding.ivIconSound;
    Intrinsics.checkNotNullExpressionValue(imageView, "dataBinding.ivIconSound");
    ViewsKt.setHidden(imageView, true);
    ProgressBar progressBar = dataBinding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    // The progress bar is left visible and the player views and image are removed, so a reused
    // page starts in the loading state without the previous wallpaper.
    ViewsKt.setHidden(progressBar, false);
    dataBinding.containerVideo.removeAllViews();
    dataBinding.imageView.setImageDrawable(null);
  }

  @Override
  public void onError() {
  }

  @Override
  public void onFirstFrame() {
    showProgress();
    WallpaperModel wallpaper = this.wallpaper;
    if (wallpaper != null) {
      EventTracker eventTracker = EventTracker.INSTANCE;
      long currentTimeMillis = System.currentTimeMillis() - startTime;
      Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
      // Reports only while tracking is enabled and never for wallpapers from local storage; the
      // add call records the real id, and when it returns false the report is skipped.
      if (!EventTracker.enabled || wallpaper.isFromLocalStorage() || !EventTracker.seenEvents.add(wallpaper.getRealId())) {
        return;
      }
      MetricsRegistry tracker = eventTracker.getTracker();
      if (tracker != null) {
        Pair[] params = new Pair[1];
        params[0] = new Pair<>("duration", currentTimeMillis);
        // Builds the group name, for example wallid=42,hashcode=<hash>,walltype=video,duration=350
        // for a video whose first frame came 350 ms after startTime.
        StringBuilder sb = new StringBuilder("wallid=");
        sb.append(wallpaper.getRealId()).append(",hashcode=").append(wallpaper.hashCode()).append(",walltype=");
        sb.append(wallpaper.isVideo() ? "video" : "image");
        for (int i = 0; i < 1; i++) {
          Pair pair = params[i];
          String key = (String) pair.getFirst();
          Object value = pair.getSecond();
          // Parameters with a null value are left out of the group name.
          if (value != null) {
            sb.append(',').append(key).append('=').append(value);
          }
        }
        Intrinsics.checkNotNullExpressionValue(sb, "builder");
        // Adds one to playVideoCount under the group named by the built string.
        tracker.group(sb.toString()).increment("playVideoCount", 1);
      }
    }
  }

  @Override
  public void onReady(boolean ready) {
    // Hides the progress bar only when the player reports ready; false leaves it as it is.
    if (ready) {
      showProgress();
    }
  }

  @Override
  public void onStart() {
    // Shows the progress bar and records the start of playback for the duration that onFirstFrame
    // reports.
    startTime = System.currentTimeMillis();
    ProgressBar progressBar = dataBinding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    ViewsKt.setHidden(progressBar, false);
    startTime = System.currentTimeMillis();
  }

  /**
   * Hides the progress bar; called from onFirstFrame and from onReady(true).
   */
  public final void showProgress() {
    ProgressBar progressBar = dataBinding.progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
    ViewsKt.setHidden(progressBar, true);
  }

  /**
   * Removes any earlier preview from the card, inflates the video or image preview, adds it to
   * fill the card and returns it.
   */
  public final View createPreviewView(boolean isVideo) {
    View view = previewView;
    if (view != null) {
      dataBinding.cardView.removeView(view);
    }
    int id = isVideo ? R.layout.item_view_preview_video : R.layout.item_view_preview_image;
    View root = dataBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "dataBinding.root");
    View inflate = LayoutInflater.from(root.getContext())
        .inflate(id, dataBinding.cardView, false);
    dataBinding.cardView.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    previewView = inflate;
    Intrinsics.checkNotNullExpressionValue(inflate, "previewView");
    return inflate;
  }

  /**
   * Formats the calendar with the three patterns and sets each text on its view in the item view;
   * a view that is not found is skipped.
   */
  public final void updateTime(Calendar calendar) {
    Intrinsics.checkNotNullParameter(calendar, "calendar");
    CharSequence textHour = DateFormat.format(hourFormat, calendar);
    CharSequence textDate = DateFormat.format(dateFormat, calendar);
    CharSequence textYear = DateFormat.format(yearFormat, calendar);
    Intrinsics.checkNotNullExpressionValue(textHour, "textHour");
    Intrinsics.checkNotNullExpressionValue(textDate, "textDate");
    Intrinsics.checkNotNullExpressionValue(textYear, "textYear");
    TextView hourView = (TextView) getItemView().findViewById(R.id.tvHour);
    if (hourView != null) {
      hourView.setText(textHour);
    }
    TextView dateView = (TextView) getItemView().findViewById(R.id.tvDate);
    if (dateView != null) {
      dateView.setText(textDate);
    }
    TextView fullDateView = (TextView) getItemView().findViewById(R.id.tvDateFullText);
    if (fullDateView != null) {
      fullDateView.setText(textYear);
    }
  }
}
