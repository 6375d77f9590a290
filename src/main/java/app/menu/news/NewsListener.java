/*
 * Marker view type for the news screen that adds nothing to BaseView.
 */
package app.menu.news;

import app.network.callback.BaseView;

public interface NewsListener extends BaseView {

}
