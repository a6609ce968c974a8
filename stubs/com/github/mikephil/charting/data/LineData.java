// Stand-in for MPAndroidChart's LineData (not served): the lines of a chart.
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
