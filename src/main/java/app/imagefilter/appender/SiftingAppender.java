/*
 * Builds an appender for each discriminating value through the injected AppenderBuilder. When
 * building throws BuildException or returns null, it falls back to a started no-op appender that
 * shares the same context. Errors are reported through a StatusReporter bound to the context and
 * this instance. An appender counts as removable once it is no longer started, and cleaning up
 * stops it.
 */
package app.imagefilter.appender;

import configuration.BuildException;

import core.Appender;
import core.LogContext;

import nop.NopAppender;

import support.ContextAwareBase;
import support.StatusReporter;

/**
 * Builds and tracks an appender for each discriminatingValue.
 */
public class SiftingAppender<E> extends ContextAwareBase<Appender<E>> {

  public final AppenderBuilder<E> appenderBuilder;

  public final LogContext context;
  public int nopAppenderCount = 0;
  public final StatusReporter statusReporter;

  public SiftingAppender(LogContext context, AppenderBuilder<E> appenderBuilder) {
    this.context = context;
    this.appenderBuilder = appenderBuilder;
    statusReporter = new StatusReporter(context, this);
  }

  @Override
  public boolean isWantedForRemoval(Appender<E> appender) {
    return !appender.isStarted();
  }

  /**
   * Build nop appender for failures
   *
   * @param discriminatingValue discriminatingValue
   * @return the nop appender
   */
  public final NopAppender<E> buildNopAppender(String discriminatingValue) {
    // Only the first four no-op builds report an error (count 0, 1, 2, 3), and the counter is
    // never reset. Later failures still get a no-op appender, just silently.
    if (nopAppenderCount < 4) {
      nopAppenderCount++;
      statusReporter.addError("Building NOPAppender for discriminating value [" + discriminatingValue + "]");
    }

    NopAppender<E> nopAppender = new NopAppender<>();
    nopAppender.setContext(context);
    nopAppender.start();
    return nopAppender;
  }

  @Override
  public void cleanUpAppender(Appender<E> appender) {
    appender.stop();
  }

  @Override
  public Appender<E> getAppender(String discriminatingValue) {
    Appender<E> appender = null;
    try {
      // A BuildException is reported and leaves appender null, so the null check below covers both
      // a thrown failure and a builder that returns null.
      appender = appenderBuilder.buildAppender(context, discriminatingValue);
    } catch (BuildException e) {
      statusReporter.addError("Error while building appender with discriminating value [" + discriminatingValue
          + "]");
    }

    if (appender == null) {
      appender = buildNopAppender(discriminatingValue);
    }

    return appender;
  }
}
