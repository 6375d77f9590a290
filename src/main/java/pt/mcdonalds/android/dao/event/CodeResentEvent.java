/*
 * Result of resending a code, holding either the returned CodeModel or the error.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.CodeModel;

public class CodeResentEvent extends BaseEvent {

    public CodeModel code;

    public CodeResentEvent(CodeModel code) {
        this.code = code;
    }

    /**
     * Leaves code null.
     */
    public CodeResentEvent(McDonaldsResponseError error) {
        super(error);
    }

    public CodeModel getCode() {
        return code;
    }
}
