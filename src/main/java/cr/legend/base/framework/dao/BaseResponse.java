/*
 * Generic envelope for an API reply, holding the payload, API messages, HTTP status and paging;
 * the accessors only read or replace fields, so each field may be null.
 */
package cr.legend.base.framework.dao;

import cr.legend.base.framework.dao.model.ErrorAPI;
import cr.legend.base.framework.dao.model.Paging;

import java.util.ArrayList;

public class BaseResponse<T> {

    public ArrayList<ErrorAPI> messages;
    /**
     * A boxed Long, so a status that is never set stays null rather than 0.
     */
    public Long httpStatusCode;
    public T data;
    public Paging paging;

    public T getData() {
        return data;
    }

    public Long getHttpStatusCode() {
        return httpStatusCode;
    }

    public ArrayList<ErrorAPI> getMessages() {
        return messages;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessages(ArrayList<ErrorAPI> messages) {
        this.messages = messages;
    }

    public void setHttpStatusCode(Long httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
