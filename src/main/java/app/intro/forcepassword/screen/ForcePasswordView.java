/*
 * Empty view contract for the forced password screen; its presenter casts to the fragment to reach
 * the screen.
 */
package app.intro.forcepassword.screen;

import app.network.callback.BaseView;

public interface ForcePasswordView extends BaseView { }
