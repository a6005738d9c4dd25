/*
 * Base list adapter for rows that all use one layout, where a subclass only fills a row in
 * convert. getView gets a ViewHolder for the layout id and reuses the holder tagged on a recycled
 * row. It then calls convert with the position and getItem(position), and returns the holder's
 * root view.
 */
package cn.com.dornezo.purifier.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.view.ViewHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final int layoutId;
    protected Context context;
    protected List<T> data;

    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.context = context;
        this.data = data;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = obtainHolder(convertView, parent);
        convert(viewHolder, position, getItem(position));
        return viewHolder.getItemView();
    }

    private ViewHolder obtainHolder(View convertView, ViewGroup parent) {
        return ViewHolder.obtain(context, convertView, parent, layoutId);
    }

    /**
     * Runs on every bind, including binds of recycled rows, so it must set every view it touches
     * rather than rely on the row's earlier state.
     */
    public abstract void convert(ViewHolder holder, int position, T item);
}
