package localization.model;

/**
 * Outcome of a dictionary load: success flag, type (1 loaded, 2 failed) and an error message.
 */
public class FetchResponse {
    public final boolean success;
    public final int type;
    public final String message;

    public FetchResponse(boolean success, int type, String message) {
        this.success = success;
        this.type = type;
        this.message = message;
    }
}
