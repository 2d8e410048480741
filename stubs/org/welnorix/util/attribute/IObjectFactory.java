// Stand-in for the host framework's org.welnorix.util.attribute.IObjectFactory, written here from its callers in this repository.
package org.welnorix.util.attribute;

/** Stored in an attribute map in place of a value (see the descriptors' builders): makes the value. */
public interface IObjectFactory<T>
{
    T create();
}
