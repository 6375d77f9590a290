/*
 * Adds no members to BaseView; it types the phone-change presenter's view.
 */
package phonechange;

import app.network.callback.BaseView;

public interface PhoneChangeView extends BaseView {

}
