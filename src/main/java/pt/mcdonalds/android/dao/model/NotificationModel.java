/*
 * Holds one notification (id, text, title, date string, cover, deep-link scheme and read flag) and
 * passes it between Android components as a Parcelable. The single date string is read two ways.
 * getDateInMilli parses it through Joda-Time as a full timestamp with a zone offset.
 * getTotalDaysElapsed parses it as day-month-year and counts whole days up to now. The deep link
 * lives in the scheme field behind getDeepLinking and setDeepLinking. writeToParcel and the Parcel
 * constructor share one fixed field order.
 */
package pt.mcdonalds.android.dao.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class NotificationModel implements android.os.Parcelable {
    public String id;
    public Cover cover;
    public String text;
    public String title;
    public String date;
    public String scheme;
    public boolean isRead;
    public static final String DATE_FORMAT = "dd-MM-yyyy";

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, both
     * singly and as arrays.
     */
    public static final android.os.Parcelable.Creator<NotificationModel> CREATOR = new android.os.Parcelable.Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(android.os.Parcel source) {
            return new NotificationModel(source);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    /**
     * Leaves cover, title and scheme null and isRead false; only direct field writes, setters or
     * the Parcel constructor fill them.
     */
    public NotificationModel(String id, String text, String date) {
        this.id = id;
        this.text = text;
        this.date = date;
    }

    public Cover getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public long getDateInMilli() {
        // The pattern expects the date, a literal T, the time with seconds and a numeric offset
        // such as +0000; Joda's parseDateTime throws IllegalArgumentException on text that doesn't
        // fit.
        final DateTimeFormatter dateStringFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        final DateTime dateTime = dateStringFormat.parseDateTime(date);
        return dateTime != null ? dateTime.getMillis() : 0;
    }

    public String getDeepLinking() {
        return scheme;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns -1 both when date is null and when it isn't in dd-MM-yyyy form.
     */
    public int getTotalDaysElapsed() {
        if (date == null) {
            return -1;
        }

        // Parsing with this format yields midnight of that day in the default time zone.
        DateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());

        Date dateCreated;
        try {
            dateCreated = df.parse(date);

            Calendar calendarNow = GregorianCalendar.getInstance();
            long now = calendarNow.getTimeInMillis();
            Duration duration = new Duration(dateCreated.getTime(), now);
            // getStandardDays divides the milliseconds by 86,400,000 and drops the remainder. From
            // parsed midnight to a moment 36 hours later is 129,600,000 ms, which gives 1.
            return (int) duration.getStandardDays();
        } catch (ParseException e) {
            return -1;
        }
    }

    public boolean isRead() {
        return isRead;
    }

    public void setDeepLinking(String deepLink) {
        this.scheme = deepLink;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "id='" + id + '\'' +
                ", cover=" + cover +
                ", text='" + text + '\'' +
                ", title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", scheme='" + scheme + '\'' +
                ", isRead=" + isRead +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.id);
        // Cover is written as a nested Parcelable tagged with its class, so the reader must supply
        // Cover's class loader.
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.scheme);
        // The boolean travels as one byte; the reader treats any non-zero byte as true.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later field.
     */
    public NotificationModel(android.os.Parcel in) {
        this.id = in.readString();
        this.cover = in.readParcelable(Cover.class.getClassLoader());
        this.text = in.readString();
        this.title = in.readString();
        this.date = in.readString();
        this.scheme = in.readString();
        this.isRead = in.readByte() != 0;
    }
}
