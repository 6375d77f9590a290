/*
 * Empty generic base class typed by the TaskResult it produces.
 */
package localization.model;

public abstract class Task<T extends TaskResult> {

}
