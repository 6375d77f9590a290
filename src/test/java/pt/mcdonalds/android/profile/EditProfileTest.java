/*
 * Checks the profile editor against the test backend. Each test creates an account with its own
 * phone, logs it in, opens the editor and waits until the backend's name has filled the name
 * field. Changes are made through the editor's views and saved through its toolbar save item. Once
 * the editor finishes, the stored account is read from the backend. The favourite restaurant and
 * photo tests also drive the activities the editor starts for a result and feed their results back
 * by hand.
 */
package pt.mcdonalds.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import app.menu.lanmenex.profile.GenderPickerDialog;
import app.restaurants.list.RestaurantsListFragment;

import backend.State;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.account.LoggedIn;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.FavoriteRestaurantActivity;

/** Job 24: the profile is loaded from the backend, edited and saved back. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends BackendTest {

    /** Each test's user has her own name, and so her own e-mail, which the backend keeps unique. */
    private static EditProfileActivity open(String phone) throws Exception {
        // The e-mail is built from the phone, so no two tests share an address.
        backend.createAccount(phone, "segredo1", "Joana Perfil").email = "joana" + phone + "@example.com";
        // Logs the account in before the editor opens, so the editor loads this user's profile.
        LoggedIn.started(backend, phone, "Joana Perfil");
        EditProfileActivity e = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The name arriving in the field marks the profile as loaded from the backend.
        waitFor(() -> "Joana Perfil".equals(String.valueOf(e.binding.editProfileName.getText())));
        return e;
    }

    private static void save(EditProfileActivity e) {
        MenuItem item = e.getToolbar().getMenu().findItem(R.id.edit_profile_action_save);
        // Calls the click handler directly with the save item instead of going through a real menu
        // click.
        e.onMenuItemClick(item);
    }

    @Test
    public void editedNameAndEmailAreSaved() throws Exception {
        EditProfileActivity e = open("912000801");
        // The loaded e-mail is the one open set on the backend.
        assertEquals("joana912000801@example.com", String.valueOf(e.binding.emailLayout.getText()));
        e.binding.editProfileName.setText("Joana Silva");
        e.binding.emailLayout.setText("joana.silva@example.com");
        save(e);
        waitFor(e::isFinishing);
        State.Account a = backend.state().byPhone("912000801");
        assertEquals("Joana Silva", a.name);
        assertEquals("joana.silva@example.com", a.email);
    }

    /** The sheet's commit waits behind the click's layout pass, which paused frames hold back: it is run at once. */
    @Test
    public void genderPickedInTheSheetIsShownAndSaved() throws Exception {
        EditProfileActivity e = open("912000805");
        e.binding.genderLayout.performClick();
        // Runs the sheet's commit at once so it can be fetched below; the sheet is taken as the
        // first fragment in the manager.
        e.getSupportFragmentManager().executePendingTransactions();
        GenderPickerDialog sheet = (GenderPickerDialog) e.getSupportFragmentManager().getFragments().get(0);
        sheet.binding.femaleLabel.performClick();
        // Idles the main looper so the pick reaches the gender field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Female", String.valueOf(e.binding.genderLayout.getText()));
        save(e);
        waitFor(e::isFinishing);
        // The field shows "Female" while the backend stores the code "F".
        assertEquals("F", backend.state().byPhone("912000805").gender);
    }

    @Test
    public void favouriteRestaurantIsPickedBySearchAndSaved() throws Exception {
        EditProfileActivity e = open("912000803");
        e.findViewById(R.id.fav_restaurant).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(e).getNextStartedActivityForResult();
        // 1100 is the request code the editor uses for the restaurant picker; the same intent is
        // used below to deliver the result.
        assertEquals(1100, opened.requestCode);
        FavoriteRestaurantActivity f = Robolectric.buildActivity(FavoriteRestaurantActivity.class, opened.intent).setup().get();
        waitForBackend();
        MenuItem search = f.getToolbar().getMenu().findItem(R.id.action_search);
        f.onMenuItemClick(search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Porto", true);
        // The search results are shown by the list fragment inside the picker.
        RestaurantsListFragment list = (RestaurantsListFragment) f.getSupportFragmentManager().findFragmentByTag("RestaurantsListFragment");
        RecyclerView rv = list.binding.recyclerView;
        // Only one restaurant matches the query "Porto".
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured and laid out by hand so it creates its row views; otherwise
        // getChildAt(0) would have nothing to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        rv.getChildAt(0).performClick();
        // Picking a row finishes the picker with its result.
        assertTrue(f.isFinishing());

        // Hands the picker's result intent to the editor as if the picker had returned.
        shadowOf(e).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        save(e);
        waitFor(e::isFinishing);
        // The picked restaurant's id, 502, is what the backend stores.
        assertEquals("502", backend.state().byPhone("912000803").favoriteStoreId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the mode of the app's start
    public void photoTakenWithTheCameraIsSentResized() throws Exception {
        EditProfileActivity e = open("912000804");
        // Storage permissions are granted before the photo chooser is opened.
        shadowOf(e.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        e.binding.profileUserImage.userImage.performClick();
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The item is found by its label, so the test does not depend on the order of the
        // chooser's items.
        shadowOf(chooser).clickOnItem(Arrays.asList(shadowOf(chooser).getItems()).indexOf("Take a photo"));
        ShadowActivity.IntentForResult camera = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap shot = Bitmap.createBitmap(1000, 750, Bitmap.Config.ARGB_8888);
        Field path = EditProfileActivity.class.getDeclaredField("picturePath");   // where the picker told the camera to write
        path.setAccessible(true);
        // Writes a 1000×750 JPEG to the path the editor handed the camera, so a picture is there
        // when the camera result arrives.
        try (FileOutputStream out = new FileOutputStream((String) path.get(e))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty intent is enough, because the editor reads the picture from its own path.
        shadowOf(e).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // photoBitmap is set once the editor has read the picture.
        waitFor(() -> e.photoBitmap != null);
        save(e);
        waitFor(e::isFinishing);
        byte[] sent = backend.state().byPhone("912000804").photo;
        Bitmap stored = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The 1000×750 picture arrives halved to 500×375, keeping its 4:3 shape.
        assertEquals(500, stored.getWidth());
        assertEquals(375, stored.getHeight());
    }

    /** An empty e-mail is sent as it is; the server's field error is shown on the field. */
    @Test
    public void serverFieldErrorIsShownOnItsField() throws Exception {
        EditProfileActivity e = open("912000802");
        e.binding.emailLayout.setText("");
        save(e);
        // The field error comes back from the server after the save.
        waitFor(() -> e.binding.emailLayout.getError() != null);
        assertTrue(!e.isFinishing());
        // The editor stays open, and the stored e-mail is still the one open set.
        assertEquals("joana912000802@example.com", backend.state().byPhone("912000802").email);
    }
}
