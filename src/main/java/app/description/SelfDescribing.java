/*
 * Lets an object write its own description into the Description it is given.
 */
package app.description;

public interface SelfDescribing {
    void describeTo(Description description);
}
