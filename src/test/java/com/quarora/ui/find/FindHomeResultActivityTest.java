/*
 * Tests the service search screen, where typing a keyword shows matching service rows and tapping
 * a row stores SERVICE_TYPE and starts that service's screen. The first test reaches the screen
 * from MainActivity's search field. The second builds it directly and walks through several
 * keywords. These include the Handyman row that starts nothing, exact-match misses that show the
 * empty message, and the back key returning to MainActivity. rows types a keyword and reads the
 * listed names, and tap clicks a row and returns what it started.
 */
package com.quarora.ui.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.MainActivityTest;
import com.quarora.ui.map.MapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindHomeResultActivityTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchFromHomeListsServicesAndOpensThem() {
        PrefConnect.writeBoolean(RuntimeEnvironment.getApplication(), "ENTERONCE", true);
        MainActivity main = MainActivityTest.open(Server.login("81290005011"));
        main.findViewById(R.id.editText_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FindHomeResultActivity.class.getName(), next.getComponent().getClassName());
        // Opening search finishes Main, so back from search must start it again.
        assertTrue(main.isFinishing());
        FindHomeResultActivity find = Robolectric.buildActivity(FindHomeResultActivity.class, next).setup().get();

        // "taxi" lists two rows; tapping row 1, Moto, opens the map and saves type 7.
        assertEquals(Arrays.asList("Taxi", "Moto"), rows(find, "taxi"));
        assertEquals(MapActivity.class.getName(), tap(find, 1).getComponent().getClassName());
        assertEquals("7", PrefConnect.readString(find, "SERVICE_TYPE", ""));

        assertEquals(Arrays.asList("Food"), rows(find, "food"));
        assertEquals(FoodHomeActivity.class.getName(), tap(find, 0).getComponent().getClassName());
        assertEquals("1", PrefConnect.readString(find, "SERVICE_TYPE", ""));
    }

    @Test
    public void eachKeywordListsItsServiceAndOthersListNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        FindHomeResultActivity find = Robolectric.buildActivity(FindHomeResultActivity.class).setup().get();
        String[][] cases = {{"courier", "Courier", "5", "MapActivity"}, {"Muatan", "Cargo", "6", "MapActivity"},
                {"grocery", "Grocery", "2", "FoodHomeActivity"}};
        for (String[] c : cases) {
            assertEquals(c[0], Arrays.asList(c[1]), rows(find, c[0]));
            // Only the class's simple name is compared; the leading dot keeps a longer name ending
            // the same way from matching.
            assertTrue(c[0], tap(find, 0).getComponent().getClassName().endsWith("." + c[3]));
            assertEquals(c[2], PrefConnect.readString(find, "SERVICE_TYPE", ""));
        }
        // "Taksi" lists the same two rows as "taxi", while "Taxi" below lists none.
        assertEquals(Arrays.asList("Taxi", "Moto"), rows(find, "Taksi"));

        // handy lists the service but a tap only saves the type (the home tile opens the services sheet)
        assertEquals(Arrays.asList("Handyman"), rows(find, "handy"));
        // null, because the tap started no activity.
        assertNull(tap(find, 0));
        assertEquals("3", PrefConnect.readString(find, "SERVICE_TYPE", ""));

        // matching is exact: another case, a space or an unknown word lists nothing
        for (String word : new String[]{"Taxi", "food ", "pizza"}) {
            assertEquals(word, new ArrayList<String>(), rows(find, word));
            assertEquals(View.VISIBLE, find.findViewById(R.id.tv_no_items).getVisibility());
        }

        // Back goes through onKeyDown, which starts Main and finishes the search screen.
        find.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        assertTrue(find.isFinishing());
    }

    /** Types the keyword into the search box; the service names listed (none while the list is hidden). */
    private static List<String> rows(FindHomeResultActivity find, String keyword) {
        ((EditText) find.findViewById(R.id.editText_search)).setText(keyword);
        // Runs the posted work so the list reflects the new text.
        ShadowLooper.idleMainLooper();
        RecyclerView list = find.findViewById(R.id.rv_search);
        List<String> names = new ArrayList<>();
        // A hidden list counts as no matches, as for the misses checked later.
        if (list.getVisibility() != View.VISIBLE) return names;
        // measure(0, 0) passes UNSPECIFIED for both sides; the 1080 × 1920 layout then attaches
        // rows for every match, and these cases list at most two.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_service_name)).getText().toString());
        }
        return names;
    }

    private static Intent tap(FindHomeResultActivity find, int row) {
        RecyclerView list = find.findViewById(R.id.rv_search);
        list.getChildAt(row).findViewById(R.id.order_layout).performClick();
        // Consumes the next started intent; null when the row started nothing.
        return shadowOf(find).getNextStartedActivity();
    }
}
