/*
 * Logger implementation in which every one of the twenty-three methods has an empty body, so each
 * message and argument list passed in is ignored and nothing is written. It can be handed to any
 * code that expects a Logger when no output is wanted.
 */
package app.listener;

/**
 * Declares no fields, so a single instance holds no state and can be shared between callers and
 * threads.
 */
public class NoOpLogger implements Logger {

    /**
     * The arguments are never read, so a null message or null args array causes no exception here.
     */
    @Override
    public void logVerbose(String message, Object... args) {
    }

    @Override
    public void logDebug(String message, Object... args) {
    }

    @Override
    public void logInfo(String message, Object... args) {
    }

    @Override
    public void logWarning(String message, Object... args) {
    }

    @Override
    public void logError(String message, Object... args) {
    }

    @Override
    public void logFatal(String message, Object... args) {
    }

    @Override
    public void logTrace(String message, Object... args) {
    }

    @Override
    public void logNotice(String message, Object... args) {
    }

    @Override
    public void logAlert(String message, Object... args) {
    }

    @Override
    public void logEmergency(String message, Object... args) {
    }

    @Override
    public void logCritical(String message, Object... args) {
    }

    @Override
    public void logDetail(String message, Object... args) {
    }

    @Override
    public void logSummary(String message, Object... args) {
    }

    @Override
    public void logProgress(String message, Object... args) {
    }

    @Override
    public void logStatus(String message, Object... args) {
    }

    @Override
    public void logEvent(String message, Object... args) {
    }

    @Override
    public void logMetric(String message, Object... args) {
    }

    @Override
    public void logTiming(String message, Object... args) {
    }

    @Override
    public void logCounter(String message, Object... args) {
    }

    @Override
    public void logSample(String message, Object... args) {
    }

    @Override
    public void logRecord(String message, Object... args) {
    }

    @Override
    public void logEntry(String message, Object... args) {
    }

    /**
     * This is the last override. Since the class is not abstract, any method added to Logger must
     * also be overridden here, or this class will fail to compile.
     */
    @Override
    public void logBatch(String message, Object... args) {
    }
}
