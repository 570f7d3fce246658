package com.quanoren.commons.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name under which {@link SubClassTypeAdapterFactory} writes the annotated class, in place
 * of its simple name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonSubClassName {

    /**
     * Reading expects this name too; the simple name is then refused.
     */
    String value();
}
