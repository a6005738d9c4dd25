/*
 * Caches a list row's root view and its children by id; obtain either inflates a new row or reuses
 * the holder stored in a recycled row's tag.
 */
package cn.com.dornezo.purifier.common.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView等适配器中用到的视图缓存类
 */
public class ViewHolder {
	private final SparseArray<View> views = new SparseArray<>();
	private View itemView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.itemView.setTag(this);
	}

	public static ViewHolder obtain(Context context, View convertView, ViewGroup parent,
			int layoutId) {
		// A non-null convertView must have come from obtain, since its tag is cast to ViewHolder.
		return (convertView == null) ? new ViewHolder(context, parent, layoutId)
				: (ViewHolder) convertView.getTag();
	}

	public View getItemView() {
		return itemView;
	}

	public <T extends View> T findView(int id) {
		View view = views.get(id);
		// Only the first lookup for each id walks the view tree; later lookups come from the
		// SparseArray.
		if (view == null) {
			view = itemView.findViewById(id);
			views.put(id, view);
		}
		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		((TextView) findView(viewId)).setText(text);
		return this;
	}
}
