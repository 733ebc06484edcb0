/*
 * Builds a year/month/day picker inside an Android Dialog and keeps the chosen date in
 * currentDate, clamped between minDate and maxDate. The constructor seeds currentDate and creates
 * the locale-bound calendars. create() must run next: it inflates the layout, looks up the three
 * NumberPickers and both buttons, and sets the date bounds. setPositiveButton and
 * setNegativeButton depend on those buttons, and show() decides button layout from which of them
 * was called. Each wheel listener moves scratchCalendar from currentDate, passes the result
 * through setDate, then calls updatePickers and notifyDateSet, so scratchCalendar is shared
 * working state overwritten on every change.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garvoza.zbx.R;
import com.garvoza.zbx.util.NumericUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerDialog {

	// 可选的最大年份（当前年份减18）
	private int maxYear = 0;

	/**
	 * Working calendar created by updateLocale; setMinDate, setMaxDate, create and every wheel
	 * listener overwrite it, so it holds nothing between calls.
	 */
	Calendar scratchCalendar;

	private Context context;

	/**
	 * Created in create(); the click listeners dismiss it directly, so show() and any button click
	 * need create() to have run.
	 */
	Dialog dialog;

	private LinearLayout pickerContainer;

	private Button negativeButton;

	private Button positiveButton;

	private TextView tipView;

	private NumberPicker yearPicker;

	private NumberPicker monthPicker;

	private NumberPicker dayPicker;

	// display height and width
	private Display display;

	/**
	 * Lower and upper bounds for currentDate; updateLocale creates them, and create() sets them to
	 * 1 January 1970 and 31 December of maxYear.
	 */
	private Calendar minDate;

	private Calendar maxDate;

	/**
	 * Selected date, read and written by the wheel listeners and reported to OnDateSetListener as
	 * epoch milliseconds.
	 */
	Calendar currentDate;

	/**
	 * Medium-length month labels indexed from 0 for January; updatePickers slices them to the
	 * month wheel's range.
	 */
	private String[] monthNames;

	private int monthCount;

	private OnDateSetListener listener;

	private boolean unusedFlag = false;

	// 标志positiveButton是否设置了监听器
	private boolean hasPositive = false;

	// 标志negativeButton是否设置了监听器
	private boolean hasNegative = false;

	// 类中属性的使用状态参数，true为display,false为hide
	private boolean showTip = false;

	private Locale locale;

	/**
	 * Each listener holds a back-reference to this dialog and changes its package-private
	 * calendars.
	 */
	private NumberPicker.OnValueChangeListener yearListener = new YearListener(this);

	private NumberPicker.OnValueChangeListener monthListener = new MonthListener(this);

	private NumberPicker.OnValueChangeListener dayListener = new DayListener(this);

	public DatePickerDialog(final Context context, long val) {
		this.context = context;

		this.currentDate = Calendar.getInstance();
		// When NumericUtil rejects val, the start date falls back to getMillisYearsAgo(18).
		this.currentDate.setTimeInMillis(NumericUtil.isNotNullOr0(val) ? val : getMillisYearsAgo((byte) 18));

		// this.locale is still null here, so updateLocale always takes its branch on construction:
		// it creates scratchCalendar, minDate and maxDate at the current time and rebuilds
		// currentDate with the same instant.
		updateLocale(Locale.getDefault());

		// get the width and height
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Kept so create() can size the picker container from the screen width.
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Returns 0 for yearsAgo below 1. Otherwise it sets the year to current minus yearsAgo minus
	 * 1, adds one day and sets HOUR, MINUTE, SECOND and MILLISECOND to 0. For example, on 10 March
	 * 2024 with 18, the year becomes 2005 and the date becomes 11 March 2005.
	 */
	public long getMillisYearsAgo(final byte yearsAgo) {
		long ret = 0;
		if (yearsAgo < 1) {
			return ret;
		}

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		final int year = cal.get(Calendar.YEAR);
		cal.set(Calendar.YEAR, year - yearsAgo - 1);
		cal.add(Calendar.DAY_OF_YEAR, 1);

		cal.set(Calendar.HOUR, 0);
		cal.set(Calendar.MINUTE, 0 );
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		ret = cal.getTimeInMillis();
		return ret;
	}
	
	/**
	 * Method for listening date reset event.
	 * 
	 * @param dateSetListener
	 *            date reset event listener
	 */
	public void setOnDateSetListener(OnDateSetListener dateSetListener) {
		listener = dateSetListener;
	}

	/**
	 * Returns a new Calendar for the locale. A null source gives the current time; otherwise it
	 * copies the source's instant, so updateLocale never shares instances between fields.
	 */
	private Calendar copyCalendar(Calendar calendar, Locale locale) {
		Calendar ret;
		if (calendar == null) {
			ret = Calendar.getInstance(locale);
		} else {
			final long timeInMillis = calendar.getTimeInMillis();
			ret = Calendar.getInstance(locale);
			ret.setTimeInMillis(timeInMillis);
		}

		return ret;
	}

	/**
	 * 创造日期操作类
	 */
	public DatePickerDialog create() {
		// 定义格式化
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
		Date curDate = new Date(System.currentTimeMillis()); // 获取
		final String strYear = simpleDateFormat.format(curDate);

 		// Current year minus 18, e.g. 2024 gives 2006; it caps the year wheel and sets the year of
 		// maxDate.
 		maxYear = Integer.valueOf(strYear) - 18;
 		
		// get the view
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_datepicker, null);
		// get the content view
		pickerContainer = (LinearLayout) view.findViewById(R.id.llContainer);

		// set the buttons
		negativeButton = (Button) view.findViewById(R.id.btnSubmitTwo);
		// Both buttons start hidden; updateButtons in show() decides which ones appear.
		negativeButton.setVisibility(View.GONE);

		positiveButton = (Button) view.findViewById(R.id.btnSubmit);
		positiveButton.setVisibility(View.GONE);

		yearPicker = (NumberPicker) view.findViewById(R.id.yearPicker);
		yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		yearPicker.setMinValue(1970);
		yearPicker.setMaxValue(maxYear);
		yearPicker.setValue(currentDate.get(Calendar.YEAR));
		yearPicker.setOnValueChangedListener(yearListener);

		monthPicker = (NumberPicker) view.findViewById(R.id.monthPicker);
		monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setValue(currentDate.get(Calendar.MONTH));
		monthPicker.setOnValueChangedListener(monthListener);

		dayPicker = (NumberPicker) view.findViewById(R.id.dayPicker);
		dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(0);
		dayPicker.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
		dayPicker.setOnValueChangedListener(dayListener);

		// clear() before set() drops the time fields, so the bounds fall at midnight. setMinDate
		// and setMaxDate then clamp currentDate and call updatePickers, which needs the pickers
		// looked up above.
		scratchCalendar.clear();
		scratchCalendar.set(1970, 0, 1);
		setMinDate(scratchCalendar.getTimeInMillis());

		scratchCalendar.clear();
		scratchCalendar.set(maxYear, 11, 31);
		setMaxDate(scratchCalendar.getTimeInMillis());
		
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		// The container gets 85% of the display width, e.g. 1080 px gives 918 px, and its height
		// wraps the content.
		pickerContainer.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	/**
	 * Needs create() first because negativeButton is looked up there. An empty text uses the
	 * default label. The wrapper runs the given listener, then dismisses the dialog.
	 */
	public DatePickerDialog setNegativeButton(final String text, final View.OnClickListener listener) {
		hasNegative = true;

		if ("".equals(text)) {
			negativeButton.setText("取消");
		} else {
			negativeButton.setText(text);
		}

		negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
		return this;
	}

	/**
	 * Needs create() first because positiveButton is looked up there. An empty text uses the
	 * default label, and the wrapper dismisses the dialog after calling the listener.
	 */
	public DatePickerDialog setPositiveButton(final String text, final View.OnClickListener listener) {
		hasPositive = true;

		if ("".equals(text)) {
			positiveButton.setText("确认");
		} else {
			positiveButton.setText(text);
		}

		positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
		return this;
	}

	/**
	 * Button layout is decided here, so button setters called after show() do not change which
	 * buttons are visible.
	 */
	public void show() {
		updateButtons();
		dialog.show();
	}

	/**
	 * Skips a value in the same year as the current minimum but on a different day of the year.
	 * Otherwise it stores the value, raises currentDate to it if currentDate is earlier, and
	 * refreshes the pickers.
	 */
	public void setMinDate(final long val) {
		scratchCalendar.setTimeInMillis(val);

		if (scratchCalendar.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
				&& scratchCalendar.get(Calendar.DAY_OF_YEAR) != minDate.get(Calendar.DAY_OF_YEAR)) {
			return;
		}

		minDate.setTimeInMillis(val);
		if (currentDate.before(minDate)) {
			currentDate.setTimeInMillis(minDate.getTimeInMillis());
		}

		updatePickers();
	}

	/**
	 * Skips a value in the same year as the current maximum but on a different day of the year.
	 * Otherwise it stores the value, lowers currentDate to it if currentDate is later, and
	 * refreshes the pickers.
	 */
	public void setMaxDate(final long val) {
		scratchCalendar.setTimeInMillis(val);

		if (scratchCalendar.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
				&& scratchCalendar.get(Calendar.DAY_OF_YEAR) != maxDate.get(Calendar.DAY_OF_YEAR)) {
			return;
		}

		maxDate.setTimeInMillis(val);
		if (currentDate.after(maxDate)) {
			currentDate.setTimeInMillis(maxDate.getTimeInMillis());
		}
		updatePickers();
	}

	/**
	 * Sets the fields on currentDate, then clamps it into [minDate, maxDate]. Calendar leniency
	 * normalises overflowing fields: month 1 with day 31 becomes 3 March, or 2 March in a leap
	 * year.
	 */
	final void setDate(int year, int month, int dayOfMonth) {
		currentDate.set(year, month, dayOfMonth);

		if (currentDate.before(minDate)) {
			currentDate.setTimeInMillis(minDate.getTimeInMillis());
		} else if (currentDate.after(maxDate)) {
			currentDate.setTimeInMillis(maxDate.getTimeInMillis());
		}
	}

	/**
	 * Acts only when the locale changes. Every calendar is rebuilt for the new locale with its
	 * instant kept, and the month labels are regenerated with the new month count.
	 */
	private void updateLocale(Locale locale) {
		if (!locale.equals(this.locale)) {
			this.locale = locale;
			scratchCalendar = copyCalendar(scratchCalendar, locale);
			minDate = copyCalendar(minDate, locale);
			maxDate = copyCalendar(maxDate, locale);
			currentDate = copyCalendar(currentDate, locale);

			monthCount = scratchCalendar.getActualMaximum(Calendar.MONTH) + 1;
			monthNames = new String[monthCount];

			for (int i = 0; i < monthCount; i++) {
				monthNames[i] = DateUtils.getMonthString(Calendar.JANUARY + i, DateUtils.LENGTH_MEDIUM);
			}
		}
	}

	/**
	 * Ranges depend on whether currentDate equals a bound exactly. At minDate the day and month
	 * wheels start at its values, and at maxDate they end at its values; both stop wrapping. In
	 * between, the wheels span the whole month and year and wrap. Calendar.equals compares the
	 * instant and calendar settings, so a match happens after setDate or a setter copied the
	 * bound's millis.
	 */
	final void updatePickers() {
		if (currentDate.equals(minDate)) {
			dayPicker.setMinValue(currentDate.get(Calendar.DAY_OF_MONTH));
			dayPicker.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
			dayPicker.setWrapSelectorWheel(false);
			// Labels are cleared before the range changes and set again below from the new range.
			monthPicker.setDisplayedValues(null);
			monthPicker.setMinValue(currentDate.get(Calendar.MONTH));
			monthPicker.setMaxValue(currentDate.getActualMaximum(Calendar.MONTH));
			monthPicker.setWrapSelectorWheel(false);
		} else if (currentDate.equals(maxDate)) {
			dayPicker.setMinValue(currentDate.getActualMinimum(Calendar.DAY_OF_MONTH));
			dayPicker.setMaxValue(currentDate.get(Calendar.DAY_OF_MONTH));
			dayPicker.setWrapSelectorWheel(false);
			monthPicker.setDisplayedValues(null);
			monthPicker.setMinValue(currentDate.getActualMinimum(Calendar.MONTH));
			monthPicker.setMaxValue(currentDate.get(Calendar.MONTH));
			monthPicker.setWrapSelectorWheel(false);
		} else {
			dayPicker.setMinValue(1);
			dayPicker.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
			dayPicker.setWrapSelectorWheel(true);
			monthPicker.setDisplayedValues(null);
			monthPicker.setMinValue(0);
			monthPicker.setMaxValue(11);
			monthPicker.setWrapSelectorWheel(true);
		}

		// Labels are sliced to the wheel's range: min 3 and max 11 gives monthNames[3..11], nine
		// labels starting with April.
		String[] displayedValues = ArrayUtil.copyOfRange(monthNames, monthPicker.getMinValue(),
				monthPicker.getMaxValue() + 1);
		monthPicker.setDisplayedValues(displayedValues);

		// The year range follows the bounds without wrapping. All three values are set last, so
		// each one falls inside the range just configured.
		yearPicker.setMinValue(minDate.get(Calendar.YEAR));
		yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setValue(currentDate.get(Calendar.YEAR));
		monthPicker.setValue(currentDate.get(Calendar.MONTH));
		dayPicker.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
	}

	// 更新按钮及提示文本的显示状态
	private void updateButtons() {
		if (showTip) {
			tipView.setVisibility(View.VISIBLE);
		}

		// With no listener on either button, a single confirm button is shown that only dismisses
		// the dialog.
		if (!hasPositive && !hasNegative) {
			positiveButton.setText("确认");
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			positiveButton.setOnClickListener(new CancelClickListener(this));
		}

		// Two buttons get left and right backgrounds; a lone button gets the single-button
		// background.
		if (hasPositive && hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
		}

		if (hasPositive && !hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		if (!hasPositive && hasNegative) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	// 通知监听器当前选中的日期已改变
	final void notifyDateSet() {
		// Reports currentDate as epoch milliseconds; without a listener nothing happens.
		if (listener != null) {
			listener.onDateSet(currentDate.getTimeInMillis());
		}
	}
}
