/*
 * Opens the vouchers list in two ways and checks its pages. One is the launcher shortcut's intent,
 * read from the manifest's shortcuts resource. The other is an intent flagged
 * bundle_only_exclusives. The tests also open one voucher's details and check that an account
 * awaiting its guardian is sent back to the menu. Backend state is changed directly, under its
 * lock, before a screen loads it.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import app.vouchers.ui.VouchersFragment;
import backend.State;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.vouchers.VouchersActivity;
import pt.mcdonalds.android.ui.menu.vouchers.details.VouchersDetailsActivity;

/** Vouchers (job 22): the list from the launcher's shortcut (its vouchers deep link) and the club's list, and a voucher's details with its barcode. */
@RunWith(RobolectricTestRunner.class)
public class VouchersTest extends MemberTest {

    /**
     * Returns once the pager has an adapter and is shown, so getCount read after this gives the
     * pages actually loaded.
     */
    VouchersFragment open(Intent intent) throws InterruptedException {
        VouchersActivity screen = start(VouchersActivity.class, intent);
        VouchersFragment list = (VouchersFragment) screen.getSupportFragmentManager().findFragmentByTag("VouchersFragment");
        waitFor(() -> list.binding.viewPager.getAdapter() != null && list.binding.viewPager.isShown());
        return list;
    }

    /** The intent of the launcher's static shortcut with this id, as a launcher reads it from the manifest's shortcuts resource. */
    static Intent shortcut(String id) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The shortcuts resource is named in SplashActivity's meta-data; without GET_META_DATA,
        // metaData would be null.
        ActivityInfo launcher = app.getPackageManager().getActivityInfo(new ComponentName(app, SplashActivity.class), PackageManager.GET_META_DATA);
        XmlResourceParser xml = app.getResources().getXml(launcher.metaData.getInt("android.app.shortcuts"));
        String android = "http://schemas.android.com/apk/res/android";
        boolean found = false;
        // Walks every parse event and acts only on start tags, in document order.
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e != XmlPullParser.START_TAG) continue;
            // Each shortcut tag resets found, so an intent tag counts only inside the shortcut
            // with the wanted id. With shortcuts "a" then "vouchers", the intent under "a" is
            // passed over.
            if (xml.getName().equals("shortcut")) found = id.equals(xml.getAttributeValue(android, "shortcutId"));
            if (found && xml.getName().equals("intent")) {
                // Only the first intent of the matching shortcut is used, and each attribute is
                // read in the android namespace.
                return new Intent(xml.getAttributeValue(android, "action"), Uri.parse(xml.getAttributeValue(android, "data")))
                        .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"));
            }
        }
        // Reaching the end of the document without a match fails the test instead of returning a
        // null intent.
        throw new AssertionError("no shortcut " + id);
    }

    @Test
    public void theShortcutListsTheVouchersAndOneOpensWithItsBarcode() throws Exception {
        loggedIn("912000221", 0);
        VouchersFragment list = open(shortcut("vouchers"));
        // Two pages are expected for this member, who has no points.
        assertEquals(2, list.binding.viewPager.getAdapter().getCount());
        String texts = Screen.texts(list.binding.viewPager).toString();
        assertTrue(texts, texts.contains("2 Gelados por 2€") && texts.contains("Use voucher"));
        Screen.print(list.getActivity(), "vouchers");

        ViewGroup pager = list.binding.viewPager;
        // Clicking the pager's first child starts the details screen; the intent it queued is read
        // from the list's activity.
        pager.getChildAt(0).performClick();
        VouchersDetailsActivity details = start(VouchersDetailsActivity.class, shadowOf(list.getActivity()).getNextStartedActivity());
        // The barcode is drawn after loading, so the test waits until the image holds a bitmap.
        waitFor(() -> details.contentBinding.barcodeImage.getDrawable() instanceof BitmapDrawable);
        texts = Screen.texts(details.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("5601000000001"));
        assertTrue(texts, texts.contains("Válido uma vez por cliente."));
        assertTrue(details.contentBinding.expireDateText.getText().length() > 0);
        Screen.print(details, "voucher-details");
    }

    @Test
    public void theClubListShowsTheMembersOwnVouchers() throws Exception {
        State.Account a = loggedIn("912000222", 0);
        // Holding the state's monitor makes the new voucher appear all at once to any code that
        // synchronizes on the same object.
        synchronized (backend.state()) {
            State.Voucher v = new State.Voucher();
            v.id = "X222"; v.ownerId = a.id; v.title = "Menu da troca"; v.description = "A tua troca."; v.barcode = "5601000000222";
            // The voucher runs from one second before the backend's now until 86,400,000 ms (24
            // hours) after that start, so it is current when the list loads.
            v.conditions = ""; v.generalConditions = ""; v.start = backend.state().now() - 1000; v.end = v.start + 86_400_000L;
            backend.state().vouchers.add(v);
        }
        Intent club = new Intent(RuntimeEnvironment.getApplication(), VouchersActivity.class).putExtra("bundle_only_exclusives", true);
        VouchersFragment list = open(club);
        // One page is expected: the club list shows only the voucher owned by this member, X222.
        assertEquals(1, list.binding.viewPager.getAdapter().getCount());
        assertTrue(Screen.texts(list.binding.viewPager).contains("Menu da troca"));

        // A second member awaiting a guardian replaces the session; the same club intent is then
        // turned back.
        State.Account waiting = member("912000223", 0);
        waiting.awaitingGuardian = true;
        logIn(waiting);
        VouchersActivity turnedBack = start(VouchersActivity.class, club);
        // Instead of adding the list fragment, the screen starts MenuActivity on tab 2; -1 as the
        // default makes a missing extra fail.
        assertNull(turnedBack.getSupportFragmentManager().findFragmentByTag("VouchersFragment"));
        Intent menu = shadowOf(turnedBack).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(2, menu.getIntExtra("menu:tab", -1));
    }
}
