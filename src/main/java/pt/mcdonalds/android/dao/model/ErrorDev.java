package pt.mcdonalds.android.dao.model;

/**
 * The developer details block ("dev") of an API error message. The app reads none of it.
 */
public class ErrorDev {
}
