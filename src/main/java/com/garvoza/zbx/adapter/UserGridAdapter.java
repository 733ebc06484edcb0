/*
 * Shows users in a grid with an optional full-width header view at position 0. getItemViewType
 * reports the header type for position 0 once a header is set, and onCreateViewHolder then wraps
 * that same header view. On attach, a GridSpanLookup is installed so the header takes all columns
 * while users take one each. bindUser skips a placeholder user with id 0 at position 0.
 */
package com.garvoza.zbx.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;
import com.garvoza.zbx.widget.image.ImageLoader;
import com.garvoza.zbx.widget.image.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class UserGridAdapter extends BGARecyclerViewAdapter{
	/**
	 * The header type is 1 and ordinary cells are 0; GridSpanLookup compares against TYPE_HEADER
	 * to decide span sizes.
	 */
	public static int TYPE_NORMAL = 0;
	public static int TYPE_HEADER = 1;
	/**
	 * While this is null, no position reports the header type, and the grid shows only user cells.
	 */
	private View headerView = null;
	RecyclerView recyclerView;
	BaseActivity activity;
	/**
	 * Stored by setBannerList but not read anywhere in this adapter.
	 */
	List<BannerModel> bannerList = new ArrayList<>();
	List<UserModel> userList = new ArrayList<>();

	public UserGridAdapter(RecyclerView recyclerView, BaseActivity activity) {
		super(recyclerView, R.layout.grid_user_item);
		this.recyclerView = recyclerView;
		this.activity = activity;
	}

	/**
	 * Announces an insertion at position 0 so the RecyclerView lays out the header as the first
	 * item.
	 */
	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		notifyItemInserted(0);
	}

	@Override
	protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
		bindUser(holder, position, (UserModel) model);
	}

	@Override
	public void setItemChildListener(BGAViewHolderHelper holder) {

	}

	@Override
	public int getItemViewType(int position) {
		return headerView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
	}

	/**
	 * Position 0 with user id 0 marks a slot taken by the header, so no user data is bound there.
	 */
	protected void bindUser(BGAViewHolderHelper helper, int position, UserModel item) {
		if(position == 0 && item.getUserId()==0){
			return;
		}
		helper.setText(R.id.company, item.getNick());
		// The avatar gets rounded corners, and a round default picked by sex is shown while it
		// loads or if it fails.
		ImageLoader.loadImage(activity, RoundedCornersTransformation.getInstance(activity), item.getFace(), helper.getImageView(R.id.logo), AiAiUtil.getHeadDefaultRroundPhoto(item.getSex()));
	}


	public void setBannerList(List<BannerModel> bannerList) {
		this.bannerList = bannerList;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			GridLayoutManager gridManager=(GridLayoutManager) manager;
			gridManager.setSpanSizeLookup(new GridSpanLookup(this, gridManager));
		}
	}

	@Override
	public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The header holder wraps the single headerView instance directly instead of inflating the
		// item layout, with no listeners attached.
		if (headerView != null && viewType == TYPE_HEADER) {
			return new BGARecyclerViewHolder(recyclerView,headerView,null,null);
		}
		return super.onCreateViewHolder(parent, viewType);
	}
}
