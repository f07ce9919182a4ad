/*
 * Binds a fixed severity level and local and remote suppression flags to a Logger, so callers pass
 * only a message and up to three values.
 */
package app.measurement;

public final class LevelLogger {

    public final Logger logger;
    public final int level;
    public final boolean suppressLocal;
    public final boolean suppressRemote;

    public LevelLogger(Logger logger, int level, boolean suppressLocal, boolean suppressRemote) {
        this.logger = logger;
        this.level = level;
        this.suppressLocal = suppressLocal;
        this.suppressRemote = suppressRemote;
    }

    /**
     * Absent values are passed as null, and the local output omits them.
     */
    public final void log(String s) {
        logger.log(level, suppressLocal, suppressRemote, s, null, null, null);
    }

    public final void log(String s, Object s1) {
        logger.log(level, suppressLocal, suppressRemote, s, s1, null, null);
    }

    public final void log(String s, Object s1, Object s2) {
        logger.log(level, suppressLocal, suppressRemote, s, s1, s2, null);
    }

    public final void log(String s, Object s1, Object s2, Object s3) {
        logger.log(level, suppressLocal, suppressRemote, s, s1, s2, s3);
    }
}
