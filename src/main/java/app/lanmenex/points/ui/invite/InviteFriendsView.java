/*
 * Callbacks the invite presenter uses to show a promo code, its earned state, a share action or an
 * error message. The error message is null for a generic error.
 */
package app.lanmenex.points.ui.invite;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.PromoCodeModel;
import pt.mcdonalds.android.dao.model.ShareModel;

public interface InviteFriendsView extends BaseView {
    void showPromoCode(final PromoCodeModel promoCodeModel, final String description);
    void showInviteError(final String errorMessage);
    void showShare(final ShareModel share);
    void showEarnedPromoCode(PromoCodeModel promoCodeModel, String description);
}
