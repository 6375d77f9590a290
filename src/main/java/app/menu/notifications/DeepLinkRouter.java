/*
 * Turns a deep-link string into an Intent for one of the app's screens. parseUri builds the Uri,
 * and intentForUri checks the scheme and then picks the target activity from the host. Some hosts
 * also read the path or a numeric id from its last segment. setContext must be called first,
 * because every Intent is built from the stored application context. Most targets also get a
 * "menu:tab" extra with the tab index.
 */
package app.menu.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;
import pt.mcdonalds.android.ui.menu.vouchers.VouchersActivity;

/**
 * Handles the redirection for the app views defined as schemes.
 */
public class DeepLinkRouter {

  private static final String MCDONALDS_SCHEME = "mcdonaldspt";

  private static final String MENU_HOST = "menu";
  private static final String NEWS_HOST = "novidades";
  private static final String HAPPY_MEAL_HOST = "garvevel";
  private static final String LANMENEX_HOST = "lanmenex";
  private static final String LANMENEX_POINTS_PATH = "/pontos";
  private static final String PRODUCTS_HOST = "produtos";
  private static final String VOUCHERS_HOST = "vouchers";
  private static final String VOUCHERS_LANMENEX_HOST = "vouchers-lanmenex";
  private static final String EXPERIENCES_HOST = "experiencias";
  private static final String RESTAURANTS_HOST = "restaurantes";

  /**
   * Held weakly, so the router never keeps the context alive. Once it is cleared, intentForUri
   * returns null.
   */
  public static WeakReference<Context> appContext;

  // Public helpers.

  public static void setContext(Context context) {
    appContext = new WeakReference<>(context);
  }

  public static Intent intentForUri(Uri uri) {
    if (uri == null || appContext == null || appContext.get() == null) return null;
    // Check for the global scheme.
    if (!MCDONALDS_SCHEME.equals(uri.getScheme())) return null;
    // A switch on a null String throws a NullPointerException, so a missing host is rejected
    // before the switch.
    if (uri.getHost() == null) return null;

    Intent intent = null;
    switch (uri.getHost()) {
      case NEWS_HOST:
        intent = new Intent(appContext.get(), MenuActivity.class);
        intent.putExtra("menu:tab", 0);
        break;
      case VOUCHERS_HOST:
        intent = new Intent(appContext.get(), VouchersActivity.class);
        intent.putExtra("bundle_only_exclusives", false);
        intent.putExtra("menu:tab", 0);
        break;
      case LANMENEX_HOST:
        // Only the exact paths "/" and LANMENEX_POINTS_PATH match. A link with no path gives an
        // empty getPath(), so the intent stays null.
        if ("/".equals(uri.getPath())) {
          intent = new Intent(appContext.get(), MenuActivity.class);
          intent.putExtra("menu:tab", 2);
        } else if (LANMENEX_POINTS_PATH.equals(uri.getPath())) {
          intent = new Intent(appContext.get(), PointsActivity.class);
          intent.putExtra("menu:tab", 2);
        }
        break;
      case VOUCHERS_LANMENEX_HOST:
        intent = new Intent(appContext.get(), VouchersActivity.class);
        intent.putExtra("bundle_only_exclusives", true);
        intent.putExtra("menu:tab", 2);
        break;
      case EXPERIENCES_HOST:
        // The id comes from the last path segment. A path of "/12" gives 12, while a missing or
        // non-numeric id gives -1, and no intent is built.
        int id = parseIdFromPath(uri);
        if (id != -1) {
          intent = ExperiencesActivity.createIntent(appContext.get(), String.valueOf(id), null);
          intent.putExtra("menu:tab", 2);
        }
        break;
      case PRODUCTS_HOST:
        int productId = parseIdFromPath(uri);
        if (productId != -1) {
          // The product model carries only its id.
          IxvoTroProductModel product = new IxvoTroProductModel();
          product.setId(String.valueOf(productId));
          intent = new Intent(appContext.get(), ProductDetailsActivity.class);
          intent.putExtra("bundle_product", product);
        }
        break;
      case MENU_HOST:
        intent = new Intent(appContext.get(), MenuActivity.class);
        intent.putExtra("menu:tab", 1);
        break;
      case HAPPY_MEAL_HOST:
        intent = new Intent(appContext.get(), MenuActivity.class);
        intent.putExtra("menu:tab", 3);
        break;
      case RESTAURANTS_HOST:
        intent = new Intent(appContext.get(), MenuActivity.class);
        intent.putExtra("menu:tab", 4);
        break;
      // Unknown hosts fall through and return null, and callers treat that as "do nothing".
      default:
        break;
    }

    return intent;
  }

  public static Uri parseUri(String scheme) {
    if (scheme == null) return null;
    return Uri.parse(scheme);
  }

  /**
   * The id is the text after the last '/'. For example, "/a/37" gives pos 3 and parses "37" as 37.
   * "/a/" gives pos 3, which equals the length, so the result is -1. "/abc" fails to parse and
   * also gives -1, so -1 means "no id".
   */
  public static int parseIdFromPath(Uri uri) {
    if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
      String path = uri.getPath();
      int pos = path.lastIndexOf('/') + 1;
      if (pos < path.length()) {
        String idPart = path.substring(pos);
        try {
          return Integer.parseInt(idPart);
        } catch (NumberFormatException ignored) {
          return -1;
        }
      }
    }
    return -1;
  }

}
