/*
 * Draws a multi-day forecast as side-by-side 200 px columns, one per Daily entry. Each column
 * shows the weekday, the date, a day icon and weather text, the high temperature, a chart band
 * with a high dot and a low dot, the low temperature, then the weather text, icon and night wind.
 * setData stores the list and triggers a redraw. onDraw recomputes every position and records dot
 * centres in four shared lists. drLink then reads those lists to join neighbouring dots with
 * curves, so it must run after the per-day loop has filled them.
 */
package com.syberel.basedemeo.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.torretia.newmymvpkotlin.tool.DpToPxTool;

import com.syberel.basedemeo.R;
import com.syberel.basedemeo.data.publicdata.tianqi.Daily;
import com.syberel.basedemeo.data.publicdata.tianqi.Day;
import com.syberel.basedemeo.tool.ColorBitmapTool;
import com.syberel.basedemeo.tool.WeatherImageIdTool;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiDayView extends View {
    private DpToPxTool dpToPxTool;
    private Paint paintText;
    private Paint paintBitMap;

    private Paint paintHeight;
    /**
     * High-dot centres, one per day in list order; the X and Y lists are appended together, so
     * they stay the same length.
     */
    private final List<Integer> HXList = new ArrayList<>();
    private final List<Float> HYList = new ArrayList<>();

    private Paint paintLow;
    /**
     * Low-dot centres, filled in step with the high lists; drLink uses LXList's size for both
     * series.
     */
    private final List<Integer> LXList = new ArrayList<>();
    private final List<Float> LYList = new ArrayList<>();
    private int widthMeasureSpec;
    private int heightMeasureSpec;
    private List<Daily> dailyList;

    public MultiDayView(Context context) {
        super(context);
        initPaint();
    }

    public MultiDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MultiDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public MultiDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public void setData(List<Daily> dailyList) {
        this.dailyList = dailyList;
        LXList.clear();
        LYList.clear();
        HXList.clear();
        HYList.clear();
        // A null or empty list redraws too, so the old chart goes; onDraw returns early for it.
        invalidate();
    }

    /**
     * Builds new paints on every call; the text size and stroke widths are raw pixel values, not
     * dp.
     */
    private void initPaint() {
        dpToPxTool = new DpToPxTool(getContext());

        paintText = new Paint();
        paintText.setColor(getResources().getColor(R.color.black));
        paintText.setStrokeWidth(10);
        paintText.setTextSize(40);
        paintText.setAntiAlias(true);

        paintBitMap = new Paint();

        paintHeight = new Paint();
        paintHeight.setColor(getResources().getColor(R.color.yell));
        paintHeight.setStrokeWidth(10);
        paintHeight.setTextSize(40);
        paintHeight.setAntiAlias(true);

        paintLow = new Paint();
        paintLow.setColor(getResources().getColor(R.color.bule));
        paintLow.setStrokeWidth(10);
        paintLow.setTextSize(40);
        paintLow.setAntiAlias(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;

        // These defaults are in dp. After dp2px conversion they apply only when the spec is
        // UNSPECIFIED.
        int width = 465;
        int height = 450;//dp

        int wSize = dpToPxTool.dp2px(width);
        int hSize = dpToPxTool.dp2px(height);

        setMeasuredDimension(getMySize(wSize, widthMeasureSpec), getMySize(hSize, heightMeasureSpec));
    }

    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY and AT_MOST both take the spec size, so wrap_content fills all the room offered;
        // for example, AT_MOST 1080 gives 1080.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: //未指定大小
                mySize = defaultSize;
                break;
            case MeasureSpec.EXACTLY: //确切大小
            case MeasureSpec.AT_MOST://可以多大就多大
                mySize = size;
                break;
            default:
                break;
        }

        return mySize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // With no data nothing is drawn, and the point lists keep whatever setData last cleared.
        if (dailyList == null || dailyList.size() == 0) return;

        // onDraw runs on every redraw. Without clearing, dots from earlier passes would stay in
        // the lists and drLink would join stale points.
        LXList.clear();
        LYList.clear();
        HXList.clear();
        HYList.clear();
        // New paints drop the STROKE style and width 5 that drLink set in the previous pass, so
        // the dots are filled again.
        initPaint();

        // Both extremes start outside any plausible temperature, so the first day sets them. A
        // non-numeric value makes parseInt throw NumberFormatException.
        int maxHigh = -10000;
        int minLow = 10000;
        for (Daily daily : dailyList) {
            int thigh = Integer.parseInt(daily.getDay().getTemphigh());
            if (thigh > maxHigh) maxHigh = thigh;
            int temp = Integer.parseInt(daily.getNight().getTemplow());
            if (temp < minLow) minLow = temp;
        }
        // The span runs from the lowest low to the highest high. When it is 0, 100 is used so the
        // division below never divides by zero.
        int aH = Math.abs(maxHigh - minLow);
        if (aH == 0) aH = 100;
        for (int i = 0; i < dailyList.size(); i++) {
            Daily daily = dailyList.get(i);
            String week = daily.getWeek();
            // Columns are 200 px wide and x is the left edge; for example, i = 2 starts at 400.
            int x = i * 200;
            canvas.drawText(week, x, 50, paintText);
            // The date needs at least three dash-separated parts; x-y-z is drawn as y/z, and fewer
            // parts throw ArrayIndexOutOfBoundsException.
            String[] split = daily.getDate().split("-");
            String tb = split[1] + "/" + split[2];
            canvas.drawText(tb, x, 150, paintText);
            Day day = daily.getDay();

            // The day image code is parsed as an int, mapped to a resource ID and turned into a
            // bitmap. The same bitmap is drawn again in the night block.
            int weatherImageId = WeatherImageIdTool.INSTANCE.weatherImageId(Integer.parseInt(day.getImg()));
            Bitmap originalBitmap = ColorBitmapTool.INSTANCE.getColorBitmap(weatherImageId);

            Rect rect0 = new Rect();
            // The rect runs from x+20 to x+width, so the bitmap is scaled into a box 20 px
            // narrower than itself, starting 200 px down.
            rect0.set(x + 20, 200, x + originalBitmap.getWidth(), originalBitmap.getHeight() + 200);
            drImage(canvas, originalBitmap, rect0);

            int m = dpToPxTool.dp2px(15);

            int y = 250;
            y += m;
            String weather = day.getWeather();
            // Single-character weather text is shifted 20 px right.
            int xx = x + (weather.length() > 1 ? 0 : 20);
            drWeather(canvas, weather, xx, y + 100);

            canvas.drawText(daily.getDay().getTemphigh() + "℃", x, y + 200, paintText);

            //设置高度 行距
            float rh = Float.parseFloat(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format((float) ((y + 550) - (y + 250)) / aH));

            // rh, computed just above, is pixels per degree: the 300 px band ((y+550)-(y+250))
            // divided by the span and rounded to two decimals. The ROOT locale makes the formatted
            // decimal separator a dot, so parseFloat accepts it. With a span of 12 degrees, rh =
            // 25.00, and a reading at maxHigh sits at startHigh.
            float startHigh = y + 250 + 0;
            float ih = 0;
            // Highs and lows are both measured down from maxHigh on one scale, so a reading at
            // minLow lands at the bottom of the band.
            ih = rh * (maxHigh - Integer.parseInt(daily.getDay().getTemphigh()));
            float hy = startHigh + ih;
            canvas.drawCircle(x + 35, hy, 10, paintHeight);
            HXList.add(x + 35);
            HYList.add(hy);
            int ti = Integer.parseInt(daily.getNight().getTemplow());
            ih = rh * (maxHigh - ti);
            float ly = startHigh + ih;
            // The low-temperature label sits 100 px below the chart band.
            canvas.drawText(ti + "℃", x, y + 550 + 100, paintText);
            canvas.drawCircle(x + 35, ly, 10, paintLow);
            LXList.add(x + 35);
            LYList.add(ly);
            // Shifting y past the chart places the repeated weather text, icon and night wind
            // below it.
            y += 650;
            drWeather(canvas, weather, xx, y + 100);
            Rect rect1 = new Rect();
            rect1.set(x + 20, y + 150, x + originalBitmap.getWidth(), originalBitmap.getHeight() + y + 150);
            drImage(canvas, originalBitmap, rect1);

            String winddirect = daily.getNight().getWinddirect();
            // This one wind-direction value is replaced with a shorter label before drawing.
            if (winddirect.equals("持续无风向")) {
                winddirect = "无风向";
            }
            canvas.drawText(winddirect, x, y + 300, paintText);
            String windpower = daily.getNight().getWindpower();
            canvas.drawText(windpower, x, y + 400, paintText);

        }
        // Curves are drawn last, after every day has added its dots.
        drLink(canvas);
    }

    private void drWeather(Canvas canvas, String weather, int x, int y) {
        canvas.drawText(weather, x, y, paintText);
    }

    private void drImage(Canvas canvas, Bitmap originalBitmap, Rect rect) {
        canvas.drawBitmap(originalBitmap, null, rect, paintBitMap);
    }

    /**
     * Draws one curve between each pair of neighbouring dots, for highs and lows separately: n
     * days give n-1 curves, and fewer than two days give none.
     */
    private void drLink(Canvas canvas) {
        for (int i = 0; i < LXList.size(); i++) {

            // The last dot has no successor, so the loop stops there.
            if (i + 1 >= LXList.size()) break;

            //高
            paintHeight.setStyle(Paint.Style.STROKE); // 设置绘制路径线条样式
            // STROKE outlines the path instead of filling it. This change stays on the paint until
            // initPaint runs in the next onDraw.
            paintHeight.setStrokeWidth(5); // 设置线条宽度

            // 创建路径对象
            Path path1 = new Path();


            path1.moveTo(HXList.get(i), HYList.get(i));// 移动到路径的起点
            float w = (HXList.get(i) + HXList.get(i + 1)) / 2f;
            float yy = (HYList.get(i) + HYList.get(i + 1)) / 2f;
            // The control point is the midpoint shifted 15 px on both axes: right and down when
            // the next dot is lower on screen, otherwise left and up. For example, from (35,600)
            // to (235,700), the midpoint (135,650) becomes (150,665).
            w = HYList.get(i) < HYList.get(i + 1) ? w + 15 : w - 15;
            yy = HYList.get(i) < HYList.get(i + 1) ? yy + 15 : yy - 15;
            path1.quadTo(w, yy, HXList.get(i + 1), HYList.get(i + 1));  // 绘制曲线，第一个点为控制点，第二个点为终点
            canvas.drawPath(path1, paintHeight); // 绘制路径

            //低
            paintLow.setStyle(Paint.Style.STROKE); // 设置绘制路径线条样式
            paintLow.setStrokeWidth(5); // 设置线条宽度

            // 创建路径对象
            Path path2 = new Path();

            path2.moveTo(LXList.get(i), LYList.get(i));// 移动到路径的起点
            float w1 = (LXList.get(i) + LXList.get(i + 1)) / 2f;
            float yy1 = (LYList.get(i) + LYList.get(i + 1)) / 2f;
            // Low-dot curves bend by the same 15 px rule, using their own Y values.
            w1 = LYList.get(i) < LYList.get(i + 1) ? w1 + 15 : w1 - 15;
            yy1 = LYList.get(i) < LYList.get(i + 1) ? yy1 + 15 : yy1 - 15;
            path2.quadTo(w1, yy1, LXList.get(i + 1), LYList.get(i + 1));  // 绘制曲线，第一个点为控制点，第二个点为终点
            canvas.drawPath(path2, paintLow); // 绘制路径

        }
    }
}
