/*
 * Binds each points-exchange item into the item_points_exchange row: fillData hands every row to
 * bindPointItem, which sets the title and the point count with a "积分" suffix, loads the item image
 * with a square default picture, and resizes the icon into a square.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.PointItemModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.widget.image.ImageLoader;

public class PointItemAdapter extends BGARecyclerViewAdapter<PointItemModel> {

    /**
     * Context used both for image loading and for converting dp to pixels when sizing the icon.
     */
    BaseActivity activity;

    public PointItemAdapter(RecyclerView recyclerView, BaseActivity activity){
        super(recyclerView, R.layout.item_points_exchange);
        this.activity = activity;
    }

    protected void bindPointItem(BGAViewHolderHelper holder, int position, PointItemModel pointItemModel){
        holder.setText(R.id.tv_title, pointItemModel.getName()).setText(R.id.tv_point_count, pointItemModel.getPoint()+"积分");
        ImageView itemIcon = holder.getImageView(R.id.item_icon);
        ImageLoader.loadImage(activity, null, pointItemModel.getImage(), itemIcon, R.mipmap.default_image_square);
        // The cast holds only while the icon's parent in the row layout is a RelativeLayout; any
        // other parent throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemIcon.getLayoutParams();
        // Three icons share the screen width less 40dp, giving a square side; for example, a
        // 1080px screen where 40dp converts to 120px gives (1080 - 120) / 3 = 320px.
        params.width = params.height = (BaseActivity.mScreenWidth - ScreenUtil.dip2px(activity, 40))/3;
        itemIcon.setLayoutParams(params);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, PointItemModel pointItemModel) {
        bindPointItem(holder, position, pointItemModel);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
