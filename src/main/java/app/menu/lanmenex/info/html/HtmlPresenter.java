/*
 * Receives HtmlEvent on the main thread and routes it to the view, while subclasses start the
 * request in loadInfo.
 */
package app.menu.lanmenex.info.html;

import android.content.Context;

import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.HtmlEvent;
import pt.mcdonalds.android.dao.model.HtmlModel;

/**
 * Shared presenter for HTML screens. Subclasses supply loadInfo() through LanmenexInfoLoader.
 */
public abstract class HtmlPresenter extends BasePresenter<HtmlView> implements LanmenexInfoLoader {

  public HtmlPresenter(final Context context) {
    super(context);
  }

  @Subscribe (threadMode = ThreadMode.MAIN)
  public void onEvent(HtmlEvent event) {
    // A successful event with empty text calls view.stop() instead of rendering a blank page.
    // Failures go to the base error handling.
    if (event.isSuccess()) {
      HtmlModel htmlModel = event.getHtmlModel();
      if (htmlModel.getText().isEmpty()) {
        view.stop();
      } else {
        view.showHtml(htmlModel);
      }
    } else {
      handleError(event.getError());
    }
  }

}
