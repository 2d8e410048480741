// Stand-in for the host framework's org.welnorix.text.linguistic.LexicalDataLoader, written here from its callers in this repository.
package org.welnorix.text.linguistic;

import org.welnorix.core.attribute.Init;
import org.welnorix.core.attribute.Processing;
import org.welnorix.util.attribute.Attribute;
import org.welnorix.util.attribute.Bindable;
import org.welnorix.util.attribute.Input;
import org.welnorix.util.resource.ResourceLookup;

/**
 * Loads lexical resources. Holds the two attributes that {@code BellaTroAttributes} re-declares
 * with {@code @Attribute(inherit = true)} (see {@link LexicalDataLoaderDescriptor}).
 */
@Bindable(prefix = "LexicalDataLoader")
public class LexicalDataLoader
{
    @Input
    @Processing
    @Attribute(key = LexicalDataLoaderDescriptor.Keys.RELOAD_RESOURCES)
    public boolean reloadResources = false;

    @Input
    @Init
    @Processing
    @Attribute(key = LexicalDataLoaderDescriptor.Keys.RESOURCE_LOOKUP)
    public ResourceLookup resourceLookup;
}
