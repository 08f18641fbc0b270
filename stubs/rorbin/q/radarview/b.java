package rorbin.q.radarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the radar view's data set (not served): the values, their colour, the text shown at
 * each value ({@code a(List)}), whether the area is filled ({@code a(boolean)}), the text size
 * ({@code a(float)}) and text colour ({@code a(int)}).
 */
public class b {
    final List<Float> values;
    final int color;
    List<String> valueTexts = new ArrayList<>();
    boolean filled = true;
    float textSize = 24F;
    int textColor;

    public b(List<Float> values, int color) {
        this.values = new ArrayList<>(values);
        this.color = color;
        this.textColor = color;
    }

    public List<Float> getValues() {
        return values;
    }

    public List<String> getValueTexts() {
        return valueTexts;
    }

    public void a(List<String> valueTexts) {
        this.valueTexts = new ArrayList<>(valueTexts);
    }

    public void a(boolean filled) {
        this.filled = filled;
    }

    public void a(float textSize) {
        this.textSize = textSize;
    }

    public void a(int textColor) {
        this.textColor = textColor;
    }
}
