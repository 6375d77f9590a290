/*
 * View side of HtmlPresenter, which renders a loaded HtmlModel.
 */
package app.menu.lanmenex.info.html;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.HtmlModel;

public interface HtmlView extends BaseView {

  void showHtml(HtmlModel model);
}
