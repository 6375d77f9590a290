/*
 * Represents a user profile as a Gson-mapped model whose JSON keys come from @SerializedName. The
 * class is also Serializable and Parcelable, so the same object can be stored or passed between
 * Android components. Nested objects (favorite restaurant, vouchers, points, status, picture)
 * travel as their own Parcelables, and the Parcel constructor must read every field in exactly the
 * order writeToParcel writes it. Besides plain accessors, a few methods derive answers: getGender
 * never returns null, isFacebookAssigned checks for a non-empty Facebook id, and isOver18 computes
 * an age from the stored birth year and month.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.social.facebook.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;

public class UserModel implements Serializable, Parcelable {

    /**
     * Threshold used by isOver18, compared against the double returned by AppUtils.yearsBetween.
     */
    public static final double MIN_OVER_AGED_YEARS = 18;

    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    public static final long serialVersionUID = -2142871940420082918L;

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String id;
    @SerializedName("nome")
    public String name;
    @SerializedName("telemovel")
    public String phone;
    /**
     * Birth date parts are kept as strings; isOver18 parses year and month with Integer.valueOf.
     */
    @SerializedName("ano_nascimento")
    public String year;
    @SerializedName("mes_nascimento")
    public String month;
    @SerializedName("dia_nascimento")
    public String day;
    @SerializedName("codigo_postal")
    public String zipCode;
    public String email;
    @SerializedName("email_tutor")
    public String guardianEmail;
    /**
     * May be null after JSON parsing or unparcelling; getGender substitutes Gender.UNDEFINED in
     * that case.
     */
    @SerializedName("genero")
    public Gender gender;
    @SerializedName("nif_facturacao")
    public String billingNumber;
    @SerializedName("nome_facturacao")
    public String billingName;
    @SerializedName("restaurante_favorito")
    public FavoriteRestaurantModel favoriteRestaurant;

    @SerializedName("permite_comunicacao")
    public boolean allowsCommunication;

    @SerializedName("recebe_newsletter")
    public boolean receivesNewsletter;

    @SerializedName("aguarda_confirmacao_tutor")
    public boolean awaitsGuardianConfirmation;

    @SerializedName("forcar_alteracao_password")
    public boolean forcePasswordChange;

    @SerializedName("id_facebook")
    public String facebookId;

    @SerializedName("menor_de_idade")
    public boolean underAged;

    @SerializedName("vouchers")
    public UserVouchersInfoModel vouchersInfo;

    @SerializedName("points")
    public PointsModel pointsInfo;

    public UserStatusModel status;

    @SerializedName("aceitou_termos")
    public boolean acceptedTerms;

    @SerializedName("img_perfil")
    public Cover picture;

    public UserModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a read without
     * the matching write shifts every later field.
     */
    public UserModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        year = in.readString();
        month = in.readString();
        day = in.readString();
        zipCode = in.readString();
        email = in.readString();
        guardianEmail = in.readString();
        // Gender travels as its enum ordinal with -1 standing for null, so both sides depend on
        // the same constant order in Gender; ordinal 2, for example, maps back to
        // Gender.values()[2].
        int tmpGender = in.readInt();
        gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        billingNumber = in.readString();
        billingName = in.readString();
        // Each nested Parcelable is read with its own class's loader, and readParcelable gives
        // null where null was written.
        favoriteRestaurant = in.readParcelable(FavoriteRestaurantModel.class.getClassLoader());
        allowsCommunication = in.readByte() != 0;
        receivesNewsletter = in.readByte() != 0;
        awaitsGuardianConfirmation = in.readByte() != 0;
        forcePasswordChange = in.readByte() != 0;
        facebookId = in.readString();
        underAged = in.readByte() != 0;
        vouchersInfo = in.readParcelable(UserVouchersInfoModel.class.getClassLoader());
        pointsInfo = in.readParcelable(PointsModel.class.getClassLoader());
        status = in.readParcelable(UserStatusModel.class.getClassLoader());
        acceptedTerms = in.readByte() != 0;
        picture = in.readParcelable(Cover.class.getClassLoader());
    }

    public boolean awaitsGuardianConfirmation() {
        return awaitsGuardianConfirmation;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingNumber() {
        return billingNumber;
    }

    public String getDay() {
        return day;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public FavoriteRestaurantModel getFavoriteRestaurant() {
        return favoriteRestaurant;
    }

    public Gender getGender() {
        return gender == null ? Gender.UNDEFINED : gender;
    }

    public String getGuardianEmail() {
        return guardianEmail;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Cover getPicture() {
        return picture;
    }

    public PointsModel getPointsInfo() {
        return pointsInfo;
    }

    public UserStatusModel getStatus() {
        return status;
    }

    public UserVouchersInfoModel getVouchersInfo() {
        return vouchersInfo;
    }

    public String getYear() {
        return year;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isAcceptedTerms() {
        return acceptedTerms;
    }

    public boolean isAllowsCommunication() {
        return allowsCommunication;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as no Facebook id assigned.
     */
    public boolean isFacebookAssigned() {
        return !TextUtils.isEmpty(facebookId);
    }

    /**
     * Starts from the current date and time and replaces only year and month (Calendar months are
     * zero-based, hence the -1), keeping today's day of month, so the stored day is not used. For
     * year "2000" and month "5" this gives a date in May 2000, and the years from there to now,
     * from AppUtils.yearsBetween, are compared with 18. Integer.valueOf throws
     * NumberFormatException when year or month is null or not numeric.
     */
    public boolean isOver18(){
        Calendar dateOfBirth = GregorianCalendar.getInstance();
        dateOfBirth.set(Calendar.YEAR, Integer.valueOf(year));
        dateOfBirth.set(Calendar.MONTH, Integer.valueOf(month) - 1);
        double yearsBetween = AppUtils.yearsBetween(dateOfBirth.getTime(), new Date(System.currentTimeMillis()));
        return yearsBetween >= MIN_OVER_AGED_YEARS;
    }

    public boolean isProfileInfoComplete() {
        return true;
    }

    public boolean isReceivesNewsletter() {
        return receivesNewsletter;
    }

    public boolean isUnderAged() {
        return underAged;
    }

    public boolean mustForcePasswordChange() {
        return forcePasswordChange;
    }

    public void setAcceptedTerms(boolean acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    public void setAllowsCommunication(boolean allowsCommunication) {
        this.allowsCommunication = allowsCommunication;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setBillingNumber(String billingNumber) {
        this.billingNumber = billingNumber;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavoriteRestaurant(FavoriteRestaurantModel favoriteRestaurant) {
        this.favoriteRestaurant = favoriteRestaurant;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setGuardianEmail(String guardianEmail) {
        this.guardianEmail = guardianEmail;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(Cover picture) {
        this.picture = picture;
    }

    public void setReceivesNewsletter(boolean receivesNewsletter) {
        this.receivesNewsletter = receivesNewsletter;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserModel{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", phone='").append(phone).append('\'');
        sb.append(", year='").append(year).append('\'');
        sb.append(", month='").append(month).append('\'');
        sb.append(", day='").append(day).append('\'');
        sb.append(", zipCode='").append(zipCode).append('\'');
        sb.append(", email='").append(email).append('\'');
        sb.append(", guardianEmail='").append(guardianEmail).append('\'');
        sb.append(", gender=").append(gender);
        sb.append(", billingNumber='").append(billingNumber).append('\'');
        sb.append(", billingName='").append(billingName).append('\'');
        sb.append(", favoriteRestaurant=").append(favoriteRestaurant);
        sb.append(", allowsCommunication=").append(allowsCommunication);
        sb.append(", receivesNewsletter=").append(receivesNewsletter);
        sb.append(", awaitsGuardianConfirmation=").append(awaitsGuardianConfirmation);
        sb.append(", forcePasswordChange=").append(forcePasswordChange);
        sb.append(", facebookId='").append(facebookId).append('\'');
        sb.append(", underAged=").append(underAged);
        sb.append(", vouchersInfo=").append(vouchersInfo);
        sb.append(", pointsInfo=").append(pointsInfo);
        sb.append(", status=").append(status);
        sb.append(", picture=").append(picture);
        sb.append(", acceptedTerms=").append(acceptedTerms);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(year);
        dest.writeString(month);
        dest.writeString(day);
        dest.writeString(zipCode);
        dest.writeString(email);
        dest.writeString(guardianEmail);
        // Writes -1 for a missing gender so the Parcel constructor can restore null.
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(billingNumber);
        dest.writeString(billingName);
        // writeParcelable also records each nested object's class name, which lets readParcelable
        // on the other side rebuild the right type.
        dest.writeParcelable(favoriteRestaurant, flags);
        dest.writeByte((byte) (allowsCommunication ? 1 : 0));
        dest.writeByte((byte) (receivesNewsletter ? 1 : 0));
        dest.writeByte((byte) (awaitsGuardianConfirmation ? 1 : 0));
        dest.writeByte((byte) (forcePasswordChange ? 1 : 0));
        dest.writeString(facebookId);
        dest.writeByte((byte) (underAged ? 1 : 0));
        dest.writeParcelable(vouchersInfo, flags);
        dest.writeParcelable(pointsInfo, flags);
        dest.writeParcelable(status, flags);
        dest.writeByte((byte) (acceptedTerms ? 1 : 0));
        dest.writeParcelable(picture, flags);
    }
}
