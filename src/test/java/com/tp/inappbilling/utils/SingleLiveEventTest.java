/*
 * Checks that a SingleLiveEvent value reaches its observer once. A hand-driven LifecycleOwner lets
 * the test make the observer inactive and active again, and then add a second observer late. A
 * plain LiveData would hand its current value to that late observer, but here the list must hold
 * "first" alone.
 */
package com.tp.inappbilling.utils;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * A minimal LifecycleOwner whose state the test sets by hand through the registry.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void deliversEachEventOnceAndNotAgainOnResubscribe() {
        Owner owner = new Owner();
        // RESUMED makes the observer active, so setValue delivers at once.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> seen = new ArrayList<>();
        event.observe(owner, seen::add);

        event.setValue("first");
        // Dropping to CREATED and returning to RESUMED makes the first observer inactive and then
        // active again.
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        event.observe(owner, value -> seen.add("late:" + value));

        assertEquals(Collections.singletonList("first"), seen);
    }
}
