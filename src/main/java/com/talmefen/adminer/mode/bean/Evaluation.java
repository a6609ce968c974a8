/*
 * Bundles one page of comments with per-type totals, so a screen gets the list and every count
 * from a single answer.
 */
package com.talmefen.adminer.mode.bean;

/**
 * A page of comments of one type, with the counts of every type.
 */
public class Evaluation {

    /**
     * Its rows stay JSON; read them with MyGsonUtil.getBeanListByData and a TypeToken for the row
     * list.
     */
    private PageBean comment;
    private Count count;

    public PageBean getComment() {
        return comment;
    }

    public Count getCount() {
        return count;
    }

    /**
     * Totals per comment type, independent of which type the page holds.
     */
    public static class Count {

        private int pending;
        private int good;
        private int medium;
        private int bad;

        public int getPending() {
            return pending;
        }

        public int getGood() {
            return good;
        }

        public int getMedium() {
            return medium;
        }

        public int getBad() {
            return bad;
        }
    }
}
