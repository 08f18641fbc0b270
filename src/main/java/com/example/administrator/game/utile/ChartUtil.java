package com.example.administrator.game.utile;

import android.content.Context;

import com.example.administrator.game.mitv.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.d.c;

import java.util.List;

/** Sets up the study report's bar chart of lesson averages. */
public final class ChartUtil {

    private ChartUtil() {
    }

    /** One x label per bar, in the entries' order. */
    public static void initXAxis(BarChart chart, Context context, List<String> labels) {
        chart.setXLabels(labels);
    }

    public static void initChart(BarChart chart, Context context) {
        chart.setColors(context.getResources().getColor(R.color.wanggexian), context.getResources().getColor(R.color.black));
    }

    public static void setData(BarChart chart, Context context, List<c> entries) {
        chart.setEntries(entries);
    }
}
