/* Stand-in for SuperAdapter (org.byteam.superadapter): one adapter over a list and a single row
 * layout that serves both a RecyclerView (as a RecyclerView.Adapter) and a ListView (as a
 * ListAdapter). Each row is bound through onBind. Only what this project calls. */
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {

    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutResId;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public SuperAdapter(Context context, List<T> items, @LayoutRes int layoutResId) {
        mContext = context;
        mData = items;
        mLayoutResId = layoutResId;
    }

    /** Binds one row: layoutPosition is the row's position in the list. */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    private SuperViewHolder createHolder(ViewGroup parent) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    // RecyclerView side

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBind(holder, getItemViewType(position), position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    // ListView side

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof SuperViewHolder) {
            holder = (SuperViewHolder) convertView.getTag();
        } else {
            holder = createHolder(parent);
            holder.itemView.setTag(holder);
        }
        onBind(holder, getItemViewType(position), position, getItem(position));
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // This stub never notifies the observers it registers, so a ListView using it is not
        // refreshed when the data changes. The library's change methods also notify these list
        // observers.
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
