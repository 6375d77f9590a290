/*
 * Unchecked exception carrying a message and, optionally, an underlying cause.
 */
package pt.mcdonalds.android.base;

public class McDonaldsException extends RuntimeException {

    public McDonaldsException(String message) {
        super(message);
    }

    public McDonaldsException(String message, Throwable cause) {
        super(message, cause);
    }
}
