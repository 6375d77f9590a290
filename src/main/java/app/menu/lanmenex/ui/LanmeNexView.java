package app.menu.lanmenex.ui;

import app.network.callback.BaseView;

/**
 * LanmeNexFragment view.
 */
public interface LanmeNexView extends BaseView {
}
