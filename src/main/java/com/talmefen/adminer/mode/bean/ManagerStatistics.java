/*
 * Pairs the chart points with a page of per-period rows; the chart list maps directly, while the
 * page keeps its rows as JSON.
 */
package com.talmefen.adminer.mode.bean;

import java.util.List;

/**
 * Revenue of the last seven days, and a page of revenue per period.
 */
public class ManagerStatistics {

    private List<StatisticalChartBean> statistical_chart;
    /**
     * Read its rows with MyGsonUtil.getBeanListByData and a list TypeToken.
     */
    private PageBean statistical_list;

    public List<StatisticalChartBean> getStatistical_chart() {
        return statistical_chart;
    }

    public PageBean getStatistical_list() {
        return statistical_list;
    }

    /**
     * One chart point: a day label and that day's revenue as a double.
     */
    public static class StatisticalChartBean {

        private String day;
        private double total_amount;

        public String getDay() {
            return day;
        }

        public double getTotal_amount() {
            return total_amount;
        }
    }
}
