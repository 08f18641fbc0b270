package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the radar view (not served): layered rings, one spoke per value, and each data set
 * as a polygon scaled to the maximum value, with its texts at the corners. {@code a()} clears the
 * data, {@code a(b)} adds a data set.
 */
public class RadarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<b> data = new ArrayList<>();
    private List<Integer> layerColors = new ArrayList<>();
    private String emptyHint = "";
    private float maxValue = 100F;
    private int vertexTextColor = Color.BLACK;
    private int vertexLineColor = Color.GRAY;
    private float vertexLineWidth = 1F;
    private int layerLineColor = Color.GRAY;
    private boolean rotationEnable = true;

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        data.clear();
        invalidate();
    }

    public void a(b radarData) {
        data.add(radarData);
        invalidate();
    }

    public List<b> getData() {
        return data;
    }

    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
    }

    public void setLayerColor(List<Integer> layerColors) {
        this.layerColors = new ArrayList<>(layerColors);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setVertexTextColor(int vertexTextColor) {
        this.vertexTextColor = vertexTextColor;
    }

    public void setVertexLineColor(int vertexLineColor) {
        this.vertexLineColor = vertexLineColor;
    }

    public void setVertexLineWidth(float vertexLineWidth) {
        this.vertexLineWidth = vertexLineWidth;
    }

    public void setLayerLineColor(int layerLineColor) {
        this.layerLineColor = layerLineColor;
    }

    /**
     * The flag is only stored and nothing in this stub reads it, so the drawn chart never turns,
     * unlike the library's radar view, which lets the user rotate it when this is enabled.
     */
    public void setRotationEnable(boolean rotationEnable) {
        this.rotationEnable = rotationEnable;
    }

    private Path polygon(float cx, float cy, float radius, List<Float> fractions) {
        Path path = new Path();
        for (int i = 0; i < fractions.size(); i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / fractions.size();
            float x = cx + (float) (Math.cos(angle) * radius * fractions.get(i));
            float y = cy + (float) (Math.sin(angle) * radius * fractions.get(i));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        float radius = Math.min(cx, cy) * 0.8F;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data.isEmpty() || data.get(0).values.size() < 3) {
            paint.setColor(vertexTextColor);
            canvas.drawText(emptyHint, cx, cy, paint);
            return;
        }
        int count = data.get(0).values.size();
        List<Float> full = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            full.add(1F);
        }
        int layers = Math.max(1, layerColors.size());
        for (int layer = layers; layer >= 1; layer--) {
            Path ring = polygon(cx, cy, radius * layer / layers, full);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(layerColors.isEmpty() ? Color.WHITE : layerColors.get(layer - 1));
            canvas.drawPath(ring, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1F);
            paint.setColor(layerLineColor);
            canvas.drawPath(ring, paint);
        }
        paint.setColor(vertexLineColor);
        paint.setStrokeWidth(vertexLineWidth);
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
            canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, paint);
        }
        for (b set : data) {
            List<Float> fractions = new ArrayList<>();
            for (Float value : set.values) {
                fractions.add(Math.min(1F, value / maxValue));
            }
            paint.setStyle(set.filled ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(set.color);
            canvas.drawPath(polygon(cx, cy, radius, fractions), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.textColor);
            paint.setTextSize(set.textSize);
            for (int i = 0; i < set.valueTexts.size() && i < count; i++) {
                double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
                float r = radius * fractions.get(i);
                canvas.drawText(set.valueTexts.get(i), cx + (float) Math.cos(angle) * r, cy + (float) Math.sin(angle) * r, paint);
            }
        }
    }
}
