/*
 * Holds an error code and message as strings, built either from a MetaModel's error fields or from
 * an int code and a message.
 */
package cr.legend.base.framework.error;

import pt.mcdonalds.android.dao.model.MetaModel;

public class ErrorModel {

    public String code;
    public String message;

    public ErrorModel(MetaModel metaModel) {
        this.code = String.valueOf(metaModel.getErrorCode());
        this.message = metaModel.getErrorMessage();
    }

    public ErrorModel(int code, String message) {
        // String.valueOf stores the number as text, so a code of 404 becomes "404".
        this.code = String.valueOf(code);
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override public String toString() {
        return "ErrorModel{" +
            "code='" + code + '\'' +
            ", message='" + message + '\'' +
            '}';
    }
}
