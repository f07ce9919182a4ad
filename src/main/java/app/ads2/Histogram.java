/*
 * Counts samples into named buckets with lower and upper bounds, then reports each bucket's count
 * and its share of all samples. The builder supplies three parallel lists; addSample updates
 * counts and totalCount, and getBuckets turns them into HistogramBucket objects.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.List;

public final class Histogram {
    public final String[] names;
    public final double[] upperBounds;
    public final double[] lowerBounds;
    public final int[] counts;
    public int totalCount;

    public Histogram(HistogramBuilder histogramBuilder, HistogramConfig histogramConfig) {
        // The bucket count comes from the upper bounds; the names and lower-bound lists must have
        // the same length, since the loops index every array by one shared index.
        int numBuckets = HistogramBuilder.getUpperBounds(histogramBuilder).size();
        this.names = (String[]) HistogramBuilder.getNames(histogramBuilder).toArray(new String[numBuckets]);
        this.upperBounds = toDoubleArray(HistogramBuilder.getUpperBounds(histogramBuilder));
        this.lowerBounds = toDoubleArray(HistogramBuilder.getLowerBounds(histogramBuilder));
        this.counts = new int[numBuckets];
        this.totalCount = 0;
    }

    public static final double[] toDoubleArray(List list) {
        int numBuckets = list.size();
        double[] array = new double[numBuckets];
        for (int i = 0; i < numBuckets; i++) {
            array[i] = (double) ((Double) list.get(i));
        }
        return array;
    }

    public final void addSample(double value) {
        totalCount++;

        int bucketIndex = 0;
        // Counts every bucket that holds the value and stops at the first bucket starting above it.
        while (bucketIndex < lowerBounds.length) {
            double lb = this.lowerBounds[bucketIndex];
            // Bounds are half-open: with lower [0,10,20] and upper [10,20,30], the value 15 counts
            // only in bucket 1, and the loop breaks at bucket 2 because 15 < 20.
            if (lb <= value && value < upperBounds[bucketIndex]) {
                counts[bucketIndex]++;
            }
            if (value < lb) {
                break;
            }
            bucketIndex++;
        }
    }

    public final List getBuckets() {
        int numBuckets = names.length;
        List ret = new ArrayList(numBuckets);

        int i = 0;
        while (i < this.names.length) {
            String name = this.names[i];
            double lower = this.lowerBounds[i];
            double upper = this.upperBounds[i];
            int cnt = this.counts[i];
            // Double division: before any sample, each ratio is 0.0/0, which gives NaN.
            double ratio = (double) cnt / this.totalCount;
            HistogramBucket bucket = new HistogramBucket(name, lower, upper, ratio, cnt);
            ret.add(bucket);
            i++;
        }

        return ret;
    }
}
