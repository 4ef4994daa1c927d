/*
 * Drives FragmentNavigation inside a real FragmentActivity. setUp puts an empty FrameLayout with a
 * generated id on screen, points the navigation at it, and records removed fragments through the
 * listener. push() adds a fragment and idles the main looper, so the transaction has run before
 * anything is checked; pops are idled the same way. The tests follow the back stack, the
 * container's children and the removal callbacks through push, pop, pop-to-root and a singleton
 * push.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigationTest {

    /**
     * Returns a bare FrameLayout, so requireView and its parent can be checked without any layout
     * resource.
     */
    public static class Screen extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * The two subclasses let findFragment be tested by type as well as by tag.
     */
    public static class ListScreen extends Screen {}

    public static class DetailScreen extends Screen {}

    private FrameLayout container;
    private FragmentNavigation navigation;
    private final List<Fragment> removed = new ArrayList<>();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The navigation receives only this id, and the fragment manager looks the container up in
        // the activity by it.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        navigation = new FragmentNavigation(activity.getSupportFragmentManager(), container.getId());
        navigation.setListener(new NavigationListener() {
            @Override public void prepareToPushFragment(Fragment fragment) {}
            @Override public void didPushFragment(Fragment fragment) {}
            @Override public void didRemoveFragment(Fragment fragment) { removed.add(fragment); }
        });
    }

    private void push(Fragment fragment, Bundle bundle, String tag, boolean singleton) {
        // Only the fragment, bundle, tag and singleton flag vary between calls; the other
        // arguments stay the same for every push.
        navigation.pushFragment(fragment, bundle, tag, false, 0, singleton, true, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushShowsFragmentsInTheContainerAndPopsThemBackToRoot() {
        ListScreen list = new ListScreen();
        DetailScreen detail = new DetailScreen();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        push(list, null, "LIST", false);
        push(detail, bundle, null, false);

        // The pushed fragment's view sits directly in the container, and its bundle arrives as its
        // arguments.
        assertSame(container, detail.requireView().getParent());
        assertEquals(3, detail.requireArguments().getInt("position"));
        assertEquals(Arrays.asList(list, detail), navigation.getBackStackFragments());
        // findFragment matches by class, and by tag as well when one is given: "OTHER" finds
        // nothing even though a ListScreen is on the stack.
        assertSame(detail, navigation.findFragment(JvmClassMappingKt.getKotlinClass(DetailScreen.class), null));
        assertSame(list, navigation.findFragment(JvmClassMappingKt.getKotlinClass(ListScreen.class), "LIST"));
        assertNull(navigation.findFragment(JvmClassMappingKt.getKotlinClass(ListScreen.class), "OTHER"));

        // popFragment returns true when it removed something; afterwards detail is no longer added
        // and only list remains.
        assertTrue(navigation.popFragment(null, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isAdded());
        assertEquals(Arrays.asList(list), navigation.getBackStackFragments());

        push(new DetailScreen(), null, null, false);
        // popToRoot empties the stack here, list included. That makes three removals in all:
        // detail, the second DetailScreen and list. A pop on the now empty stack returns false.
        navigation.popToRoot(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getBackStackFragments().isEmpty());
        assertEquals(0, container.getChildCount());
        assertEquals(3, removed.size());
        assertFalse(navigation.popFragment(null, false));
    }

    @Test
    public void singletonPushReplacesTheFragmentOfTheSameTag() {
        DetailScreen first = new DetailScreen();
        DetailScreen second = new DetailScreen();
        // The second push under the same tag with singleton set takes the first one's place, so
        // the stack and the container each hold one fragment.
        push(first, null, "DETAIL", true);
        push(second, null, "DETAIL", true);

        assertEquals(Arrays.asList(second), navigation.getBackStackFragments());
        assertFalse(first.isAdded());
        assertEquals(1, container.getChildCount());
    }
}
