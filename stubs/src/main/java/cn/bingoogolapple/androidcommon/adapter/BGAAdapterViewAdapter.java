// Replacement for BGABaseAdapter 1.0.x: BGAAdapterViewAdapter, a BaseAdapter for ListView/GridView over a list of models
// that inflates one item layout and lets subclasses fill it through BGAViewHolderHelper.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {
    protected final Context mContext;
    protected final int mItemLayoutId;
    protected List<M> mDatas = new ArrayList<>();

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public M getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            convertView.setTag(helper);
            setItemChildListener(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        fillData(helper, position, getItem(position));
        return convertView;
    }

    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    protected abstract void fillData(BGAViewHolderHelper viewHolderHelper, int position, M model);

    public void setDatas(List<M> datas) {
        mDatas = datas != null ? datas : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<M> datas) {
        if (datas != null && !datas.isEmpty()) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
