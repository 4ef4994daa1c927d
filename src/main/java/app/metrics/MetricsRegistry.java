/*
 * Root recorder that owns one RecorderGroup per tag-set string, together with a default
 * TaggedRecorder built from its own tags. Calls to record and increment pass through that
 * TaggedRecorder, which resolves each of its tag sets to a group via getRecorderGroup. Groups are
 * created lazily with putIfAbsent, so concurrent callers end up sharing one. group and
 * groupWithDefaults hand out further TaggedRecorders over the same registry.
 */
package app.metrics;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MetricsRegistry implements Recorder {
    public final SafeMap<String, RecorderGroup> recorderGroups = new SafeMap<>();
    /**
     * Its read side is held while a group that lost its map slot is merged into the stored one.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final Map<String, String> tags;
    public final TaggedRecorder tagRecorder;

    public RecorderGroup getRecorderGroup(String tagSet) {
        RecorderGroup recorderGroup = this.recorderGroups.get(tagSet);
        if (recorderGroup == null) {
            recorderGroup = new RecorderGroup();
            // putIfAbsent settles a creation race: the losing thread adopts the winner's group and
            // drops its own.
            RecorderGroup existing = this.recorderGroups.putIfAbsent(tagSet, recorderGroup);
            if (existing != null) {
                recorderGroup = existing;
            }
        }
        // Another group replaced ours in the map: merge ours into the stored one
        if (recorderGroup != this.recorderGroups.get(tagSet)) {
            this.lock.readLock().lock();
            try {
                RecorderGroup current = this.recorderGroups.get(tagSet);
                if (current == null) {
                    current = this.recorderGroups.putIfAbsent(tagSet, recorderGroup);
                    if (current == null) {
                        current = recorderGroup;
                    }
                }
                // mergeFrom returns at once when current is the same object, as happens when
                // putIfAbsent just stored recorderGroup.
                current.mergeFrom(recorderGroup);
            } finally {
                this.lock.readLock().unlock();
            }
        }
        return recorderGroup;
    }

    public MetricsRegistry(String tags) {
        // The tag string is parsed by MetricNames.parseTags into the tag map.
        this(MetricNames.parseTags(tags));
    }

    public MetricsRegistry(Map<String, String> tags) {
        this.tags = tags;
        // formatTags reads this.tags, so tags must be assigned first.
        this.tagRecorder = new TaggedRecorder(this, formatTags());
    }

    @Override // app.metrics.Recorder
    public void record(String name, double measurement, MeasurementUnit measurementUnit) {
        this.tagRecorder.record(name, measurement, measurementUnit);
    }

    @Override // app.metrics.Recorder
    public void increment(String name, int count) {
        this.tagRecorder.increment(name, count);
    }

    public Recorder group(String tags) {
        return new TaggedRecorder(this, new String[]{tags});
    }

    public Recorder groupWithDefaults(String... tagSets) {
        // Appends the registry's formatted tags as one extra tag set, e.g. ("a=1") with tags {k=v}
        // becomes ["a=1", "k=v"].
        String[] withDefaults = Arrays.copyOf(tagSets, tagSets.length + 1);
        withDefaults[tagSets.length] = formatTags();
        return new TaggedRecorder(this, withDefaults);
    }

    public Map<String, String> getTags() {
        return this.tags;
    }

    public final String formatTags() {
        // Strips braces and spaces from Map.toString, e.g. {service=X, env=y} gives
        // "service=X,env=y"; the order follows the map's iteration order.
        return this.tags.toString().replace("{", "").replace(" ", "").replace("}", "");
    }
}
