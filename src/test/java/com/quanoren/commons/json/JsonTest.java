/*
 * Checks two JSON helpers. JsonUtils must leave out a field marked ExcludeFrom only in the body
 * for the named HTTP method. SubClassTypeAdapterFactory must write a subclass of a JsonSubClasses
 * type as a one-key object named after the class or its JsonSubClassName, and read it back by that
 * name. It must also refuse names it does not know and leave nulls unwrapped.
 */
package com.quanoren.commons.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.quanoren.commons.json.JsonUtils.ExcludeFrom;
import com.quanoren.commons.json.JsonUtils.MethodType;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JsonTest {

    static class Upload {
        /**
         * This field is left out of PUT bodies only, and notPost is the mirror case, so each
         * method's output must hold exactly one of the two.
         */
        @ExcludeFrom(MethodType.PUT)
        String notPut = "a";
        @ExcludeFrom(MethodType.POST)
        String notPost = "b";
    }

    /**
     * Only the listed classes can be written or read as a Shape.
     */
    @JsonSubClasses({ Circle.class, Square.class })
    static abstract class Shape {
    }

    static class Circle extends Shape {
        int radius = 2;
    }

    /**
     * Square is written and read under the name Sq, so its simple name is no longer accepted when
     * reading.
     */
    @JsonSubClassName("Sq")
    static class Square extends Shape {
        int side = 3;
    }

    static class Drawing {
        Shape main;
        /**
         * The null inside the list checks that a null element is written as plain null and not
         * wrapped in a name.
         */
        List<Shape> shapes = Arrays.asList(new Circle(), null);
    }

    @Test
    public void excludeFromDropsFieldOnlyForItsMethod() {
        String put = JsonUtils.getJsonForPut(new Upload());
        String post = JsonUtils.getJsonForPost(new Upload());
        assertTrue(!put.contains("notPut") && put.contains("notPost"));
        assertTrue(post.contains("notPut") && !post.contains("notPost"));
    }

    @Test
    public void subClassesAreWrappedInTheirName() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SubClassTypeAdapterFactory()).create();
        // Passing Shape.class as the declared type makes Gson use the factory's adapter; Circle
        // has no annotation, so its key is its simple name.
        assertEquals("{\"Circle\":{\"radius\":2}}", gson.toJson(new Circle(), Shape.class));
        assertEquals("{\"Sq\":{\"side\":3}}", gson.toJson(new Square(), Shape.class));
        Shape read = gson.fromJson("{\"Sq\":{\"side\":7}}", Shape.class);
        assertEquals(7, ((Square) read).side);
        try {
            // Square's own simple name is refused because the annotation renamed it, and the error
            // message names the key that was not known.
            gson.fromJson("{\"Square\":{\"side\":7}}", Shape.class);
            throw new AssertionError("unknown name read");
        } catch (JsonParseException e) {
            assertTrue(e.getMessage().contains("Square"));
        }
        // Null values stay null both ways
        assertEquals("{\"shapes\":[{\"Circle\":{\"radius\":2}},null]}", gson.toJson(new Drawing()));
        // Both the field that is null and the null list element must read back as null.
        Drawing drawing = gson.fromJson("{\"main\":null,\"shapes\":[null]}", Drawing.class);
        assertNull(drawing.main);
        assertEquals(Arrays.asList((Shape) null), drawing.shapes);
    }
}
