/*
 * Holds six Long statistics, copied once from a PercentileStatsBuilder by the constructor, and
 * exposes each through its own getter.
 */
package app.bounds;

public final class ScoreRecord {

    /**
     * The fields are public and final, so callers can read them directly as well as through the
     * getters, but cannot reassign them.
     */
    public final Long firstStat;

    public final Long secondStat;

    public final Long thirdStat;

    public final Long fourthStat;

    public final Long fifthStat;

    public final Long sixthStat;

    /**
     * Reads each value through PercentileStatsBuilder's static accessors. The boxed Long type lets
     * any of them be null. Because Long is immutable and the fields are final, later changes to
     * the builder do not show up in this record.
     */
    public ScoreRecord(PercentileStatsBuilder percentileStatsBuilder, SourceContext intrinsicInfo) {
        this.firstStat = PercentileStatsBuilder.getFirstStat(percentileStatsBuilder);
        this.secondStat = PercentileStatsBuilder.getSecondStat(percentileStatsBuilder);
        this.thirdStat = PercentileStatsBuilder.getThirdStat(percentileStatsBuilder);
        this.fourthStat = PercentileStatsBuilder.getFourthStat(percentileStatsBuilder);
        this.fifthStat = PercentileStatsBuilder.getFifthStat(percentileStatsBuilder);
        this.sixthStat = PercentileStatsBuilder.getSixthStat(percentileStatsBuilder);
    }

    public final Long getThirdStat() {
        return this.thirdStat;
    }

    public final Long getFourthStat() {
        return this.fourthStat;
    }

    public final Long getFirstStat() {
        return this.firstStat;
    }

    public final Long getFifthStat() {
        return this.fifthStat;
    }

    public final Long getSecondStat() {
        return this.secondStat;
    }

    public final Long getSixthStat() {
        return this.sixthStat;
    }
}
