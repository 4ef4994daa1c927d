/*
 * Declares one callback that hands a CollectionFragment to its implementer.
 */
package app.collection.callback;

import com.hd.video.wallpaper.ui.collection.CollectionFragment;

public interface CollectionFragmentListener {
    void onCollectionAttached(CollectionFragment fragment);
}
