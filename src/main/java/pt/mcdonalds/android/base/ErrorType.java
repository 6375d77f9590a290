/*
 * Enumerates the categories a failed response can be classified under.
 */
package pt.mcdonalds.android.base;

public enum ErrorType {
    NONE, NETWORK, UNAUTHORIZED, CLIENT_SIDE, SERVER_SIDE, EMPTY, GENERIC, CUSTOM
}
