/*
 * Single entry point that presenters implement to start loading screen content.
 */
package app.menu.lanmenex.info.html;

public interface LanmenexInfoLoader {

  void loadInfo();

}
