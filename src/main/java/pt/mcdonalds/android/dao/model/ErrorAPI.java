/*
 * Holds an error entry's code, message, info and a nested ErrorDev, each with a getter.
 */
package pt.mcdonalds.android.dao.model;

public class ErrorAPI {

    public String code;
    public String message;
    public String info;
    public ErrorDev dev;

    public String getCode() {
        return code;
    }

    public ErrorDev getDev() { return dev;}

    public String getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

}
