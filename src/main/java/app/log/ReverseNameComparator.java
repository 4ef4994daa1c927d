/*
 * Sorts files by name in descending lexicographic order, so the greatest name comes first.
 */
package app.log;

import java.io.File;
import java.util.Comparator;

public class ReverseNameComparator implements Comparator<File> {
    public ReverseNameComparator(LogCache outerClass) {
    }

    public int compare(File first, File second) {
        return second.getName().compareTo(first.getName());
    }
}
