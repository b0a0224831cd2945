/*
 * Shows a bottom sheet for picking a start and an end date-time on year, month, day, hour and
 * minute wheels, and hands both back to a listener. The constructors size the window and call
 * initTimes, which wires the views, builds the wheels from an initial "yyyy-M-d H:m" string and
 * fills startTime, endTime and the two labels. Tapping the begin or end label sets selectType and
 * rebuilds the wheels from the stored string for that side. Each wheel change narrows the day
 * range where needed and calls updateSelectedTime, which writes into only the side selectType
 * names. OK parses both strings, refuses a start later than the end, then calls the callback and
 * dismisses.
 */
package app.datetime;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvavan.common.R;
import com.welvavan.common.scrollerpicker.WheelView;
import com.hjq.toast.Toaster;

import compat.ColorHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.log.Logger;
import wheel.NumericWheelAdapter;
import wheel.OnWheelChangedListener;

//弹出双时间选择器，刷新数据
public class DoubleTimeSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Each dialog's own limits. setupAdapters leaves minYear as it was (1990 at first) when
     * minDate has fewer than three dash parts.
     */
    public int minYear = 1990;
    /**
     * Replaced by the year part of maxDate in setupAdapters when maxDate has three dash parts; it
     * is also the last year the year wheel offers.
     */
    public int maxYear = 2100;
    public final static String YEAR_KEY = "year";
    public final static String MONTH_KEY = "month";
    public final static String DAY_KEY = "day";
    public final int rangeCode = 119;
    /**
     * When true the year wheel's position is ignored: setupAdapters places it on maxYear, and
     * updateSelectedTime reads the adapter's first item as the year.
     */
    public boolean yearLocked = false;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    /**
     * Taken from the current clock, then overwritten by initDateTime when that parses;
     * setupAdapters uses them to place the wheels.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    /**
     * The year the year wheel shows, compared against startYear to decide whether months and days
     * must be capped at the max date.
     */
    public int selectedYear;
    /**
     * setupAdapters sets this to maxYear, so it marks the one year in which months stop at
     * endMonth.
     */
    public int startYear;
    /**
     * endMonth is zero-based (June is 5), while endDay is the plain day of the month, both read
     * from maxDate.
     */
    public int endMonth;
    public int endDay;
    /**
     * Month numbers are held as strings, so lookups go through String.valueOf; February is in
     * neither list and gets the leap-year check.
     */
    public List<String> longMonths;
    public List<String> shortMonths;
    public boolean showHour = false;//是否显示小时
    public boolean showMinute = false;//是否显示分钟
    public int selectedHour = 0;
    public int selectedMinute = 0;
    public Context context;
    public TextView beginTimeView;
    public TextView endTimeView;
    /**
     * Both strings hold "yyyy-MM-dd HH:mm" whatever is displayed, because the OK handler parses
     * them with that pattern.
     */
    public String startTime;
    public String endTime;
    public OnTimeSelectedListener callback;//回调
    /**
     * Decides which of startTime and endTime updateSelectedTime writes, and which day range
     * setupAdapters builds in the max year and month.
     */
    public SelectType selectType = SelectType.TYPE_START;

    public enum SelectType {
        TYPE_START, TYPE_END
    }
    /**
     * Only its year and, for start selection in the max year and month, its day are read; its
     * month is never used.
     */
    public String minDate="2000-01-01";
    public String maxDate="2100-12-31";

    /**
     * Leaves minDate and maxDate at their field values and passes empty strings to initTimes, so
     * both labels start from initDateTime or the current time.
     */
    public DoubleTimeSelectDialog(Context context, Boolean showHour, Boolean showMinute, String initDateTime) {
        super(context, R.style.ActionSheetDialogStyle);
        this.showHour = showHour;
        this.showMinute = showMinute;
        this.context = context;
        setContentView(R.layout.dialog_double_time_select);

        //宽度占满
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Docks the dialog to the bottom edge with no vertical offset and stretches it to the full
        // screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框大小
        window.setAttributes(layoutParams);

        initTimes(showHour, showMinute, initDateTime,"","");
    }
    /**
     * The window and wheels are set up as in the other constructor; if both limits contain a ':'
     * they also become the initial startTime and endTime.
     */
    public DoubleTimeSelectDialog(Context context, Boolean showHour, Boolean showMinute, String initDateTime,String minDate,String maxDate) {
        super(context, R.style.ActionSheetDialogStyle);
        this.minDate=minDate;
        this.maxDate=maxDate;
        this.showHour = showHour;
        this.showMinute = showMinute;
        this.context = context;
        setContentView(R.layout.dialog_double_time_select);

        //宽度占满
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框大小
        window.setAttributes(layoutParams);

        initTimes(showHour, showMinute, initDateTime,minDate,maxDate);
    }
    /**
     * Can run again each time the user switches between start and end, so every step here must
     * tolerate being repeated on the same views.
     */
    public void setupWheels(String initDateTime, boolean showHour, boolean showMinute) {

        // Seeds the fields with now, so a null or short initDateTime leaves the wheels on the
        // current date and time.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);
        calendar.clear();
        if (null != initDateTime) {
            String splitSymbol = "-";
            // For "2024-03-05 14:30": year 2024, month 3, the third part splits on the space to
            // day 5, and "14:30" yields hour 14 and minute 30. A string without a time part keeps
            // the current hour and minute.
            String[] initDateTimeArr = initDateTime.split(splitSymbol);
            if (initDateTimeArr.length > 2) {
                currentYear = Integer.parseInt(initDateTimeArr[0]);
                currentMonth = Integer.parseInt(initDateTimeArr[1]);
                String[] dayArr = initDateTimeArr[2].split(" ");
                currentDay = Integer.parseInt(dayArr[0]);
                if (dayArr.length > 1) {
                    String[] arr = dayArr[1].split(":");
                    if (arr.length > 1) {
                        selectedHour = Integer.parseInt(arr[0]);
                        selectedMinute = Integer.parseInt(arr[1]);
                    }
                }
            }
        }

        yearWheel = findViewById(R.id.year);
        monthWheel = findViewById(R.id.month);
        dayWheel = findViewById(R.id.day);
        hourWheel = findViewById(R.id.hour);
        minuteWheel = findViewById(R.id.minute);
        hourWheel.setVisibility(View.VISIBLE);
        minuteWheel.setVisibility(View.VISIBLE);
        // Hiding the hour wheel hides the minute wheel too, so showMinute only matters when
        // showHour is true.
        if (!showHour) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }
        if (!showMinute) {
            minuteWheel.setVisibility(View.GONE);
        }
        // Each unit caption copies its wheel's visibility so a hidden wheel leaves no orphan
        // label.
        findViewById(R.id.tv_yearUnit).setVisibility(yearWheel.getVisibility());
        findViewById(R.id.tv_monthUnit).setVisibility(monthWheel.getVisibility());
        findViewById(R.id.tv_dayUnit).setVisibility(dayWheel.getVisibility());
        findViewById(R.id.tv_hourUnit).setVisibility(hourWheel.getVisibility());
        findViewById(R.id.tv_minuteUnit).setVisibility(minuteWheel.getVisibility());

        // Adapters and positions must be in place before the listeners are attached below.
        setupAdapters();

        // 先移除旧的监听，避免重复添加
        yearWheel.removeChangingListener(yearListener);
        monthWheel.removeChangingListener(monthListener);
        dayWheel.removeChangingListener(dayListener);
        hourWheel.removeChangingListener(hourListener);
        minuteWheel.removeChangingListener(minuteListener);

        // 添加change事件
        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);
        dayWheel.addChangingListener(dayListener);
        hourWheel.addChangingListener(hourListener);
        minuteWheel.addChangingListener(minuteListener);
    }
    @SuppressLint("SimpleDateFormat")
    public final void setupAdapters() {
        String[] minDates=minDate.split("-");
        // An empty maxDate becomes today in "yyyy-MM-dd" form, so the wheels cannot go past the
        // current day.
        if (TextUtils.isEmpty(maxDate)){
            maxDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        if (minDates.length>2) {
            minYear = Integer.parseInt(minDates[0]);
        }
        String[] maxDates=maxDate.split("-");
        // For "2100-12-31": maxYear 2100, endMonth 11, endDay 31. A time after the day is dropped
        // by the split on the space.
        if (maxDates.length>2) {
            maxYear = Integer.parseInt(maxDates[0]);
            endMonth = Integer.parseInt(maxDates[1]) - 1;
            endDay = Integer.parseInt(maxDates[2].split(" ")[0]);
        }
        startYear = maxYear;
        String[] longMonth = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonth = {"4", "6", "9", "11"};
        this.longMonths = Arrays.asList(longMonth);
        this.shortMonths = Arrays.asList(shortMonth);

        // year
        yearWheel.setAdapter(new NumericWheelAdapter(minYear, maxYear));// 设置"年"的显示数据
        yearWheel.setLabel("");// 添加文字
        // With minYear 2000 and a year of 2024, the wheel index is 24; a zero currentYear or a
        // locked year puts the wheel on maxYear.
        int year = (yearLocked || currentYear == 0) ? maxYear : currentYear;
        selectedYear = year;
        yearWheel.setCurrentItem(year - minYear);

        yearWheel.setCyclic(false);// 不可循环滚动

        // month
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setLabel("");
        // Month wheel values start at 1, so index is month minus one.
        monthWheel.setCurrentItem(currentMonth - 1);
        monthWheel.setCyclic(false);

        // Full month lengths are offered only before the year and month of the max date. Otherwise
        // the day range comes from the min and max dates.
        int firstDay = 1;
        if (year < maxYear || currentMonth - 1 < endMonth) {
            if (this.longMonths.contains(String.valueOf(currentMonth))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (this.shortMonths.contains(String.valueOf(currentMonth))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                // Gregorian leap rule on the wheel's year: 2024 and 2000 give 29 days, 1900 gives
                // 28.
                if (((yearWheel.getCurrentItem() + minYear) % 4 == 0
                        && (yearWheel.getCurrentItem() + minYear) % 100 != 0)
                        || (yearWheel.getCurrentItem() + minYear) % 400 == 0) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        } else {
            if (selectType==SelectType.TYPE_END){
                // Ending in the max year and month, days run from 1 up to the max date's day.
                dayWheel.setAdapter(new NumericWheelAdapter(1, Integer.parseInt(maxDates[2].split(" ")[0])));
            }else if (selectType==SelectType.TYPE_START){
                // Starting in the max year and month, the first day comes from minDate and the
                // last from endDay; firstDay is also used below to turn the day into an index.
                firstDay = minDates.length > 2 ? Integer.parseInt(minDates[2].split(" ")[0]) : 1;
                dayWheel.setAdapter(new NumericWheelAdapter(firstDay, endDay));
            }else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, endDay));
            }

        }
        dayWheel.setLabel("");
        // A day of 0 falls back to endDay. The wheel index is the day minus the first shown day.
        dayWheel.setCurrentItem((currentDay == 0 ? endDay : currentDay) - firstDay);
        dayWheel.setCyclic(false);

        //hour
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setLabel("");
        // Hour and minute adapters start at 0, so the value and the index are the same number.
        hourWheel.setCurrentItem(selectedHour);
        hourWheel.setCyclic(false);

        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setLabel("");
        minuteWheel.setCurrentItem(selectedMinute);
        minuteWheel.setCyclic(false);


        // One text size from resources is applied to every wheel so their rows match.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.gmh_text_size_16);
        dayWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;
        hourWheel.textSize = textSize;
        minuteWheel.textSize = textSize;
    }

    /**
     * Must run before anything calls updateSelectedTime, since that writes to beginTimeView and
     * endTimeView.
     */
    public final void bindViews() {
        beginTimeView = findViewById(R.id.tv_tclBeginTime);
        endTimeView = findViewById(R.id.tv_tclEndTime);
        findViewById(R.id.tv_tclCancel).setOnClickListener(this);
        findViewById(R.id.tv_tclOk).setOnClickListener(this);
        beginTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tclBeginTime) {
            // selectType is set before setupWheels because setupAdapters reads it to choose the
            // day range.
            selectType = SelectType.TYPE_START;
            setupWheels(startTime, showHour, showMinute);
            // The side being edited is drawn in black and the other in gray.
            beginTimeView.setTextColor(ColorHelper.getColor(context,com.welvavan.base.R.color.text_black));
            endTimeView.setTextColor(ColorHelper.getColor(context,com.welvavan.base.R.color.text_gray));
        } else if (id == R.id.tv_tclEndTime) {
            selectType = SelectType.TYPE_END;
            setupWheels(endTime, showHour, showMinute);
            beginTimeView.setTextColor(ColorHelper.getColor(context,com.welvavan.base.R.color.text_gray));
            endTimeView.setTextColor(ColorHelper.getColor(context,com.welvavan.base.R.color.text_black));
        } else if (id == R.id.tv_tclCancel) {
            dismiss();
        } else if (id == R.id.tv_tclOk) {
            // A start equal to the end passes; only a start strictly later is refused, and the
            // dialog then stays open.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                Date beginDate = df.parse(startTime);
                Date endData = df.parse(endTime);
                if (beginDate.getTime() > endData.getTime()) {
                    Toaster.show(com.welvavan.base.R.string.time_start_larger_end_not_allowed);
                    return;
                }
                if (null != callback) {
                    callback.onTimeSelected(startTime, beginDate, endTime, endData);
                }
                dismiss();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Views are bound first, then the wheels are built, then the current fields are formatted with
     * two-digit padding to seed the labels.
     */
    public final void initTimes(Boolean showHour, Boolean showMinute, String initDateTime,String minDate,String maxDate) {
        bindViews();
        setupWheels(initDateTime, showHour, showMinute);
        String month = String.format(Locale.getDefault(), "%02d", currentMonth);
        String day = String.format(Locale.getDefault(), "%02d", currentDay);
        String year = String.format(Locale.getDefault(), "%02d", currentYear);
        String hour = String.format(Locale.getDefault(), "%02d", selectedHour);
        String minute = String.format(Locale.getDefault(), "%02d", selectedMinute);
        // Both limits must carry a time for them to become the initial range; they are shown with
        // dots in place of dashes.
        if (!TextUtils.isEmpty(minDate)&&minDate.contains(":")&&!TextUtils.isEmpty(maxDate)&&maxDate.contains(":")) {
            startTime = minDate;
            endTime = maxDate;
            beginTimeView.setText(buildLabel(context.getString(com.welvavan.base.R.string.begin_at),minDate.replaceAll("-", ".")));
            endTimeView.setText(buildLabel(context.getString(com.welvavan.base.R.string.end_at),maxDate.replaceAll("-", ".")));
        }else {
            // Without such limits the start and end begin equal, and the labels include the time
            // only when both hour and minute are shown.
            startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
            endTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;

            String temp = year + "." + month + "." + day;
            if (showHour && showMinute) {
                temp = temp + " " + hour + ":" + minute;
            }
            beginTimeView.setText(buildLabel(context.getString(com.welvavan.base.R.string.begin_at), temp));
            endTimeView.setText(buildLabel(context.getString(com.welvavan.base.R.string.end_at), temp));
        }
    }

    /**
     * The prefix keeps its normal size while the content after it is drawn 1.14 times larger; the
     * span ends inclusive, so text appended later also takes the larger size.
     */
    public final SpannableString buildLabel(String pre, String content) {
        SpannableString spannableString = new SpannableString(pre + content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.14f);
        spannableString.setSpan(sizeSpan, pre.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Below startYear all twelve months are offered; from startYear on the month wheel
            // stops at endMonth + 1.
            selectedYear = minYear + newValue;
            if (selectedYear < startYear) {
                monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            } else if (selectedYear >= startYear) {
                monthWheel.setAdapter(new NumericWheelAdapter(1, endMonth + 1));
            }

            // The month goes back to the first item, and the day range below is chosen for
            // whatever month the wheel now shows.
            monthWheel.setCurrentItem(0);
            if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                //大月
                dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                // Same leap rule as setupAdapters, applied to selectedYear instead of re-reading
                // the wheel.
                if (((selectedYear % 4 == 0) && (selectedYear % 100 != 0)) || (selectedYear % 400 == 0)) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            // Rewrites the active side's string and label from the new wheel positions.
            updateSelectedTime();
            monthWheel.setCurrentItem(monthWheel.getCurrentItem());
            dayWheel.setCurrentItem(dayWheel.getCurrentItem());
        }
    };
    // 添加更改事件
    public OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // With maxDate "2025-06-15", choosing month 6 in 2025 limits the days to 1..15; any
            // other month gets its full length.
            int month = newValue + 1;
            if (month == endMonth + 1 && selectedYear == startYear) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, endDay));
            } else {
                if (longMonths.contains(String.valueOf(month))) {
                    //大月
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortMonths.contains(String.valueOf(month))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((yearWheel.getCurrentItem() + minYear) % 4 == 0
                            && (yearWheel.getCurrentItem() + minYear) % 100 != 0)
                            || (yearWheel.getCurrentItem() + minYear) % 400 == 0) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
            // Writes the active side after the day adapter has been replaced, so the day read back
            // is within the new range.
            updateSelectedTime();
            dayWheel.setCurrentItem(dayWheel.getCurrentItem());
        }
    };

    // 添加更改事件
    public OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Applies the new index before reading it back in updateSelectedTime.
            dayWheel.setCurrentItem(newValue);
            updateSelectedTime();
        }
    };

    public OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateSelectedTime();
        }
    };

    public OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateSelectedTime();
        }
    };

    /**
     * Reads every wheel, formats a "yyyy-MM-dd HH:mm" string into the side selectType names and
     * refreshes that side's label.
     */
    public final void updateSelectedTime() {
        int year;
        // A locked year is read from the adapter's first item, which is minYear.
        if (yearLocked) {
            year = Integer.parseInt(yearWheel.getAdapter().getItem(0));
        } else {
            year = yearWheel.getCurrentItem() + minYear;
        }
        // Month adapters start at 1, so month is the index plus one.
        int month = monthWheel.getCurrentItem() + 1;
        // Offsets the index from the first day the adapter shows.
        int day = Integer.parseInt(dayWheel.getAdapter().getItem(0)) + dayWheel.getCurrentItem();
        // Hour and minute adapters start at 0, so their index is the value.
        int hour = hourWheel.getCurrentItem();
        int minute = minuteWheel.getCurrentItem();

        // These use the default locale, like the other formatting in this class.
        String monthString = String.format("%02d", month);
        String dayString = String.format("%02d", day);
        String yearString = String.format("%02d", year);
        String hourString = String.format("%02d", hour);
        String minuteString = String.format("%02d", minute);
        // The stored string always includes hour and minute even when the wheels are hidden; only
        // the label leaves them out.
        if (selectType == SelectType.TYPE_START) {
            startTime = yearString + "-" + monthString + "-" + dayString + " " + hourString + ":" + minuteString;
            String temp = yearString + "." + monthString + "." + dayString;
            if (showHour && showMinute) {
                temp = temp + " " + hourString + ":" + minuteString;
            }
            beginTimeView.setText(buildLabel(context.getString(com.welvavan.base.R.string.begin_at), temp));
        } else {
            endTime = yearString + "-" + monthString + "-" + dayString + " " + hourString + ":" + minuteString;
            String temp = yearString + "." + monthString + "." + dayString;
            if (showHour && showMinute) {
                temp = temp + " " + hourString + ":" + minuteString;
            }
            endTimeView.setText(buildLabel(context.getString(com.welvavan.base.R.string.end_at), temp));
        }
        Logger.debug("xx", "mSelectStartTime---" + startTime);
        Logger.debug("xx", "mSelectEndTime---" + endTime);
    }

    /**
     * Receives both strings and the dates they were parsed to, after the start-not-after-end check
     * has passed.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String startStr, Date startDate, String endStr, Date endDate);
    }

    public void setCallback(OnTimeSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Switches back to editing the start from the stored startTime, with the hour and minute
     * wheels hidden. The showHour and showMinute fields are not changed, so the labels may still
     * show a time.
     */
    public void resetToStart() {
        selectType = SelectType.TYPE_START;
        setupWheels(startTime, false, false);
        beginTimeView.setTextColor(ColorHelper.getColor(context,com.welvavan.base.R.color.text_black));
        endTimeView.setTextColor(ColorHelper.getColor(context,com.welvavan.base.R.color.text_gray));
    }


}
