/*
 * Marker type with no methods; FacebookProfileCallback casts it to FacebookProfileRequester.
 */
package app.auth.facebook;

public interface ProfileListener {}
