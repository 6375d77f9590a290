package pt.mcdonalds.android.dao.model;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.collections.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.dao.HolidayDAO;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pt.mcdonalds.android.dao.enums.FilterEnum;

/**
 * Class used to store the information of a restaurant.
 */

public class StoreModel implements Parcelable, Serializable, Predicate {

    public static final String TAG = "StoreModel";

    /**
     * Day code for holiday opening periods. Joda weekdays run 1 to 7, so 8 never collides with a
     * weekday, and getOpeningPeriodForDayOfWeek passes it through unchanged to match periods whose
     * day is "8".
     */
    public static final int DAY_OF_WEEK_HOLIDAY = 8;

    /*
        The id for the restaurant.
     */
    @NonNull public String id;
    /*
        The name of the restaurant.
     */
    @NonNull public String name;
    /*
        The address of the restaurant.
     */
    @Nullable public String address;
    /*
        The zipcode of the restaurant.
     */
    @Nullable @SerializedName("postal_code") public String zipCode;
    /*
        The location of the restaurant.
     */
    @Nullable public String location;
    /*
        The city of the restaurant.
     */
    @Nullable public String city;
    /*
        The telephone number of the restaurant.
     */
    @Nullable @SerializedName("phone") public String phone;
    /*
        The coordinates of the restaurant.
     */
    @Nullable public Coordinates coordinates;
    /*
    The opening hours of the restaurant.
     */
    @Nullable @SerializedName("opening_hours") public OpeningHours openingHours;
    /*
    The services provided by the restaurant.
     */
    @Nullable public List<AvailableService> services;
    /*
    The legal info associated with this restaurant.
     */
    @Nullable @SerializedName("legal_information") public String legalInfo;
    /*
    The link model associated with this restaurant.
     */
    @Nullable public LinkModel link;
    /*
     * The keywords associated with this restaurant.
     */
    @Nullable public String keywords;

    /*
    The date of the last update.
     */
    @Nullable @SerializedName("update_date") public String updateDate;

    /**
     * The field that signals if this restaurant is active or not.
     */
    public int active;

    /*
    The distance from the selected location the current restaurant is located.
     */
    public float distance;

    /*
    The lists of holidays registered
     */
    public List<HolidayModel> holidays;

    /**
     * Rebuilds a store through the Parcel constructor, so field order is set by writeToParcel.
     */
    public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
        @Override
        public StoreModel createFromParcel(Parcel in) {
            return new StoreModel(in);
        }

