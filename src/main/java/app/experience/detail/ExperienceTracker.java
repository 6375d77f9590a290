/*
 * Marker interface that adds no members to HtmlView.
 */
package app.experience.detail;

import app.menu.lanmenex.info.html.HtmlView;

public interface ExperienceTracker extends HtmlView {
}
