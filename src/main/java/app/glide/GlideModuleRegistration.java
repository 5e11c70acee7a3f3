/*
 * Class-retained annotation listing Glide extension and module class names as strings, each list
 * empty by default.
 */
package app.glide;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideModuleRegistration {

    String[] extensions() default {};

    String[] modules() default {};

}
