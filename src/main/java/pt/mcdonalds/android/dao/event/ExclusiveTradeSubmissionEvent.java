/*
 * Event for a trade submission result, holding either the submission model or an error. It adds a
 * check that recognises the incomplete-profile error code.
 */
package pt.mcdonalds.android.dao.event;

import android.text.TextUtils;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;

public class ExclusiveTradeSubmissionEvent extends BaseEvent {

    /**
     * Compared against the code of the error model, not against the HTTP status.
     */
    public static final String ERROR_CODE_INCOMPLETE_PROFILE = "91";

    public ExperienceSubmissionModel response;

    public ExclusiveTradeSubmissionEvent(ExperienceSubmissionModel response) {
        this.response = response;
    }

    public ExclusiveTradeSubmissionEvent(McDonaldsResponseError error) {
        super(error);
    }

    public ExperienceSubmissionModel getResponse() {
        return response;
    }

    /**
     * True only when an error model exists and its code is exactly "91". TextUtils.equals returns
     * false for a null code instead of throwing.
     */
    public boolean isProfileIncompleteError() {
        McDonaldsResponseError error = getError();
        return error != null
                && error.getError() != null
                && TextUtils.equals(error.getError().getCode(), ERROR_CODE_INCOMPLETE_PROFILE);
    }
}
