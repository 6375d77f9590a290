/*
 * Holds a failed response as an error model, a list of API messages and an ErrorType category.
 * Callers read the category through the is* predicates, and each predicate is a plain equality
 * test against errorType. Callers read the text through getErrorMessage. Several getters return
 * the same error field under different names, so all of them see one value.
 */
package pt.mcdonalds.android.base;

import java.util.List;

import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.ErrorAPI;

public class McDonaldsResponseError {

    public ErrorModel error;
    public List<ErrorAPI> messages;
    public ErrorType errorType;

    /**
     * With no argument the type defaults to GENERIC, so isGeneric() is true until setErrorType
     * changes it.
     */
    public McDonaldsResponseError() {
        errorType = ErrorType.GENERIC;
    }

    /**
     * A null type here makes every is* predicate return false.
     */
    public McDonaldsResponseError(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ErrorModel getError() {
        return error;
    }

    public void setError(final ErrorModel error) {
        this.error = error;
    }

    /**
     * Returns an empty string rather than null when no error model is set.
     */
    public String getErrorMessage() {
        return error != null ? error.getMessage() : "";
    }

    public ErrorModel getErrorModel() {
        return error;
    }

    public ErrorModel getErrorBody() {
        return error;
    }

    public ErrorModel getErrorResponse() {
        return error;
    }

    public ErrorModel getResult() {
        return error;
    }

    public ErrorModel getBody() {
        return error;
    }

    public ErrorType getErrorType() { return errorType; }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public boolean isEmpty() {
        return errorType == ErrorType.EMPTY;
    }

    public boolean isCustom() {
        return errorType == ErrorType.CUSTOM;
    }

    public boolean isGeneric() {
        return errorType == ErrorType.GENERIC;
    }

    public boolean isNetwork() {
        return errorType == ErrorType.NETWORK;
    }

    public boolean isServerSide() {
        return errorType == ErrorType.SERVER_SIDE;
    }

    public boolean isNone(){
        return errorType == ErrorType.NONE;
    }

    @Override
    public String toString() {
        return "McDonaldsResponseError{" +
                "error=" + error +
                ", messages=" + messages +
                ", errorType=" + errorType +
                '}';
    }
}
