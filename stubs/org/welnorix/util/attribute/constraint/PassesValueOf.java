// Stand-in for the host framework's org.welnorix.util.attribute.constraint.PassesValueOf, written here from its callers in this repository.
package org.welnorix.util.attribute.constraint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PassesValueOf
{
    /** A class with a static {@code valueOf(String)} that turns text into the attribute value. */
    Class<?> valueOfClass();
}
