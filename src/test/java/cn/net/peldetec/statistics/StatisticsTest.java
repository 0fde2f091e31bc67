/*
 * Exercises the attendance statistics screens under Robolectric against the shared test server
 * from OaServerTest. Before every test it signs in and uploads three clock-ins through
 * ClockInModel, waiting for each to reach the server. The calendar test then checks last month's
 * totals, the Wednesday's marker and records, month scrolling and the drill-down into
 * MonthDetailsActivity. The month-details test reads the first leave in the server's seeded data,
 * and the schedule test adds a month to the server's schedule before opening ArrangingActivity.
 * rowText lays the list out before reading it, and marks reads CalendarView's markers by
 * reflection.
 */
package cn.net.peldetec.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.peldetec.OaServerTest;
import cn.net.peldetec.clockin.clockin.model.ClockInModel;
import cn.net.peldetec.main.attendance.activity.AttendanceActivity;
import cn.net.peldetec.statistics.arranging.activity.ArrangingActivity;
import cn.net.peldetec.statistics.calendar.activity.CalendarStatisticsActivity;
import cn.net.peldetec.statistics.month.activity.MonthDetailsActivity;

import com.ruffian.android.framework.mvvm.callback.InstanceCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StatisticsTest extends OaServerTest {
    /** A Wednesday of last month: late in, on-time out; the Thursday after: in only. */
    private Calendar day;

    /**
     * Runs before each test, so every test starts with the same three records on the server.
     */
    @Before
    public void clockInsOfLastMonth() {
        signIn("10001", "oa123456");
        // Steps back one month, goes to its 1st and advances to the first Wednesday; if that month
        // began on a Friday, five single-day steps land on the 6th. The first Wednesday is never
        // later than the 7th, so the Thursday after it is at most the 8th and both days stay in
        // the same month.
        day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        clock(day, "09:30:00");
        clock(day, "18:10:00");
        // Cloned so day itself keeps pointing at the Wednesday the tests use.
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        // A lone punch with no out-punch; the calendar test later expects the month details to
        // count it once under the 缺卡 row.
        clock(next, "08:50:00");
    }

    /**
     * Uploads one record through the ClockInModel instance from InstanceCache, from a fresh
     * activity, and blocks until the server holds one more record than before, so consecutive
     * calls and the test that follows never race an upload still in flight.
     */
    private void clock(Calendar date, String time) {
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The timestamp is the date in yyyy-MM-dd, a space and the given time; Locale.ROOT keeps
        // the digits ASCII whatever the default locale.
        String at = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date.getTime()) + " " + time;
        // Counted before the upload so the wait below detects this very record rather than one
        // already stored.
        int before = server.records().size();
        InstanceCache.getInstance(ClockInModel.class).clockIn("研发部办公室", 0, 0, null, null, at, owner, recorder(new String[1]));
        waitFor(() -> server.records().size() > before);
    }

    @Test
    public void theCalendarShowsTheMonthTotalsAndTheDaysClockInsAndOpensTheLateDetails() {
        // The screen starts on the Wednesday, so its first load shows last month's totals and that
        // day's records.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarStatisticsActivity.class).putExtra("calendar", day);
        CalendarStatisticsActivity screen = Robolectric.buildActivity(CalendarStatisticsActivity.class, intent).setup().get();
        // Both conditions are awaited together: the late count comes from the Wednesday's 09:30
        // in-punch, and the two list rows are that day's in and out records.
        waitFor(() -> "1".contentEquals(screen.getViewDataBinding().tvLatenum.getText())
                && screen.getViewDataBinding().rvDaysum.getAdapter().getItemCount() == 2);
        assertEquals("1", screen.getViewDataBinding().tvLatenum.getText().toString());
        assertEquals("0", screen.getViewDataBinding().tvEarlyleave.getText().toString());
        assertEquals(2, screen.getViewDataBinding().rvDaysum.getAdapter().getItemCount());
        // Markers are keyed yyyyMMdd, the same form marks returns.
        String key = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(day.getTime());
        assertEquals("N", marks(screen.getViewDataBinding().calendarView).get(key).getScheme());

        Calendar now = Calendar.getInstance();
        // The view takes 1-based months while Calendar.MONTH is 0-based, hence the +1; for
        // Calendar.MONTH 4 the title must read 5月汇总. The current month has no records, so the late
        // count must fall to 0.
        screen.getViewDataBinding().calendarView.scrollToCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        waitFor(() -> "0".contentEquals(screen.getViewDataBinding().tvLatenum.getText()));
        assertEquals((now.get(Calendar.MONTH) + 1) + "月汇总", screen.getViewDataBinding().tvSum.getText().toString());
        // Going back to the Wednesday restores the late count of 1, and the drill-down below opens
        // for the month shown when the panel is clicked.
        screen.getViewDataBinding().calendarView.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> "1".contentEquals(screen.getViewDataBinding().tvLatenum.getText()));

        // The late-count panel starts MonthDetailsActivity for a result with SelectType 2;
        // Robolectric only records the intent, so the test builds the details screen from it.
        screen.getViewDataBinding().llClickLatenum.performClick();
        Intent details = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(2, details.getIntExtra("SelectType", 0));
        MonthDetailsActivity month = Robolectric.buildActivity(MonthDetailsActivity.class, details).setup().get();
        RecyclerView rows = month.getViewDataBinding().rvRoots;
        // Waits until the list grows beyond 6 rows, the count the month-details test settles on
        // for a month with no leave.
        waitFor(() -> rows.getAdapter().getItemCount() > 6);
        // One late arrival from the Wednesday and one 缺卡 from the Thursday's single punch.
        assertTrue(rowText(rows, "迟到").contains("1次"));
        assertTrue(rowText(rows, "缺卡").contains("1次"));

        // One step right moves from last month to the current one; the labels are compared as
        // strings, so the new label must sort after the old.
        String lastMonth = month.getViewDataBinding().tvTime.getText().toString();
        month.getViewDataBinding().ibGoright.performClick();
        assertTrue(month.getViewDataBinding().tvTime.getText().toString().compareTo(lastMonth) > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A second step right would pass the current month, so the screen refuses it with the
        // monthstatistics_not_add toast.
        month.getViewDataBinding().ibGoright.performClick();
        assertEquals(month.getString(R.string.monthstatistics_not_add), toast());
    }

    @Test
    public void monthDetailsShowTheDataFilesLeaveInItsMonthAndNoLeaveInTheMonthBefore() throws Exception {
        // The leave date comes from the server's seeded data, so the test follows whatever date
        // the data holds.
        String date = server.data.getAsJsonArray("leaves").get(0).getAsJsonObject().get("date").getAsString();
        Calendar month = Calendar.getInstance();
        month.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date));
        // Moves to the last day of that month: 30 for a date in a 30-day month, 28 in a non-leap
        // February.
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // SelectType 1 here, while the late-count click in the calendar test sends 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthDetailsActivity.class).putExtra("CurCalendar", month).putExtra("SelectType", 1);
        MonthDetailsActivity screen = Robolectric.buildActivity(MonthDetailsActivity.class, intent).setup().get();
        RecyclerView rows = screen.getViewDataBinding().rvRoots;
        waitFor(() -> rows.getAdapter().getItemCount() > 6);
        // rowText lays the list out first, which the shown checks after it depend on, since shown
        // reads only attached children.
        assertEquals("1天", rowText(rows, "请假"));
        assertTrue(shown(rows).contains("事假"));
        // The leave's range is rendered as the date with 09:00, then 至, then the date with 18:00.
        assertTrue(shown(rows).contains(date + " 09:00至" + date + " 18:00"));

        // The month before holds no leave, so the list drops back to exactly 6 rows and the leave
        // row reads 0天.
        screen.getViewDataBinding().ibGoleft.performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        assertEquals("0天", rowText(rows, "请假"));
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    /** Every text the rows show. */
    private static String shown(RecyclerView rows) {
        // Sees only the children currently attached, so it needs a prior layout such as the one
        // rowText performs; each child adds its status and details texts, an absent view as an
        // empty text, each followed by '|'.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : new int[]{R.id.tv_childstatus, R.id.tv_childdetails}) {
                TextView text = rows.getChildAt(i).findViewById(id);
                texts.append(text == null ? "" : text.getText()).append('|');
            }
        }
        return texts.toString();
    }

    private static String rowText(RecyclerView rows, String name) {
        // Measures at 1080 wide and up to 4000 high, then lays out at that size so the adapter
        // binds child views under Robolectric; only rows fitting within that height can be found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        // Returns the tv_roottimes text of the first child whose title contains name, so a name
        // that is part of several titles matches whichever comes first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_rootname);
            if (title != null && title.getText().toString().contains(name)) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_roottimes)).getText().toString();
            }
        }
        // Fails with the row name when no attached child matches.
        throw new AssertionError("no row " + name);
    }

    /** The marks the calendar shows, by day (yyyyMMdd). */
    @SuppressWarnings("unchecked")
    private static java.util.Map<String, com.haibin.calendarview.Calendar> marks(com.haibin.calendarview.CalendarView view) {
        try {
            // The CalendarView library keeps its markers in a private field named schemes, read
            // here by reflection; if the field is absent or inaccessible the test fails with an
            // IllegalStateException wrapping the cause.
            java.lang.reflect.Field schemes = com.haibin.calendarview.CalendarView.class.getDeclaredField("schemes");
            schemes.setAccessible(true);
            return (java.util.Map<String, com.haibin.calendarview.Calendar>) schemes.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theScheduleShowsTheMonthAndAnEmptyMonthWhereThereIsNone() {
        // Adds an entry for the current month, keyed yyyy-MM, under schedule key "1" before the
        // screen is built, so its first load already sees it.
        server.data.getAsJsonObject("schedule").getAsJsonObject("1").addProperty(
                new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new java.util.Date()), "0111111111111111111111111111111");
        ArrangingActivity screen = Robolectric.buildActivity(ArrangingActivity.class).setup().get();
        // Marker keys for the 1st and 2nd of the current month in yyyyMMdd form.
        String first = new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new java.util.Date()) + "01";
        String second = first.substring(0, 6) + "02";
        waitFor(() -> marks(screen.getViewDataBinding().calendarView).containsKey(first));
        // The seeded month's first day must show N and the second Y.
        assertEquals("N", marks(screen.getViewDataBinding().calendarView).get(first).getScheme());
        assertEquals("Y", marks(screen.getViewDataBinding().calendarView).get(second).getScheme());
        // Opens the year-month picker; setting its year wheel to 2020 and confirming makes the
        // screen load that year.
        screen.getViewDataBinding().rtvPicktime.performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) picker.findViewById(com.lxj.xpopupext.R.id.np_year)).setValue(2020);
        picker.findViewById(com.lxj.xpopupext.R.id.btnConfirm).performClick();
        waitFor(() -> screen.getViewDataBinding().rtvPicktime.getText().toString().contains("2020"));
        assertTrue(screen.getViewDataBinding().rtvPicktime.getText().toString().contains("2020"));
        // allMatch is also true for an empty map, so this wait ends once every marker, if any,
        // belongs to 2020; each remaining marker must then carry an empty scheme.
        waitFor(() -> marks(screen.getViewDataBinding().calendarView).keySet().stream().allMatch(key -> key.startsWith("2020")));
        assertTrue(marks(screen.getViewDataBinding().calendarView).values().stream().allMatch(mark -> mark.getScheme().isEmpty()));
    }

    @Test
    public void theAttendanceScreenHostsClockInAndStatisticsTabs() {
        // The clock-in tab shows first; selecting the statistics menu item brings in the calendar.
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        assertTrue(screen.findViewById(cn.net.peldetec.clockin.R.id.tv_clock_txt).isShown());
        screen.getViewDataBinding().bnveNavi.setSelectedItemId(cn.net.peldetec.main.R.id.home_statistics_menu);
        assertTrue(screen.findViewById(R.id.calendarLayout).isShown());

        // The details open for the day picked, also within the month shown.
        Calendar now = Calendar.getInstance();
        // Picks a day other than today, the 2nd when today is the 1st and otherwise the 1st, so
        // the sent date can only come from the scroll and not from today.
        int picked = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        ((com.haibin.calendarview.CalendarView) screen.findViewById(R.id.calendarView)).scrollToCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, picked);
        screen.findViewById(R.id.ll_click_latenum).performClick();
        // The details intent carries the picked date in CurCalendar, and its day must be the one
        // scrolled to.
        Calendar sent = (Calendar) shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("CurCalendar");
        assertEquals(picked, sent.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void eachScreensClearHmsTurnsAnAfternoonIntoMidnight() {
        // The clearHms of all four statistics presenters, each checked the same way.
        java.util.List<java.util.function.UnaryOperator<Calendar>> clears = java.util.Arrays.asList(
                new cn.net.peldetec.statistics.calendar.presenter.CalendarStatisticsPresenter()::clearHms,
                new cn.net.peldetec.statistics.calendar.presenter.CalendarStatisticsACTPresenter()::clearHms,
                new cn.net.peldetec.statistics.arranging.presenter.ArrangingPresenter()::clearHms,
                new cn.net.peldetec.statistics.month.presenter.MonthDetailsPresenter()::clearHms);
        for (java.util.function.UnaryOperator<Calendar> clear : clears) {
            Calendar afternoon = Calendar.getInstance();
            afternoon.set(Calendar.HOUR_OF_DAY, 15);
            // Calendar.set only marks the field; getTime makes the calendar compute its time with
            // hour 15 before clearHms sees it.
            afternoon.getTime();
            // Each clearHms must give hour 0 for the afternoon input.
            assertEquals(0, clear.apply(afternoon).get(Calendar.HOUR_OF_DAY));
        }
    }
}
