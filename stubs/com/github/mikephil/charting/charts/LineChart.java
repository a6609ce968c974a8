// Stand-in for MPAndroidChart's LineChart (not served): it draws its first line, with a dot and
// the label at each point and the line's name.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    private LineData data;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        line.setColor(Color.rgb(25, 118, 210));
        line.setStrokeWidth(2 * density);
        text.setColor(Color.DKGRAY);
        text.setTextSize(11 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With null data this draws nothing, where MPAndroidChart draws its no-data text; it also
        // draws only the first data set, where the library draws every visible one.
        if (data == null || data.getDataSetByIndex(0).getEntryCount() == 0) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(0);
        int count = set.getEntryCount();
        float textHeight = text.getTextSize();
        float left = textHeight * 2, right = getWidth() - textHeight * 2;
        float top = textHeight * 2, bottom = getHeight() - textHeight * 1.5f;
        float max = 0;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        canvas.drawText(String.valueOf(set.getLabel()), getWidth() / 2f, textHeight, text);
        Path path = new Path();
        line.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = count == 1 ? (left + right) / 2 : left + (right - left) * i / (count - 1);
            float y = bottom - (max > 0 ? (bottom - top) * entry.getY() / max : 0);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, line.getStrokeWidth() * 2, line);
            Object label = entry.getData();
            // Labels here are each entry's data; the library labels its x axis through a value
            // formatter.
            canvas.drawText(label == null ? "" : label.toString(), x, getHeight() - textHeight / 3, text);
        }
        line.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, line);
    }
}
