package cr.legend.base.framework.dao.model;

/**
 * Class ErrorAPI.<br />
 * Store the code, info, message and developer details of an error returned by the API.
 */

public class ErrorAPI {

    /**
     * There are no setters; values are assigned to the public fields directly, and any of them may
     * be null.
     */
    public String info;
    public String code;
    public String message;
    public ErrorDev dev;


    public String getCode() {
        return code;
    }

    public ErrorDev getDev() {
        return dev;
    }

    public String getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }
}
