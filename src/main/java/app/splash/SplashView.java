/*
 * Empty interface that SplashPresenter implements, with no methods to provide.
 */
package app.splash;

public interface SplashView {
}
