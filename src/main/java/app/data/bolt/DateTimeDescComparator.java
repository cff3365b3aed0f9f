/*
 * Comparator that loadRideHistory's grouping uses to sort day keys.
 */
package app.data.bolt;

import java.util.Comparator;

import org.joda.time.DateTime;

import kotlin.comparisons.ComparisonsKt;

// Orders DateTime values newest first.
public final class DateTimeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Swapping the arguments reverses natural order; a non-DateTime argument throws
        // ClassCastException.
        return ComparisonsKt.compareValues((DateTime) t2, (DateTime) t);
    }
}
