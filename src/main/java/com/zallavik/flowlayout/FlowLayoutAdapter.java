/*
 * Supplies item views to a FlowLayout. getView inflates the layout chosen by getLayoutId, attaches
 * click and long-click callbacks for that position, and lets the subclass fill it through convert
 * and a ViewHolder. addAll and clear change the list and then notify the listener that
 * FlowLayout.setAdapter registers, which rebuilds all views.
 */
package com.zallavik.flowlayout;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {
    private List<T> data;

    /**
     * The caller's list is stored by reference, so addAll and clear change that same list.
     */
    public FlowLayoutAdapter(List<T> data) {
        this.data = data;
    }

    public abstract void onItemClick(int position, T item);

    public int getCount() {
        return data.size();
    }

    public void onItemLongClick(int position, T item) {
    }

    public abstract int getLayoutId(int position, T item);

    public View getView(FlowLayout parent, final int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is inflated with the FlowLayout as parent, for its layout params, but is not
        // attached; the layout adds it itself.
        View convertView = inflater.inflate(getLayoutId(position, data.get(position)), parent, false);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list when the click happens, not when the view is
                // built.
                onItemClick(position, data.get(position));
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(position, data.get(position));
                // Returning true consumes the long press, so a plain click callback does not also
                // fire for it.
                return true;
            }
        });
        convert(new ViewHolder(convertView), position, data.get(position));
        return convertView;
    }

    public abstract void convert(ViewHolder holder, int position, T t);

    public static class ViewHolder {
        private SparseArray<View> views;
        private View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            views = new SparseArray<>();
        }


        /**
         * 通过控件的Id获取对于的控件，如果没有则加入views
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int viewId) {
            // A lookup that finds nothing stores null, so the next call searches the view tree
            // again.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The unchecked cast fails with ClassCastException only when the caller assigns the
            // result to an incompatible view type.
            return (T) view;
        }

        public void setText(int viewId, String text) {
            TextView view = findView(viewId);
            // Null text is shown as an empty string.
            view.setText(toSafeString(text));
        }

        public String toSafeString(Object msg) {
            return msg == null ? "" : msg.toString();
        }

    }

    public void notifyDataSetChanged() {
        // Without a registered listener, changes to the data are not reflected on screen.
        if (listener != null) {
            listener.onDataSetChanged();
        }
    }

    /**
     * Returns the number of items added. A null list throws before any notification is sent.
     */
    public int addAll(List<T> addList) {
        data.addAll(addList);
        notifyDataSetChanged();
        return addList.size();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    private OnDataSetChangedListener listener;

    public void setOnDataSetChangedListener(OnDataSetChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }
}
