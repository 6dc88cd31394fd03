package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Alias is used as an annotation for an alternative field name.
 * It can be used on fields and methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Alias {

    /**
     * Name of the field.
     *
     * @return The name of the field.
     */
    String value();

    /**
     * Aliases of the field name.
     *
     * @return Aliases of the field name. Default empty list.
     */
    String[] aliases() default {};
}
