package app.core.types;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 注解类型标记注解.
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationTypeMarker {
}
