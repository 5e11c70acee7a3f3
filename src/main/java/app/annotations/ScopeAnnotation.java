/*
 * Declares a type-level annotation, kept in class files but not at runtime, that names component
 * scope annotations and one alias annotation.
 */
package app.annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ScopeAnnotation {
    Class<? extends Annotation>[] defineComponentScopes();

    Class<? extends Annotation> alias();
}
