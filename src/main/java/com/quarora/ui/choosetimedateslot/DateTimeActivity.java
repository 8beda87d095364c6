/*
 * Lets the user pick a day from today to the end of the current month and a start and end time,
 * then stores them in preferences and opens the map location screen. onCreate binds the views,
 * injects and attaches the presenter, then getCurrentMonthDays fills two parallel lists through
 * changeFormat: a display label per day for the horizontal day list, and a yyyy-MM-dd value at the
 * same index. Tapping a day stores that index's value as START_DAY, and the Start and End buttons
 * open time pickers whose listeners write the chosen time onto the buttons. Next falls back to
 * today's date if no day was tapped, and moves on only when both buttons show a picked time.
 */
package com.quarora.ui.choosetimedateslot;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarora.R;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.choosetimedateslot.adapter.DaysAdapter;
import com.quarora.ui.choosetimedateslot.adapter.TimingDateAdapter;
import com.quarora.ui.choosetimedateslot.presenter.DateTimePresenter;
import com.quarora.ui.choosetimedateslot.presenter.DateTimeView;
import com.quarora.ui.common.ItemClickSupport;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity;
import com.quarora.ui.restarnt.RestarantActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class DateTimeActivity extends AppCompatActivity implements DateTimeView {
    @Inject
    DateTimePresenter dateTimePresenter;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.rv_days)
    RecyclerView rvDays;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.tv_header_one)
    AppCompatTextView tvHeaderOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_header_two)
    AppCompatTextView tvHeaderTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    @BindView(R.id.btn_end)
    AppCompatButton btnEnd;
    ProgressDialog progressDialog;
    ArrayList<String> timinglayout = new ArrayList<>();
    /**
     * Initial hour and minute for both pickers; nothing here assigns them, so each picker opens at
     * 0:00.
     */
    int hour;
    int minute;
    private TimingDateAdapter adapter;
    private DaysAdapter daysAdapter;
    /**
     * Display labels for the day list, kept index-aligned with formateDate.
     */
    private ArrayList<String> daytimeList = new ArrayList<>();
    /**
     * The yyyy-MM-dd form of each day, at the same index as daytimeList; entry 0 is always today.
     */
    private ArrayList<String> formateDate = new ArrayList<>();
    private String apiDateValue;
    /**
     * Set once a day is tapped; Next reads it to decide whether to write today's date as
     * START_DAY.
     */
    private boolean clickedDays = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_time);
        // Views must be bound before anything touches rvDays or the buttons, and injection must
        // come before attachView, or dateTimePresenter would still be null.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        dateTimePresenter.attachView(this);
        progressDialog = new ProgressDialog(this);
        setUpToolBar();

        getCurrentMonthDays();


    }

    /**
     * Both lists are only appended to, so this must run once per onCreate; a second call would
     * list every day twice.
     */
    private void getCurrentMonthDays() {
        Calendar c = Calendar.getInstance();

        // Collect every day from today up to the end of the current month
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DATE));
        // The loop starts on today, which is always in the current month, so at least one day is
        // added. In a 30-day month opened on day 27 it adds days 27, 28, 29 and 30, and stops once
        // add rolls into the next month.
        int month = c.get(Calendar.MONTH);
        while (month == c.get(Calendar.MONTH)) {
            Log.e("Dev ", "onCreate:monthMaxDays " + c.getTime());
            changeFormat(c.getTime());
            c.add(Calendar.DATE, 1);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Shows the days as a horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDays.setLayoutManager(layoutManager);
        Log.e("Dev", "onCreate:daytimeList " + daytimeList.size());
        daysAdapter = new DaysAdapter(this, daytimeList);
        rvDays.setAdapter(daysAdapter);
        daysAdapter.notifyDataSetChanged();
        // A clicked position indexes both parallel lists, so the label shown and the date stored
        // stay matched.
        ItemClickSupport.addTo(rvDays).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View v) {
                Log.e("Dev ", "onItemClicked: " + position);
                // The adapter gets the tapped position and is then redrawn in full.
                daysAdapter.OnItemClickedDays(position, true);
                daysAdapter.notifyDataSetChanged();
                getClickedDays(daytimeList.get(position), position);

            }
        });

    }

    /**
     * The stored value comes from formateDate at the tapped position and overwrites any earlier
     * START_DAY.
     */
    private void getClickedDays(String days, int position) {
        clickedDays = true;
        apiDateValue = formateDate.get(position);
        PrefConnect.writeString(this, "START_DAY", apiDateValue);
    }

    /**
     * Appends to both lists in one step, which keeps them the same length: a short weekday plus
     * two-digit day label in the device locale for display, and a yyyy-MM-dd value.
     */
    private void changeFormat(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE dd", Locale.getDefault());
        String result = sdf.format(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formateTimes = simpleDateFormat.format(time);
        daytimeList.add(result);
        formateDate.add(formateTimes);

    }


    private void setUpToolBar() {

    }

    /**
     * One handler for all four clickable views; the view binding class routes their clicks here.
     */
    @OnClick({R.id.back, R.id.btn_next, R.id.btn_start, R.id.btn_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back starts the restaurant screen as a new activity rather than finishing this
                // one.
                Intent intent = new Intent(this, RestarantActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_next:
                // With no tapped day, index 0 (today) becomes START_DAY.
                if (!clickedDays) {
                    PrefConnect.writeString(this, "START_DAY", formateDate.get(0));
                }
                // Both button texts must differ from their placeholder strings, meaning both times
                // were picked. Otherwise Next goes no further, though START_DAY has already been
                // written above.
                if (!btnStart.getText().toString().equals(getResources().getString(R.string.start_date)) && !btnEnd.getText().toString().equals(getResources().getString(R.string.end_date))) {
                    // Picking 14:30 for start and 18:05 for end stores "14:30 PM - 18:05 PM".
                    PrefConnect.writeString(this, "TIMING", btnStart.getText().toString() + " - " + btnEnd.getText().toString());
                    Intent mapIntent = new Intent(this, HandyManMapLocationActivity.class);
                    startActivity(mapIntent);
                }
                break;


            case R.id.btn_start:


                // The false flag asks for a 12-hour picker. The dialog is passed as its own button
                // listener, so OK reports the time to mTimeSetListenerIni and Cancel just closes
                // it.
                TimePickerDialog mTimePicker = new TimePickerDialog(DateTimeActivity.this,
                        mTimeSetListenerIni, hour, minute, false);
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, "OK", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", mTimePicker);
                mTimePicker.show();


                break;
            case R.id.btn_end:


                // Set up like the start picker, but the result goes to mTimeSetListenerEnd and
                // lands on btnEnd.
                TimePickerDialog timePickerDialog = new TimePickerDialog(DateTimeActivity.this,
                        mTimeSetListenerEnd, hour, minute, false);
                timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", timePickerDialog);
                timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", timePickerDialog);
                timePickerDialog.show();


                break;
        }
    }

    /**
     * Writes the picked start time onto btnStart; that text is what Next checks and stores.
     */
    TimePickerDialog.OnTimeSetListener mTimeSetListenerIni = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The hour stays in 24-hour form, as the server reads it; the minute takes two digits:
            // 9:05 becomes "9:05 AM".
            String am_pm = (hourOfDay < 12) ? "AM" : "PM";
            btnStart.setText(hourOfDay + ":" + String.format(Locale.US, "%02d", minute) + " " + am_pm);

        }
    };
    /**
     * Fills btnEnd, the second half of the TIMING string.
     */
    TimePickerDialog.OnTimeSetListener mTimeSetListenerEnd = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Written as the start listener writes it.
            String am_pm = (hourOfDay < 12) ? "AM" : "PM";
            btnEnd.setText(hourOfDay + ":" + String.format(Locale.US, "%02d", minute) + " " + am_pm);

        }
    };

    /**
     * DateTimeView callbacks that show and dismiss the dialog made in onCreate, so they must not
     * run before it.
     */
    @Override
    public void showProgress() {
        progressDialog.show();

    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();

    }
}
