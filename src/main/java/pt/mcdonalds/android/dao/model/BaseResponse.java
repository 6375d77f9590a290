/*
 * Generic envelope around a payload of type T, with an HTTP status code, a list of ErrorAPI
 * messages, meta data, a result flag and paging. Every field is public and has a setter. No method
 * checks or combines the fields.
 */
package pt.mcdonalds.android.dao.model;

import java.util.ArrayList;
import java.util.List;

public class BaseResponse<T> {

    public T data;
    /**
     * A boxed Long, so it stays null when never set.
     */
    public Long httpStatusCode;
    public List<ErrorAPI> messages;
    public MetaModel meta;
    public boolean result;
    public Paging paging;

    public BaseResponse() {
    }

    public T getData() {
        return data;
    }

    public Long getHttpStatusCode() {
        return httpStatusCode;
    }

    public List<ErrorAPI> getMessages() {
        return messages;
    }

    public MetaModel getMeta() {
        return meta;
    }

    public Paging getPaging() {
        return paging;
    }

    /**
     * Returns the same value as isResult; both accessors exist side by side.
     */
    public boolean getResult() {
        return result;
    }

    public boolean isResult() {
        return result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHttpStatusCode(Long httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    /**
     * Takes an ArrayList, although the field is typed as List.
     */
    public void setMessages(ArrayList<ErrorAPI> messages) {
        this.messages = messages;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