        @Override
        public StoreModel[] newArray(int size) {
            return new StoreModel[size];
        }
    };

    public StoreModel(@NonNull final String id,
                      @NonNull final String name,
                      @Nullable final String address,
                      @Nullable final String zipCode,
                      @Nullable final String location,
                      @Nullable final String city,
                      @Nullable final String phone,
                      @Nullable final Coordinates coordinates,
                      @Nullable final OpeningHours openingHours,
                      @Nullable final List<AvailableService> services,
                      @Nullable final String legalInfo,
                      @Nullable final LinkModel link,
                      @Nullable final String keywords,
                      final int active,
                      @Nullable final String updateDate,
                      final float distance) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.zipCode = zipCode;
        this.location = location;
        this.city = city;
        this.phone = phone;
        this.coordinates = coordinates;
        this.openingHours = openingHours;
        this.services = services;
        this.legalInfo = legalInfo;
        this.link = link;
        this.keywords = keywords;
        this.active = active;
        this.updateDate = updateDate;
        this.distance = distance;
    }

    /**
     * Builds a store that holds only services taken from filters; every other field keeps its
     * default, including id and name. A null list leaves services null as well. Filters whose
     * getData() is null are dropped, so the list can be shorter than the input.
     */
    public StoreModel(final @Nullable List<FilterModel> filterModels) {
        if(filterModels == null) {
            return;
        }

        List<AvailableService> serviceModels = new ArrayList<>(filterModels.size());
        for(FilterModel filter : filterModels) {
            FilterEnum filterEnum = filter.getData();
            if(filterEnum != null) {
                serviceModels.add(new AvailableService(filterEnum.id, filterEnum.key));
            }
        }

        this.services = serviceModels;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added or moved must
     * change in both places. holidays is not in the parcel, so a restored store starts with it
     * null and getHolidays reloads it on first use.
     */
    public StoreModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        zipCode = in.readString();
        location = in.readString();
        city = in.readString();
        phone = in.readString();
        coordinates = in.readParcelable(Coordinates.class.getClassLoader());
        openingHours = in.readParcelable(OpeningHours.class.getClassLoader());
        services = in.createTypedArrayList(AvailableService.CREATOR);
        legalInfo = in.readString();
        link = in.readParcelable(LinkModel.class.getClassLoader());
        keywords = in.readString();
        active = in.readInt();
        updateDate = in.readString();
        distance = in.readFloat();
    }

    /**
     * Checks the services of this restaurant against the services of another restaurant.
     * The smaller list of services must be fully contained in the other one.
     *
     * @param object The restaurant to compare with.
     * @return True if the services match, false otherwise.
     */
    @Override
    public boolean evaluate(Object object) {
        // True when the shorter services list is wholly contained in the longer one; on equal
        // sizes, the argument's list must sit inside this one. Example: this {A,B,C} with other
        // {B} gives true, and with other {B,D} gives false. The argument must be a StoreModel, and
        // both service lists must be non-null.
        StoreModel storeModel = (StoreModel) object;
        if (services.size() < storeModel.getServices().size()) {
            for (AvailableService service : services) {
                if (!storeModel.getServices().contains(service)) {
                    return false;
                }
            }
        } else {
            for (AvailableService service : storeModel.getServices()) {
                if (!services.contains(service)) {
                    return false;
                }
            }
        }
        return true;
    }

    /*
    ------------------------------------------------------------------------------------------------
    Getters
    ------------------------------------------------------------------------------------------------
     */

    /**
     * The address of the restaurant
     *
     * @return Returns the address of the restaurant
     */
    @Nullable
    public String getAddress() {
        return address;
    }

    /**
     * The android location of the coordinate available on the store model.
     *
     * @return Returns the android location with the coordinates of this coordinates.
     */
    public Location getAndroidLocation() {
        // The provider name is only a label; only latitude and longitude are set. Coordinates must
        // be non-null.
        Location location = new Location("SERVICE_PROVIDER");
        location.setLatitude(getCoordinates().getLatitude());
        location.setLongitude(getCoordinates().getLongitude());
        return location;
    }

    /**
     * The city of the restaurant
     *
     * @return Returns the city of the restaurant
     */
    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public Coordinates getCoordinates() {
        return coordinates;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * The id of the restaurant
     *
     * @return Returns the id of the restaurant
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * The keywords attached to the restaurant.
     * @return The string with the keywords.
     */
    public @Nullable
    String getKeywords() {
        return this.keywords;
    }

    /**
     * The legal info attached to the restaurant.
     * @return The string with the legal info.
     */
    public @Nullable
    String getLegalInfo() {
        return this.legalInfo;
    }

    /**
     * The link attached to the restaurant.
     * @return The link model.
     */
    public @Nullable
    LinkModel getLink() {
        return this.link;
    }

    /**
     * The location of the restaurant
     *
     * @return Returns the location of the restaurant
     */
    @Nullable
    public String getLocation() {
        return this.location;
    }

    /**
     * The name of the restaurant
     *
     * @return Returns the name of the restaurant
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Obtain the opening hours of the restaurant
     *
     * @return Returns the opening hours of the restaurant
     */
    @Nullable
    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    /**
     * The phone of the restaurant
     *
     * @return Returns the phone of the restaurant
     */
    @Nullable
    public String getPhone() {
        return phone;
    }

    /**
     * The services provided by the restaurant
     *
     * @return Returns the services provided by the restaurant
     */
    @Nullable
    public List<AvailableService> getServices() {
        return services;
    }

    /**
     * The services opening hours for today.
     *
     * @return Returns a list with the opening hours for today of the restaurant's services.
     */
    public List<TodayServiceModel> getServicesOpenHoursToday(Context context) {
        // Returns an empty list when there are no opening hours, no services, or no store time
        // zone can be derived. Otherwise it returns one entry per service that has a period for
        // today, with hours shown as "HH:mm" in the offset written in the data.
        final List<TodayServiceModel> result = new ArrayList<>();

        if (openingHours == null) {
            // Return the empty list.
            return result;
        }

        if (services == null || services.isEmpty()) {
            // Return the empty list.
            return result;
        }

        // Obtain the time zone of this store.
        DateTimeZone modelDateTimeZone = getStoreTimeZone();
        // Obtain the most recent date. And for the current date change it to the time zone provided by the timezone metadata.
        DateTime now = getDateInStoreTimezone(DateTime.now());

        // Null when the first opening period gives no time zone.
        if (now == null) {
            // Return the empty list.
            return result;
        }

        // Loaded once per call and shared by every service below.
        List<HolidayModel> cachedHolidays = getHolidays(context);

        for (AvailableService service : services) {
            OpeningPeriod firstOpeningPeriod = getOpeningPeriod(now, service.getPeriods(), cachedHolidays);
            // Skip services without an opening period for this date.
            if(firstOpeningPeriod == null) continue;

            // The hours are rewritten on this new instance, not on firstOpeningPeriod.
            OpeningPeriod openingPeriod = new OpeningPeriod(firstOpeningPeriod);

            DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm:ssZ");

            final String openHour = openingPeriod.getOpenHour();
            final String closeHour = openingPeriod.getCloseHour();

            // withOffsetParsed keeps the offset from the string as the zone, so the printed hour
            // is the one in the data and not device time.
            DateTime openHourTime = dtf.withOffsetParsed().parseDateTime(openHour);
            DateTime closeHourTime = dtf.withOffsetParsed().parseDateTime(closeHour);

            // Set the opening hour for the date being passed.
            openHourTime = openHourTime.withYear(now.year().get());
            openHourTime = openHourTime.withMonthOfYear(now.monthOfYear().get());
            openHourTime = openHourTime.withDayOfMonth(now.dayOfMonth().get());
            // Set the closing hour for the date being passed.
            closeHourTime = closeHourTime.withYear(now.year().get());
            closeHourTime = closeHourTime.withMonthOfYear(now.monthOfYear().get());
            closeHourTime = closeHourTime.withDayOfMonth(now.dayOfMonth().get());

            // Seconds and offset are dropped: "22:30:00+0100" becomes "22:30".
            openingPeriod.setOpenHour(openHourTime.toString("HH:mm"));
            openingPeriod.setCloseHour(closeHourTime.toString("HH:mm"));

            final TodayServiceModel todayService = new TodayServiceModel(service.getLabel(), openingPeriod);
            result.add(todayService);
        }

        return result;
    }

    /**
     * The zip code of the restaurant
     *
     * @return Returns the zip code of the restaurant
     */
    @Nullable
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Method that verifies if the current restaurant is open or not.
     * @param  context  The application context.
     * @return Returns true if the current restaurant is open, false otherwise.
     */
    public boolean isOpen(Context context) {
        // The holiday list is kept on the instance after the first load. With a null context it
        // stays null, and no date counts as a holiday.
        List<HolidayModel> cachedHolidays = getHolidays(context);
        return isOpen(DateTime.now(), cachedHolidays);
    }

    /*
    ------------------------------------------------------------------------------------------------
    Setters
    ------------------------------------------------------------------------------------------------
     */

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /*
    ------------------------------------------------------------------------------------------------
    Other methods
    ------------------------------------------------------------------------------------------------
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "StoreModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * Order must match the Parcel constructor; holidays is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(zipCode);
        dest.writeString(location);
        dest.writeString(city);
        dest.writeString(phone);
        dest.writeParcelable(coordinates, flags);
        dest.writeParcelable(openingHours, flags);
        dest.writeTypedList(services);
        dest.writeString(legalInfo);
        dest.writeParcelable(link, flags);
        dest.writeString(keywords);
        dest.writeInt(active);
        dest.writeString(updateDate);
        dest.writeFloat(distance);
    }

    /**
     * Utility method that obtains the restaurant's current date with the device time zone offset.
     *
     * @param modelDate The restaurant's date.
     * @return Returns a {@link DateTime} object with the given date on the device's timezone.
     */
    private DateTime getDateInDeviceTimezone(DateTime modelDate) {
        // Obtain the time zone of the phone.
        DateTimeZone userDateTimeZone = DateTime.now().getZone();
        // Same instant, expressed in the device zone; only fields such as day and hour change.
        return modelDate.withZone(userDateTimeZone);
    }

    /**
     * Converts a date time to the store's current timezone.
     *
     * @param now The date to convert.
     * @return The date now converted to the store timezone. Null if the store has no timezone.
     */
    private DateTime getDateInStoreTimezone(DateTime now) {
        // The zone is the fixed offset parsed from the first period's open hour, so it does not
        // follow daylight-saving changes.
        DateTimeZone modelDateTimeZone = getStoreTimeZone();
        if (modelDateTimeZone == null) {
            // Return null.
            return null;
        }
        new StringBuilder("The restaurant timezone is: ").append(modelDateTimeZone.getID()).toString();
        // Get an object with the desired timezone.
        return now.withZone(modelDateTimeZone);
    }

    /**
     * Lazy load. Once a non-null list is stored it is reused, so later changes to the cache are
     * not seen.
     */
    private List<HolidayModel> getHolidays(Context context) {
        if (holidays == null && context != null) {
            holidays = HolidayDAO.getCachedHolidays(context);
        }
        return holidays;
    }

    /**
     * Selects the correct opening period relative to the date given according to the provided holidays.
     *
     * @param now The date to match the appropriate opening period.
     * @param openingPeriods The opening hours for the restaurant.
     * @param holidays The list of holidays registered.
     * @return The {@link OpeningPeriod} for the date provided. Null if not opening period is fount for this date or the date is invalid.
     */
    private OpeningPeriod getOpeningPeriod(DateTime now, final List<OpeningPeriod> openingPeriods, final List<HolidayModel> holidays) {

        if (openingPeriods == null || openingPeriods.isEmpty()) {
            // Return null.
            return null;
        }

        OpeningPeriod returnValue = null;

        // The first step is to check if the current date matches any holiday.

        // Check if the current date will match any field practical field in a holiday model.
        HolidayModel holidayDate = isDateAHoliday(now, holidays);
        // On a holiday the day-8 period wins; if the store has none, the normal weekday period
        // below is used.
        if (holidayDate != null) {
            returnValue = getOpeningPeriodForDayOfWeek(openingPeriods, DAY_OF_WEEK_HOLIDAY);
        }

        if (returnValue == null) {
            returnValue = getOpeningPeriodForDayOfWeek(openingPeriods, now.getDayOfWeek());
        }

        return returnValue;
    }

    /**
     * Loads the correct opening period for the day of week given.
     *
     * @param periods The opening periods of this restaurant.
     * @param dayOfWeek The day of week in JodaTime format.
     * @return The opening period object.
     */
    private OpeningPeriod getOpeningPeriodForDayOfWeek(List<OpeningPeriod> periods, int dayOfWeek) {

        // For the purposes of this service a sunday are 1 instead of Joda's 7.
        if(dayOfWeek == DateTimeConstants.SUNDAY) {
            // Maps Joda days (Monday 1 to Sunday 7) to the data's scheme (Sunday 1 to Saturday 7):
            // Monday 1 becomes 2, Saturday 6 becomes 7, Sunday becomes 1.
            dayOfWeek = 1;
        } else if(dayOfWeek != DAY_OF_WEEK_HOLIDAY) {
            dayOfWeek++;
        }

        OpeningPeriod result = null;

        if (periods == null || periods.isEmpty()) {

            return result;
        }

        for (OpeningPeriod openingPeriod : periods) {
            if (openingPeriod == null) {
                continue;
            }

            // Days are compared as strings, so "2" matches Monday; the first match wins.
            if (openingPeriod.getDay().equals(String.valueOf(dayOfWeek))) {
                result = openingPeriod;
                break;
            }
        }

        // Return the result.
        return result;
    }

    /**
     * Obtains the time zone of the current store.
     * Parses the open hour of the first opening day available and obtains the timezone.
     *
     * @return The {@link DateTimeZone} of this restaurant.
     */
    private DateTimeZone getStoreTimeZone() {

        if (openingHours == null) {

            // Return null.
            return null;
        }

        final List<OpeningPeriod> periods = openingHours.getPeriods();

        DateTimeZone result = null;

        if (periods == null || periods.isEmpty()) {
            // Return null.
            return result;
        }

        // Only the first non-null period counts, and its open hour must match "HH:mm:ssZ". For
        // example, "09:00:00+0100" gives a +01:00 zone, and a malformed value throws
        // IllegalArgumentException.
        for (final OpeningPeriod openingPeriod : periods) {
            if (openingPeriod == null) {
                continue;
            }

            DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm:ssZ");

            DateTime modelDate = dtf.withOffsetParsed().parseDateTime(openingPeriod.getOpenHour());
            result = modelDate.getZone();
            break;
        }

        return result;
    }

    /**
     * Checks if the current date time is a holiday on the requested restaurant's timezone.
     * @param now The date to verify if it is populated or not.
     * @param holidays The lists of holidays registered.
     * @return Returns the holiday model with the holiday information if the provided date is a holiday, null if it is not.
     */
    private HolidayModel isDateAHoliday(DateTime now, List<HolidayModel> holidays) {

        if (holidays == null || holidays.isEmpty()) {
            return null;
        }

        HolidayModel result = null;

        for (HolidayModel holiday : holidays) {
            // Parse the eve date of the holiday in the store timezone.
            DateTime holidayDateTimeStart = DateTimeFormat.forPattern("yyyy-MM-dd'Z'").withZone(getStoreTimeZone()).parseDateTime(holiday.getEveDate());

            if (holidayDateTimeStart == null) {
                // It is not a holiday.
                continue;
            }

            if (holidayDateTimeStart.withTimeAtStartOfDay().isEqual(now.withZone(holidayDateTimeStart.getZone()).withTimeAtStartOfDay())) {
                result = holiday;
                break;
            }
        }

        // Return the matching holiday or null.
        return result;
    }

    /**
     * Utility method used to verify if a DateTime is before a opening period.
     * @param dateTime The dateTime to be verified
     * @param period   The opening period to be verified.
     * @return True if the dateTime provided is before the opening period, false otherwise.
     * @exception IllegalArgumentException It will be thrown in case the openHour of the period is not correctly formatted.
     * @exception NullPointerException It will be thrown in case a required value is null.
     *
     */
    private boolean isDateTimeBeforePeriod(DateTime dateTime, OpeningPeriod period) throws IllegalArgumentException, NullPointerException {

        // Null inputs give false.
        if (dateTime == null || period == null) {
            return false;
        }

        Date baseDate = new Date();
        // Set the time of the opening time for the same day as the current date.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm:ssZ");
        // Parsing "HH:mm:ssZ" yields a time on 1970-01-01 with the string's offset. That instant
        // is read as device-local wall time, reinterpreted in the store zone, then moved to
        // dateTime's calendar date.
        DateTime openPeriodUTC = dtf.withOffsetParsed().parseDateTime(period.getOpenHour());
        baseDate.setTime(openPeriodUTC.getMillis());
        // Change the dateTime.
        LocalDateTime localOpenDateTime = new LocalDateTime(baseDate.getTime());
        // Change the timezone of the result property.
        DateTime resultOpenDateTime = localOpenDateTime.toDateTime(getStoreTimeZone());
        // Set the year to be the same as the current date.
        resultOpenDateTime = resultOpenDateTime.withYear(dateTime.year().get());
        // Set the month that this provided date.
        resultOpenDateTime = resultOpenDateTime.withMonthOfYear(dateTime.monthOfYear().get());
        // Set the day of this month to be the same as the provided date.
        resultOpenDateTime = resultOpenDateTime.withDayOfMonth(dateTime.dayOfMonth().get());

        // Check if it is in the interval.
        return (dateTime.isBefore(resultOpenDateTime));
    }

    /**
     * Utility method used to verify if a DateTime is contained within a opening period.
     * @param dateTime The dateTime to be verified.
     * @param period The opening period to be verified.
     * @param isPreviousDayPeriod If the opening period has to be moved to the day before the dateTime.
     *
     * @return True if the dateTime provided is contained within the opening period, false otherwise.
     *
     * @exception IllegalArgumentException It will be thrown in case the openHour and closeHour of the periods are not correctly formatted.
     * @exception NullPointerException It will be thrown in case a required value is null.
     *
     */
    private boolean isDateTimeInPeriod(DateTime dateTime, OpeningPeriod period, boolean isPreviousDayPeriod) throws IllegalArgumentException, NullPointerException {

        // Bounds are exclusive, so being exactly at opening or closing counts as closed.
        boolean isInPeriod = false;

        if (dateTime == null || period == null) {
            return false;
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm:ssZ");

        int periodYear = dateTime.year().get();
        int periodMonth = dateTime.monthOfYear().get();
        int periodDay = dateTime.dayOfMonth().get();

        final DateTime openHourTime = dtf.withOffsetParsed().parseDateTime(period.getOpenHour());
        // Only hour, minute and second are kept; the string's offset is dropped and the time is
        // placed on dateTime's date in the device zone.
        DateTime openingSpecificTime = new DateTime(periodYear, periodMonth, periodDay,
                openHourTime.getHourOfDay(),
                openHourTime.getMinuteOfHour(),
                openHourTime.getSecondOfMinute(),
                DateTime.now().getZone()
        );
        final DateTime closeHourTime = dtf.withOffsetParsed().parseDateTime(period.getCloseHour());
        DateTime closingSpecificTime = new DateTime(periodYear, periodMonth, periodDay,
                closeHourTime.getHourOfDay(),
                closeHourTime.getMinuteOfHour(),
                closeHourTime.getSecondOfMinute(),
                DateTime.now().getZone()
        );

        // A closing time that is not after the opening time belongs to the next day.
        if (closingSpecificTime.isBefore(openingSpecificTime) || closingSpecificTime.isEqual(openingSpecificTime)) {
            // Overnight period: 18:00 to 02:00 on the 5th becomes 18:00 on the 5th to 02:00 on the
            // 6th. Equal times such as 00:00 to 00:00 span a full day.
            closingSpecificTime = closingSpecificTime.plusDays(1);
        }

        // Move the whole period to the previous day.
        if (isPreviousDayPeriod) {
            // With the shift, that window becomes 18:00 on the 4th to 02:00 on the 5th, so 01:00
            // on the 5th falls inside.
            closingSpecificTime = closingSpecificTime.minusDays(1);
            openingSpecificTime = openingSpecificTime.minusDays(1);
        }

        if (dateTime.isAfter(openingSpecificTime) && dateTime.isBefore(closingSpecificTime)) {
            isInPeriod = true;
        }

        // Return the result.
        return isInPeriod;
    }

    /**
     * Null now or opening hours give false. Example: a Saturday period of 20:00 to 03:00 with now
     * at Sunday 01:00, before Sunday's 10:00 opening. The Saturday period is shifted back a day,
     * covers 01:00, and the store counts as open.
     */
    public boolean isOpen(DateTime now, List<HolidayModel> holidays) {
        if (now == null || openingHours == null) {
            return false;
        }

        // Converts to the device zone because isDateTimeInPeriod builds its window in that zone,
        // and the weekday lookup uses the device-local date.
        now = getDateInDeviceTimezone(now);
        OpeningPeriod period = null;
        boolean isInPeriod = false;
        boolean isBeforePeriod = false;

        // check if it is open directly using the in the current day period
        try {
            period = getOpeningPeriod(now, openingHours.getPeriods(), holidays);
            // Check the date time with the case made to the opening period.
            isInPeriod = isDateTimeInPeriod(now, period, false);
        } catch (NullPointerException e) {
            // A NullPointerException in the same-day check reports closed.
            new StringBuilder("NullPointerException trying to check if ").append(name).append(" is open.").toString();
            return false;
        } catch (IllegalArgumentException e) {
            new StringBuilder("IllegalArgumentException trying to format the dates of ").append(name).append(" opening period.").toString();
        }

        // Check if the current date is before the opening period.
        try {
            // If today has no period, the previous day's period is still checked.
            isBeforePeriod = period == null || isDateTimeBeforePeriod(now, period);
        } catch (NullPointerException e) {
            new StringBuilder("NullPointerException trying to check if ").append(name).append(" is open.").toString();
        } catch (IllegalArgumentException e) {
            new StringBuilder("IllegalArgumentException trying to format the dates of ").append(name).append(" opening period.").toString();
        }

        // If the store is not open, check if the period of the previous day is still running.
        if (!isInPeriod && isBeforePeriod) {
            // Change the date to the previous day.
            DateTime previousDay = now.minusDays(1);
            // Obtain the current period for this date.
            try {
                // Calculate the period for the previous date and check if the current date is inside it.
                isInPeriod = isDateTimeInPeriod(now, getOpeningPeriod(previousDay, openingHours.getPeriods(), holidays), true);
            } catch (NullPointerException e) {
                // A NullPointerException here also reports closed, while an
                // IllegalArgumentException keeps isInPeriod false.
                new StringBuilder("NullPointerException trying to check if ").append(name).append(" is open.").toString();
                return false;
            } catch (IllegalArgumentException e) {
                new StringBuilder("IllegalArgumentException trying to format the dates of ").append(name).append(" opening period.").toString();
            }
        }
        return isInPeriod;
    }

    public static class Comparators {

        public static final Comparator<StoreModel> NAME = new Comparator<StoreModel>() {
            @Override
            public int compare(StoreModel storeModel, StoreModel storeModel2) {
                // Case-sensitive String.compareTo, so "Zeta" sorts before "alfa"; a null name
                // throws.
                return storeModel.name.compareTo(storeModel2.name);
            }
        };

        public static final Comparator<StoreModel> DISTANCE = new Comparator<StoreModel>() {
            @Override
            public int compare(StoreModel storeModel, StoreModel storeModel2) {
                // Ascending by distance. If either value is NaN, both tests are false and the pair
                // compares equal.
                float distanceStoreModel = storeModel.getDistance();
                float distanceStoreModel2 = storeModel2.getDistance();
                if (distanceStoreModel < distanceStoreModel2) {
                    return -1;
                } else if (distanceStoreModel > distanceStoreModel2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
    }

    /**
     * Utility object to manage the restaurant's opening hours for today by service.
     */
    public static class TodayServiceModel implements Parcelable {

        /**
         * The label for the service.
         */
        public String label;
        /**
         * It holds the opening hours for that service today.
         */
        public OpeningPeriod openingPeriod;

        public static final Creator<TodayServiceModel> CREATOR = new Creator<TodayServiceModel>() {
            @Override
            public TodayServiceModel createFromParcel(Parcel in) {
                return new TodayServiceModel(in);
            }

            @Override
            public TodayServiceModel[] newArray(int size) {
                return new TodayServiceModel[size];
            }
        };

        public TodayServiceModel(final String label, final OpeningPeriod openingPeriod) {
            this.label = label;
            this.openingPeriod = openingPeriod;
        }

        /**
         * Reads label then period, matching writeToParcel.
         */
        public TodayServiceModel(Parcel in) {
            label = in.readString();
            openingPeriod = in.readParcelable(OpeningPeriod.class.getClassLoader());
        }

        /*
        ------------------------------------------------------------------------------------------------
        Getters
        ------------------------------------------------------------------------------------------------
         */

        public String getLabel() {
            return label;
        }

        public OpeningPeriod getOpeningPeriod() {
            return openingPeriod;
        }

        /*
        ------------------------------------------------------------------------------------------------
        Setters
        ------------------------------------------------------------------------------------------------
         */

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOpeningPeriod(OpeningPeriod openingPeriod) {
            this.openingPeriod = openingPeriod;
        }

        /*
        ------------------------------------------------------------------------------------------------
        Other methods
        ------------------------------------------------------------------------------------------------
         */

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeParcelable(openingPeriod, flags);
        }

        @Override
        public String toString() {
            return "TodayServiceModel{" +
                    "label='" + label + '\'' +
                    ", openingPeriod=" + openingPeriod +
                    '}';
        }
    }

}
