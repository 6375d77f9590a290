/*
 * Builds an error from a MetaModel and can index its field errors by sub-field name.
 */
package pt.mcdonalds.android.dao.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorModel {

    public String code;
    public String message;
    public List<FieldErrorModel> fields;

    public ErrorModel(MetaModel responseModel) {
        // String.valueOf stores the code as text, whatever type getErrorCode returns.
        code = String.valueOf(responseModel.getErrorCode());
        message = responseModel.getErrorMessage();
        fields = responseModel.getFields();
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null, not an empty map, when there are no field errors. Entries whose field is null
     * are skipped. When two entries share a sub-field, the later message wins; for example,
     * sub-fields a and a with messages x and y give {a=y}.
     */
    public Map<String, String> getErrorsBySubField() {
        if(fields == null || fields.isEmpty()) {
            return null;
        }

        Map<String, String> errors = new HashMap<>(fields.size());
        for (FieldErrorModel fieldErrorModel : fields) {

            final FieldIdentifierModel field = fieldErrorModel.getField();
            if(field == null) {
                continue;
            }
            errors.put(field.getSubField(), fieldErrorModel.getMessage());
        }

        return errors;
    }

    public List<FieldErrorModel> getFields() {
        return fields;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", fields=" + fields +
                '}';
    }
}
