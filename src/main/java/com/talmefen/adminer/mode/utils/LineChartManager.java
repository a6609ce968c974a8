/*
 * Builds MPAndroidChart line data from parallel arrays and puts it on a chart; the line's label
 * comes from a static name that setLineName sets beforehand.
 */
package com.talmefen.adminer.mode.utils;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    /**
     * Shared by all charts built later, until set again.
     */
    private static String lineName;

    public static void setLineName(String name) {
        lineName = name;
    }

    /**
     * One line of count points; each point carries its x-axis label.
     */
    public static LineData initSingleLineChart(Context context, int count, List<String> xValues, float[] values) {
        List<Entry> entries = new ArrayList<>();
        // xValues and values need at least count items; x is the index, so count 7 gives points at
        // 0 to 6, each holding its label as entry data.
        for (int i = 0; i < count; i++) {
            entries.add(new Entry(i, values[i], xValues.get(i)));
        }
        return new LineData(new LineDataSet(entries, lineName));
    }

    public static void initDataStyle(LineChart lineChart, LineData lineData) {
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
