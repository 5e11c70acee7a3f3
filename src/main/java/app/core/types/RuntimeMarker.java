package app.core.types;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记注解.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
