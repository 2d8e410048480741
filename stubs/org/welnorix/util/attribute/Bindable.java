// Stand-in for the host framework's org.welnorix.util.attribute.Bindable, written here from its callers in this repository.
package org.welnorix.util.attribute;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bindable
{
    String prefix() default "";

    /** Classes whose attributes this one re-declares with {@code @Attribute(inherit = true)}. */
    Class<?>[] inherit() default {};
}
