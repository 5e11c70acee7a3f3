package app.imagefilter.appender;

import support.ContextAware;

/**
 * discriminates between different data characteristics.
 */
public interface Discriminator<E> extends ContextAware {

  /**
   * Return the discriminating value for a given event.
   */
  String getDiscriminatingValue(E e);

  /**
   * Return the discriminating key.
   */
  String getKey();
}
