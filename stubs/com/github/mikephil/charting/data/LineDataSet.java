// Stand-in for MPAndroidChart's LineDataSet (not served): one named line of points.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> values;
    private final String label;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }
}
