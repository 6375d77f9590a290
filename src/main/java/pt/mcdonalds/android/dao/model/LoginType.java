/*
 * An enum of the two login kinds, CUSTOM and FACEBOOK.
 */
package pt.mcdonalds.android.dao.model;

public enum LoginType {
    CUSTOM, FACEBOOK;
}
