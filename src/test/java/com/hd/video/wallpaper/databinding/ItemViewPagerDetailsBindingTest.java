/*
 * Inflates the pager details layout by its numeric id and checks that
 * ItemViewPagerDetailsBindingImpl, built with a null component, maps each of its fields to the
 * matching view. The root view itself serves as cardView.
 */
package com.hd.video.wallpaper.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.hd.video.wallpaper.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemViewPagerDetailsBindingTest {

    @Test
    public void bindsTheViewsOfItsInflatedLayoutIncludingThoseFoundByNumericIds() {
        Context context = RuntimeEnvironment.getApplication();
        // the binding writes this layout's id and some view ids as numbers
        assertEquals(2131558510, R.layout.item_view_pager_details);
        // With no parent, the root is returned as inflated, without layout params from a
        // container.
        View root = LayoutInflater.from(context).inflate(2131558510, null);

        ItemViewPagerDetailsBinding binding = new ItemViewPagerDetailsBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.cardView);
        assertSame(root.findViewById(R.id.imageView), binding.imageView);
        assertSame(root.findViewById(R.id.containerVideo), binding.containerVideo);
        assertSame(root.findViewById(R.id.ivIconSound), binding.ivIconSound);
        assertSame(root.findViewById(R.id.progressBar), binding.progressBar);
        // Pins containerVideo's resource id to the literal value, as the layout id is pinned
        // above.
        assertEquals(2131362006, binding.containerVideo.getId());
    }
}
