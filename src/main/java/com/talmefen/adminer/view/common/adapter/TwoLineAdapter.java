/*
 * Adapts a list to a ListView through the platform's two-line item layout: subclasses give each
 * row's title and detail, and may react to taps by overriding onItemClick.
 */
package com.talmefen.adminer.view.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the platform's two-line list item; a tap on a row calls onItemClick.
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * The list is held by reference, so the caller's later changes show after
     * notifyDataSetChanged.
     */
    private final List<T> list;

    public TwoLineAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String title(T item);

    protected abstract String detail(T item);

    protected void onItemClick(T item) {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so both texts and the click target are set again for
        // every position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        T item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(title(item));
        ((TextView) view.findViewById(android.R.id.text2)).setText(detail(item));
        // A click listener on the row itself takes the taps, so a ListView's own
        // OnItemClickListener does not fire for these rows.
        view.setOnClickListener(v -> onItemClick(item));
        return view;
    }
}
