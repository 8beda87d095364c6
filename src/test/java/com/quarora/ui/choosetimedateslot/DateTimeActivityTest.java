/*
 * Tests DateTimeActivity, where the user picks a day from the rest of the current month, then a
 * start and an end time, and goes on to HandyManMapLocationActivity. pickTime opens a time
 * button's TimePickerDialog, sets the time, presses OK and idles the looper so that the screen
 * takes the choice. The checks read the START_DAY and TIMING prefs the screen writes and the next
 * activity it starts.
 */
package com.quarora.ui.choosetimedateslot;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DateTimeActivityTest {

    static void pickTime(DateTimeActivity screen, int button, int hour, int minute) {
        screen.findViewById(button).performClick();
        // The picker is the newest dialog, the one the button's click opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted work, so the chosen time is on the button before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickDayAndTimeRangeThenOpensWorkersMap() {
        DateTimeActivity screen = Robolectric.buildActivity(DateTimeActivity.class).setup().get();
        RecyclerView days = screen.findViewById(R.id.rv_days);
        assertTrue(Server.waitFor(() -> days.getChildCount() > 0));
        Calendar c = Calendar.getInstance();
        // One row per day from today to the month's end: on the 28th of a 30-day month, 30 - 28 +
        // 1 = 3 rows.
        assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH) + 1, days.getAdapter().getItemCount());
        assertEquals(new SimpleDateFormat("EEE dd", Locale.getDefault()).format(new Date()),
                ((TextView) days.getChildAt(0).findViewById(R.id.tv_days)).getText().toString());
        // Only rows laid out as children count, so the last child is today plus its index, not
        // necessarily the month's last day.
        int last = days.getChildCount() - 1;
        days.getChildAt(last).performClick();
        // Adding that index to today gives the tapped row's date.
        c.add(Calendar.DATE, last);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
        assertEquals(day, PrefConnect.readString(screen, "START_DAY", ""));

        pickTime(screen, R.id.btn_start, 9, 5);
        pickTime(screen, R.id.btn_end, 17, 30);
        screen.findViewById(R.id.btn_next).performClick();
        // TIMING joins start and end with " - ", with the hour unpadded: 9 and 5 give "9:05 AM".
        assertEquals("9:05 AM - 17:30 PM", PrefConnect.readString(screen, "TIMING", ""));
        // The picked day is still in START_DAY after Next.
        assertEquals(day, PrefConnect.readString(screen, "START_DAY", ""));
        assertEquals(HandyManMapLocationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutEndTimeNextStaysAndDayDefaultsToToday() {
        DateTimeActivity screen = Robolectric.buildActivity(DateTimeActivity.class).setup().get();
        pickTime(screen, R.id.btn_start, 14, 0);
        // The start button shows the picked time in the same form as TIMING.
        assertEquals("14:00 PM", ((TextView) screen.findViewById(R.id.btn_start)).getText().toString());
        screen.findViewById(R.id.btn_next).performClick();
        // With no end time, Next starts nothing and leaves TIMING empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", PrefConnect.readString(screen, "TIMING", ""));
        // With no day tapped, START_DAY holds today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), PrefConnect.readString(screen, "START_DAY", ""));
    }
}
