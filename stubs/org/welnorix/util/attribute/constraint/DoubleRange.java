// Stand-in for the host framework's org.welnorix.util.attribute.constraint.DoubleRange, written here from its callers in this repository.
package org.welnorix.util.attribute.constraint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DoubleRange
{
    double min();

    double max();
}
