/*
 * Lets dictionary models expose their include clauses through one shared accessor.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import java.util.List;

public interface HasIncludeClauses
{
    public List getIncludeClauses();
}
