/*
 * Empty contract interface that TermsPresenter implements; it declares no methods.
 */
package app.intro.terms;

public interface TermsPresenterContract {
}
