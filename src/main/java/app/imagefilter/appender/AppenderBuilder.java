/*
 * Declares how to produce an appender bound to a log context for one discriminating value, failing
 * with BuildException.
 */
package app.imagefilter.appender;

import configuration.BuildException;

import core.Appender;
import core.LogContext;

/**
 * Generate Appender per discriminatingValue.
 */
public interface AppenderBuilder<E> {

  Appender<E> buildAppender(LogContext context, String value)
      throws BuildException;
}
