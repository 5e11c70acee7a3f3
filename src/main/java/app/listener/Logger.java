/*
 * Logging contract with twenty-three methods, each named for a level or category and each taking a
 * message string plus varargs arguments. Implementations decide how the arguments relate to the
 * message and where output goes. NoOpLogger discards everything.
 */
package app.listener;

public interface Logger {

    /**
     * Because of the varargs, a caller may pass no arguments, in which case args arrives as an
     * empty array. If a caller passes null explicitly, args is null, so implementations that read
     * args should allow for both.
     */
    void logVerbose(String message, Object... args);

    void logDebug(String message, Object... args);

    void logInfo(String message, Object... args);

    void logWarning(String message, Object... args);

    void logError(String message, Object... args);

    void logFatal(String message, Object... args);

    void logTrace(String message, Object... args);

    void logNotice(String message, Object... args);

    void logAlert(String message, Object... args);

    void logEmergency(String message, Object... args);

    void logCritical(String message, Object... args);

    void logDetail(String message, Object... args);

    void logSummary(String message, Object... args);

    void logProgress(String message, Object... args);

    void logStatus(String message, Object... args);

    void logEvent(String message, Object... args);

    void logMetric(String message, Object... args);

    void logTiming(String message, Object... args);

    void logCounter(String message, Object... args);

    void logSample(String message, Object... args);

    void logRecord(String message, Object... args);

    void logEntry(String message, Object... args);

    void logBatch(String message, Object... args);

}
