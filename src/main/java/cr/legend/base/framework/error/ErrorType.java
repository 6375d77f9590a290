/*
 * Kinds of request failure, from none through network, conflict and custom.
 */
package cr.legend.base.framework.error;

public enum ErrorType {
  NONE,
  NETWORK,
  UNAUTHORIZED,
  CLIENT_SIDE,
  SERVER_SIDE,
  EMPTY,
  GENERIC,
  CANCELED,
  CONFLICT,
  CUSTOM,
}
