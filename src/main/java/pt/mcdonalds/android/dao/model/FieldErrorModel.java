package pt.mcdonalds.android.dao.model;

/**
 * One field error of an API error: its code, message and the form field it belongs to.
 */
public class FieldErrorModel {

    public String code;
    public String message;
    public FieldIdentifierModel field;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FieldIdentifierModel getField() {
        return field;
    }

    @Override
    public String toString() {
        return "FieldErrorModel{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", field=" + field +
                '}';
    }
}
