/*
 * Maps an exp element; its required text body becomes the content string.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Content expression.
 */
@Root(name = "exp")
public class Expression
{
    @Text(required = true)
    public String content;
}
