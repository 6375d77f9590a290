/*
 * Contract for building descriptions: appendValue formats an object, appendText adds literal text.
 */
package app.description;

public interface Description {
    Description appendValue(Object value);

    Description appendText(String text);
}
