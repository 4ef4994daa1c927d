/*
 * Pager view holder that wraps a data binding's root view and holds a disposable bag; dispose()
 * clears the bag, which ends its subscriptions but leaves it usable for new ones.
 */
package app.detail.pager;

import androidx.databinding.ViewDataBinding;

import com.hd.video.wallpaper.ui.base.adapter.BasePagerAdapter;

import io.reactivex.disposables.CompositeDisposable;

public class BindingViewHolder extends BasePagerAdapter.ViewHolder {

  public final ViewDataBinding binding;
  public CompositeDisposable disposables = new CompositeDisposable();

  public BindingViewHolder(ViewDataBinding binding){
    super(binding.getRoot());
    this.binding = binding;
  }

  public void dispose(){
    disposables.clear();
  }
}
