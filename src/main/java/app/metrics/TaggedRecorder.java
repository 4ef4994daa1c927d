/*
 * Fans each increment or record out to the RecorderGroup of every tag set it holds, then calls
 * MetricsManager.scheduleFlush. The constructor turns raw tag strings into canonical keys. Each
 * string is parsed, filled in with the registry's default tags, and rewritten as "d."-prefixed
 * key=value pairs. Identical results collapse into one entry because they are stored in a set.
 */
package app.metrics;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TaggedRecorder implements Recorder {
    public final MetricsRegistry registry;
    /**
     * Canonical tag-set strings, used as keys into the registry's group map.
     */
    public final Set<String> tagSets;

    @Override // app.metrics.Recorder
    public void increment(String name, int count) {
        Iterator<String> it = this.tagSets.iterator();
        while (it.hasNext()) {
            this.registry.getRecorderGroup(it.next()).increment(name, count);
        }
        MetricsManager.scheduleFlush(true);
    }

    @Override // app.metrics.Recorder
    public void record(String name, double measurement, MeasurementUnit measurementUnit) {
        Iterator<String> it = this.tagSets.iterator();
        while (it.hasNext()) {
            this.registry.getRecorderGroup(it.next()).record(name, measurement, measurementUnit);
        }
        MetricsManager.scheduleFlush(true);
    }

    public TaggedRecorder(MetricsRegistry metricsRegistry, String... tagSets) {
        this.registry = metricsRegistry;
        HashSet<String> hashSet = new HashSet<>();
        for (String tagSet : tagSets) {
            // Null or empty strings, and strings that parse to no tags, contribute no tag set.
            if (tagSet != null && !tagSet.isEmpty()) {
                Map<String, String> tags = this.registry.getTags();
                Map<String, String> mapParseTags = MetricNames.parseTags(tagSet);
                String csv = "";
                if (!mapParseTags.isEmpty()) {
                    // Add registry defaults without overriding explicit tags
                    Iterator<String> it = tags.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = tags.get(key);
                        if (!mapParseTags.containsKey(key)) {
                            mapParseTags.put(key, value);
                        }
                    }
                    if (!mapParseTags.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        for (String key : mapParseTags.keySet()) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            // e.g. "a=1" with registry tags {service=X} yields
                            // "d.a=1,d.service=X", in the parsed map's iteration order.
                            sb.append("d.").append(key).append("=");
                            sb.append(mapParseTags.get(key));
                        }
                        csv = sb.toString();
                    }
                }
                if (!csv.isEmpty()) {
                    hashSet.add(csv);
                }
            }
        }
        this.tagSets = hashSet;
    }
}
