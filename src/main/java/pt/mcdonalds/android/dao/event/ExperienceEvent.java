/*
 * Event holding either the loaded experiences model or the error from loading it.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;

public class ExperienceEvent extends BaseEvent {

    public ExperiencesModel experience;

    public ExperienceEvent(ExperiencesModel experience) {
        this.experience = experience;
    }

    /**
     * Leaves experience null, so getExperience() returns null here.
     */
    public ExperienceEvent(McDonaldsResponseError error) {
        super(error);
    }

    public ExperiencesModel getExperience() {
        return experience;
    }
}
