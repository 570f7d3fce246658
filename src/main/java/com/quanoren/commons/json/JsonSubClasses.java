package com.quanoren.commons.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the subclasses that {@link SubClassTypeAdapterFactory} may write and read for the
 * annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonSubClasses {

    /**
     * Each listed class goes by its JsonSubClassName value, else its simple name.
     */
    Class<?>[] value();
}
