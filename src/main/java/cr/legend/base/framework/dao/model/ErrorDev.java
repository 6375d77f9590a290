package cr.legend.base.framework.dao.model;

/**
 * The developer details block ("dev") of an API error message. The app reads none of it.
 */
public class ErrorDev {
}
