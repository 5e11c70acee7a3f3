/*
 * Declares an annotation kept in class files but not at runtime, allowed only on other annotation
 * types, whose value lists annotation classes.
 */
package app.annotations2;

import app.annotations.meta.Tagged;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Tagged
@Target({ElementType.ANNOTATION_TYPE})
public @interface AnnotationGroup {

    Class<? extends Annotation>[] value();
}
