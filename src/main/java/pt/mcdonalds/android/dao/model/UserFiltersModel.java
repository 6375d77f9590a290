/*
 * Holds a user's restaurant-search filter choices (city, an opening-until hour with its own
 * selection flag, a twenty-four-hours flag and a list of FilterModel services) and carries them
 * between Android components as a Parcelable. The copy constructor makes a working copy with its
 * own FilterModel objects, so toggling services on the copy leaves the source list untouched.
 * updateSliderTimes later pulls only the time-related fields from another instance. isFilterReset
 * combines the three selection checks to tell whether nothing is chosen, and equals/hashCode look
 * at the time fields and services but not at city.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserFiltersModel implements Parcelable {

    public static final Creator<UserFiltersModel> CREATOR = new Creator<UserFiltersModel>() {
        @Override
        public UserFiltersModel createFromParcel(Parcel in) {
            return new UserFiltersModel(in);
        }

        @Override
        public UserFiltersModel[] newArray(int size) {
            return new UserFiltersModel[size];
        }
    };

    public String city;

    /**
     * -1 marks "no hour chosen": isOpeningUntilSelected counts any value of 0 or more as selected,
     * and setOpeningUntilNotSelected puts -1 back.
     */
    public int openingUntil = -1;

    public boolean twentyFourHoursSelected = false;
    /**
     * Lets the opening-until filter count as selected even while openingUntil is still -1, for
     * example after setOpeningUntilSelected and before an hour is set.
     */
    public boolean openingUntilHoursSelected = false;

    public List<FilterModel> services;

    public UserFiltersModel(String city,
                            int openingUntil,
                            List<FilterModel> services) {
        this.city = city;
        this.openingUntil = openingUntil;
        this.services = services;
    }

    /**
     * Copies the scalar fields directly but builds a new list of new FilterModel instances, so the
     * source's services must not be null here; a source with two services yields a two-element
     * list of distinct objects.
     */
    public UserFiltersModel(UserFiltersModel userFiltersModel) {
        this.city = userFiltersModel.city;
        this.openingUntil = userFiltersModel.openingUntil;
        this.services = new ArrayList<>(userFiltersModel.services.size());

        openingUntilHoursSelected = userFiltersModel.openingUntilHoursSelected;
        twentyFourHoursSelected = userFiltersModel.twentyFourHoursSelected;

        for (FilterModel filterModel : userFiltersModel.services) {
            services.add(new FilterModel(filterModel));
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them (city, openingUntil, services,
     * twentyFourHoursSelected, openingUntilHoursSelected).
     * Changing one side requires changing the other.
     */
    public UserFiltersModel(Parcel in) {
        city = in.readString();
        openingUntil = in.readInt();
        services = in.createTypedArrayList(FilterModel.CREATOR);
        twentyFourHoursSelected = in.readByte() != 0;
        openingUntilHoursSelected = in.readByte() != 0;
    }

    /**
     * Returns false when either list is null; otherwise uses contains (FilterModel equality) to
     * check that each entry of this list occurs in the other's list. An empty this.services with a
     * non-null other list gives true.
     */
    private boolean areTheSameServicesSelected(UserFiltersModel userFilters) {
        if (this.services == null || userFilters.services == null) return false;

        for (FilterModel filterModel : this.services) {
            if (!userFilters.services.contains(filterModel)) return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserFiltersModel.class != o.getClass()) return false;

        UserFiltersModel userFilters = (UserFiltersModel) o;

        // City takes no part in the comparison; only the opening-until value, both flags and the
        // services decide equality.
        if (openingUntil != userFilters.openingUntil) return false;
        if (twentyFourHoursSelected != userFilters.twentyFourHoursSelected) return false;
        if (openingUntilHoursSelected != userFilters.openingUntilHoursSelected) return false;

        return areTheSameServicesSelected(userFilters);
    }

    public String getCity() {
        return city;
    }

    public int getOpeningUntil() {
        return openingUntil;
    }

    public List<FilterModel> getServices() {
        return services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = openingUntil;
        result = 31 * result + (twentyFourHoursSelected ? 1 : 0);
        result = 31 * result + (openingUntilHoursSelected ? 1 : 0);
        // Service hashes are summed rather than chained with 31, so the order of entries in the
        // list does not change the result.
        int servicesHash = 0;
        if (services != null) {
            for (FilterModel filterModel : services) {
                servicesHash += filterModel != null ? filterModel.hashCode() : 0;
            }
        }
        result = 31 * result + servicesHash;
        return result;
    }

    /**
     * Stops at the first selected service; a null or empty list gives false.
     */
    public boolean isAnyServiceSelected() {
        if (services == null) return false;
        for (FilterModel filterModel : services) {
            if (filterModel.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when no service, no opening-until option and no twenty-four-hours option is
     * selected, for example all services unselected, openingUntil -1 and both flags false.
     */
    public boolean isFilterReset() {
        return !isAnyServiceSelected() && !isOpeningUntilSelected() && !isTwentyFourHoursSelected();
    }

    public boolean isOpeningUntilSelected() {
        return openingUntilHoursSelected ||
                openingUntil >= 0;
    }

    public boolean isTwentyFourHoursSelected() {
        return twentyFourHoursSelected;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Setting a value also marks the option selected, so isOpeningUntilSelected returns true
     * afterwards even for an hour of 0.
     */
    public void setOpeningUntil(int openingUntil) {
        this.openingUntilHoursSelected = true;
        this.openingUntil = openingUntil;
    }

    /**
     * Clears both the flag and the value, since isOpeningUntilSelected returns true if either one
     * alone still indicates a selection.
     */
    public void setOpeningUntilNotSelected() {
        this.openingUntilHoursSelected = false;
        this.openingUntil = -1;
    }

    /**
     * Marks the option selected without touching openingUntil, which may stay at -1.
     */
    public void setOpeningUntilSelected() {
        this.openingUntilHoursSelected = true;
    }

    public void setServices(List<FilterModel> services) {
        this.services = services;
    }

    public void setTwentyFourHoursSelected(boolean twentyFourHoursSelected) {
        this.twentyFourHoursSelected = twentyFourHoursSelected;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserFiltersModel{");
        sb.append("city='").append(city).append('\'');
        sb.append(", openingUntil='").append(openingUntil);
        sb.append('\'');
        sb.append(", services=").append(services);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Changes the FilterModel objects in place, so every holder of this same list or its entries
     * sees them unselected; a copy made with the copy constructor leaves its source unaffected.
     */
    public void unselectAllServices() {
        for (FilterModel filterModel : services) {
            filterModel.setSelected(false);
        }
    }

    /**
     * Copies openingUntil and both flags but leaves city and services as they are; a null argument
     * leaves this instance unchanged.
     */
    public void updateSliderTimes(UserFiltersModel userFiltersModel) {
        if (userFiltersModel == null) return;
        this.openingUntil = userFiltersModel.openingUntil;
        this.openingUntilHoursSelected = userFiltersModel.openingUntilHoursSelected;
        this.twentyFourHoursSelected = userFiltersModel.twentyFourHoursSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeInt(openingUntil);
        dest.writeTypedList(services);
        dest.writeByte((byte) (twentyFourHoursSelected ? 1 : 0));
        dest.writeByte((byte) (openingUntilHoursSelected ? 1 : 0));
    }
}
