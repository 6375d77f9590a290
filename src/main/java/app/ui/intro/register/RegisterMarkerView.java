/*
 * Marker interface with no methods; RegisterPresenter implements it.
 */
package app.ui.intro.register;

public interface RegisterMarkerView {

}
