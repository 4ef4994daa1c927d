/*
 * Checks that two counts recorded in one metrics group reach the preference buffer as one summed
 * value once a flush runs.
 */
package app.metrics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetricsManagerTest {

    @Test
    public void countInGroupIsFlushedToPreferencesOnce() throws Exception {
        MetricsRegistry registry = new MetricsRegistry("service=wallpaper");
        MetricsManager.start(RuntimeEnvironment.getApplication(), registry);

        // As the detail pager counts a played video.
        Recorder group = registry.group("wallid=7,walltype=video,duration=1200");
        group.increment("playVideoCount", 1);
        group.increment("playVideoCount", 1);
        // Polls at most 100 times at 50 ms, about 5 s, for the manager's background tasks to
        // drain, so both increments are recorded before the flush.
        for (int i = 0; i < 100 && MetricsManager.activeTasks > 0; i++) {
            Thread.sleep(50L);
        }
        MetricsManager.scheduleFlush(false);

        // The group's tags come first and the registry's tag is appended, each prefixed "d.", then
        // the counter name after "|". Two increments of 1 give "2".
        String key = "d.wallid=7,d.walltype=video,d.duration=1200,d.service=wallpaper|playVideoCount";
        assertEquals("2", MetricsManager.buffer.getString(key, null));
    }
}
