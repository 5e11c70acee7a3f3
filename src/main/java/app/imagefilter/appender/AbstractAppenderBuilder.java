package app.imagefilter.appender;

import configuration.BuildException;

import core.Appender;
import core.LogContext;

import filter.Filter;

import java.util.List;
import java.util.Map;

public abstract class AbstractAppenderBuilder<E> implements AppenderBuilder<E> {

  public final List<Filter> filters;
  public String discriminatingValue;
  public Map<String, String> properties;

  public AbstractAppenderBuilder(List<Filter> filters, String discriminatingValue,
      Map<String, String> properties) {
    // Every given filter is kept; the stored list is the caller's own, so later changes to it show
    // through here.
    this.filters = filters;
    this.discriminatingValue = discriminatingValue;
    this.properties = properties;
  }

  public List<Filter> getFilters() {
    return filters;
  }

  /**
   * Order matters: context and filters are set before build() produces the final appender.
   */
  @Override
  public Appender<E> buildAppender(LogContext context, String value)
      throws BuildException {
    ConfigurableAppender<E> appender = createAppender(value);
    appender.setContext(context);
    appender.addFilters(filters);
    return appender.build();
  }

  /**
   * Create an appender for discriminatingValue.
   *
   * @return the appender for discriminatingValue
   */
  public abstract ConfigurableAppender<E> createAppender(String discriminatingValue);

  /**
   * Remove the first and last filters.
   *
   * @param filters original list of filters
   * @return modified list of filters
   */
  public List<Filter> trimEnds(List<Filter> filters) {
    // Needs at least two filters. With 0 it throws IndexOutOfBoundsException and with 1
    // IllegalArgumentException. For example, 5 filters keep indices 1 to 3.
    return filters.subList(1, filters.size() - 1);
  }
}
