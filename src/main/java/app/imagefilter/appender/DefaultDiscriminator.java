package app.imagefilter.appender;

/**
 * Discriminator that returns the same value for every event.
 */
public class DefaultDiscriminator<E> extends StartableBase<E> {

  public static final String DEFAULT_KEY = "default";

  /**
   * Every event yields the same value, so all events share one appender.
   */
  @Override
  public String getDiscriminatingValue(E e) {
    return DEFAULT_KEY;
  }

  @Override
  public String getKey() {
    return DEFAULT_KEY;
  }
}
