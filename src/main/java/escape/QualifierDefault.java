package escape;

import nullness.NotNullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：类型内的字段、方法、参数默认不为空
 */

@NotNullable
@meta.AppliesByDefault({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
@compat.CrossPlatform
public @interface QualifierDefault {
}
