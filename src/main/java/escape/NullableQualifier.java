package escape;

import meta.QualifierNickname;

import nullness.NotNullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：可空性未知的类型限定注解
 */

@compat.CrossPlatform
@NotNullable(when = meta.Certainty.UNKNOWN)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@QualifierNickname
public @interface NullableQualifier {
}
