// Stand-in for the host framework's org.welnorix.util.attribute.AttributeBinderInjector, written here from its callers in this repository.
package org.welnorix.util.attribute;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/** Fills fields by their declared type (see {@link #injectByType}). */
public final class AttributeBinderInjector
{
    private AttributeBinderInjector()
    {
    }

    /**
     * For each instance field of the target's class and its superclasses: if the field's declared
     * type is a key of {@code values}, sets it to that value (null clears it); else, if the field
     * holds an object whose class carries {@code marker}, descends into that object. Each object
     * is visited once.
     */
    public static void injectByType(Class<? extends Annotation> marker,
        Map<? extends Class<?>, ?> values, Object target)
    {
        inject(marker, values, target, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static void inject(Class<? extends Annotation> marker, Map<? extends Class<?>, ?> values,
        Object target, Set<Object> visited)
    {
        if (!visited.add(target)) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try
                {
                    f.setAccessible(true);
                    if (values.containsKey(f.getType()))
                    {
                        f.set(target, values.get(f.getType()));
                    }
                    else
                    {
                        final Object value = f.get(target);
                        if (value != null && value.getClass().isAnnotationPresent(marker))
                            inject(marker, values, value, visited);
                    }
                }
                catch (IllegalAccessException e)
                {
                    throw new IllegalStateException("Cannot bind field " + f, e);
                }
            }
        }
    }
}
