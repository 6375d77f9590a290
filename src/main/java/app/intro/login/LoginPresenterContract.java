/*
 * Empty contract interface that LoginPresenter implements; it declares no methods.
 */
package app.intro.login;

public interface LoginPresenterContract {
}
