/*
 * Event that carries either a list of experience rankings or an error, chosen by the constructor
 * used; the error constructor passes the error to BaseEvent and leaves experienceRankings null, so
 * readers should expect null on failure.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.BaseEvent;

public class ExperienceRankingEvent extends BaseEvent {

    public List<ExperienceRankingModel> experienceRankings;

    public ExperienceRankingEvent(final List<ExperienceRankingModel> experienceRankings) {
        this.experienceRankings = experienceRankings;
    }

    public List<ExperienceRankingModel> getExperienceRankings() {
        return experienceRankings;
    }

    public void setExperienceRankings(final List<ExperienceRankingModel> experienceRankings) {
        this.experienceRankings = experienceRankings;
    }

    public ExperienceRankingEvent(final McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }
}
