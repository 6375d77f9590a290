/*
 * Drives the restaurants tab through its map, list and search modes from a device location, and
 * checks which stores each mode shows. One test removes the backend's stores so the tab falls back
 * to its bundled list, and restores them in a finally block. The filter helper opens the filters
 * screen from the tab, lets a test change it, applies it, and ends that activity's lifecycle by
 * hand. The last test uses the helper twice, clearing the first filter before setting the second,
 * and checks the list and the map alike.
 */
package pt.mcdonalds.android.restaurants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.restaurants.list.RestaurantsListFragment;
import pt.mcdonalds.R;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import app.restaurants.filters.FilterSliderDialogFragment;
import app.restaurants.filters.FiltersFragment;
import pt.mcdonalds.android.ui.menu.restaurants.filters.FiltersActivity;
import restaurants.RestaurantsFragment;

/** The restaurants tab (map, list, search), its fallback list and its filters. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsTest extends RestaurantsBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the map draws its pins
    public void mapThenListByDistanceThenSearch() throws Exception {
        deviceAt(41.15, -8.61); // Porto: the list's order is by distance, not by name
        MenuActivity menu = start();
        RestaurantsFragment tab = restaurantsTab(menu);
        // storesOnMap keeps only markers that have a snippet, so pins that carry no store id are
        // left out; the order is the order of the map's markers.
        assertEquals(Arrays.asList("502", "501"), storesOnMap()); // the active stores of conteudos/restaurantes
        waitFor(tab.mapFragment::isContentShown);
        Screen.print(menu, "restaurants-map"); // the map with the stores' and the device's pins

        tap(tab, R.id.action_list);
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.indexOf("Porto Avenida") < texts.indexOf("Lisboa Baixa"));
        // The text right after a store's name is its distance, and 88 m comes first because Porto
        // Avenida is the nearest store to the Porto location.
        assertTrue(texts.toString(), texts.get(texts.indexOf("Porto Avenida") + 1).startsWith("88 m"));

        tap(tab, R.id.action_search);
        SearchView search = (SearchView) tab.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The second argument submits the query, as the keyboard's search key would, instead of
        // only typing it.
        search.setQuery("lisboa", true);
        waitForBackend();
        texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Lisboa Baixa"));
        assertFalse(texts.toString(), texts.contains("Porto Avenida"));

        tap(tab, R.id.action_map);
        // Going back to the map removes the list fragment rather than hiding it, so its tag finds
        // nothing.
        assertEquals(null, tab.getChildFragmentManager().findFragmentByTag("RestaurantsListFragment"));
        assertTrue(tab.mapFragment.isVisible());
    }

    @Test
    public void bundledListWhenTheCallFails() throws Exception {
        // remove returns the stores, so the finally block can put the same element back even when
        // an assertion fails.
        JsonElement stores = backend.state().content.remove("restaurants"); // conteudos/restaurantes now fails
        try {
            deviceAt(38.71, -9.14);
            MenuActivity menu = start();
            RestaurantsFragment tab = restaurantsTab(menu);
            // The stores are compared as sets, so the order of the bundled stores' markers is not
            // part of the check.
            assertEquals(new HashSet<>(Arrays.asList("101", "102", "103")), new HashSet<>(storesOnMap())); // raw/restaurants_list
            tap(tab, R.id.action_list);
            assertTrue(Screen.texts(tab.getView()).contains("Central Square"));
        } finally {
            backend.state().content.add("restaurants", stores);
        }
    }

    /** Opens the filters from the tab's button, lets the change act on them, applies them. */
    static void filter(MenuActivity menu, RestaurantsFragment tab, java.util.function.Consumer<FiltersFragment> change) throws Exception {
        assertEquals("Filters", tab.binding.filtersFab.getContentDescription().toString());
        tab.binding.filtersFab.performClick();
        // Robolectric only records the started intent, so the filters activity is built from it
        // here, with whatever extras the tab put in it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, intent).setup();
        waitForBackend();
        FiltersFragment fragment = (FiltersFragment) filters.get().getSupportFragmentManager().findFragmentByTag("FiltersFragment");
        change.accept(fragment);
        waitForBackend();
        assertEquals("Apply filters", fragment.binding.servicesSaveButton.getText().toString());
        fragment.binding.servicesSaveButton.performClick();
        waitForBackend();
        // In Robolectric, finish() only marks the activity as finishing and runs none of its
        // lifecycle, hence the explicit pause, stop and destroy that follow.
        assertTrue(filters.get().isFinishing());
        filters.pause().stop().destroy();
    }

    @Test
    public void servicesAndOpeningTimeFilterListAndMap() throws Exception {
        deviceAt(41.15, -8.61);
        MenuActivity menu = start();
        RestaurantsFragment tab = restaurantsTab(menu);
        tap(tab, R.id.action_list);
        // getChildAt counts laid-out child views, not adapter positions, so child 5 is the sixth
        // row as drawn on screen.
        filter(menu, tab, f -> f.binding.servicesRecycler.getChildAt(5).performClick()); // Wi-Fi
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Lisboa Baixa"));
        assertFalse(texts.toString(), texts.contains("Porto Avenida"));
        tap(tab, R.id.action_map);
        tap(tab, R.id.action_list); // a list opened again keeps the saved filters
        texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Lisboa Baixa") && !texts.contains("Porto Avenida"));

        filter(menu, tab, f -> {
            // Clearing first drops the Wi-Fi filter from the first pass, which Porto Avenida
            // fails, so without the clear the later check for that store could not pass.
            f.onMenuItemClick(f.toolbar.getMenu().findItem(R.id.action_clean));
            f.binding.openUntilTimeText.performClick(); // the opening-time slider
            // Fragment commits are queued, so this runs them now and the slider dialog can be
            // found by its tag on the next line.
            f.getFragmentManager().executePendingTransactions();
            FilterSliderDialogFragment slider = (FilterSliderDialogFragment) f.getFragmentManager().findFragmentByTag("SliderDialogFragment");
            slider.binding.circularSeekBar.setProgress(5); // open until 1 h: only the all-night store
            slider.binding.dialogControlButtons.saveButton.performClick();
            f.getFragmentManager().executePendingTransactions();
        });
        texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("Porto Avenida"));
        assertFalse(texts.toString(), texts.contains("Lisboa Baixa"));
        tap(tab, R.id.action_map);
        // The opening-time filter reaches the map as well: only 502, which is Porto Avenida, keeps
        // its pin.
        assertEquals(Arrays.asList("502"), storesOnMap());
    }
}
