package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.d.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's bar chart (not served): keeps its x labels and entries and draws
 * one bar per entry, scaled to the largest value (at least 100), with its label underneath.
 */
public class BarChart extends View {
    private final com.github.mikephil.charting.c.c description = new com.github.mikephil.charting.c.c();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> xLabels = new ArrayList<>();
    private List<c> entries = new ArrayList<>();
    private int barColor = Color.BLUE;
    private int textColor = Color.BLACK;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public com.github.mikephil.charting.c.c getDescription() {
        return description;
    }

    public void setXLabels(List<String> labels) {
        xLabels = new ArrayList<>(labels);
        invalidate();
    }

    public void setEntries(List<c> entries) {
        this.entries = new ArrayList<>(entries);
        invalidate();
    }

    public List<c> getEntries() {
        return entries;
    }

    public void setColors(int barColor, int textColor) {
        this.barColor = barColor;
        this.textColor = textColor;
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, whose chart draws its description text while the description is
     * enabled, this stub never reads the description, so turning it on or off changes nothing
     * drawn; it draws only bars and x labels, with no axes or grid.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (entries.isEmpty()) {
            return;
        }
        float max = 100F;
        for (c entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float textSize = getResources().getDisplayMetrics().density * 12;
        float chartHeight = getHeight() - textSize * 1.5F;
        float slot = (float) getWidth() / entries.size();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (c entry : entries) {
            float left = entry.getX() * slot + slot / 4;
            paint.setColor(barColor);
            canvas.drawRect(left, chartHeight * (1 - entry.getY() / max), left + slot / 2, chartHeight, paint);
            int index = (int) entry.getX();
            if (index >= 0 && index < xLabels.size()) {
                paint.setColor(textColor);
                canvas.drawText(xLabels.get(index), left + slot / 4, getHeight() - textSize / 4, paint);
            }
        }
    }
}
