/*
 * Gives discriminators a started flag that start and stop set and isStarted reports.
 */
package app.imagefilter.appender;

import support.ClipboardHelper;

public abstract class StartableBase<E> extends ClipboardHelper implements Discriminator<E> {

  public boolean started;

  @Override
  public boolean isStarted() {
    return started;
  }

  @Override
  public void start() {
    started = true;
  }

  @Override
  public void stop() {
    started = false;
  }
}
