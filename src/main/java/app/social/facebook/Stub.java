/*
 * Empty class with no fields or methods; nothing in it runs.
 */
package app.social.facebook;

public class Stub {

}
