/*
 * Declares the presenter type for the mobile registration step; it has no methods.
 */
package app.intro.register.mobile;

public interface RegisterMobilePresenter {

}
