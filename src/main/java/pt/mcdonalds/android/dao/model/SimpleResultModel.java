/*
 * A result type with no fields or methods, so instances carry no data.
 */
package pt.mcdonalds.android.dao.model;

public class SimpleResultModel {
}
