package com.garvoza.zbx.adapter;

import android.support.v7.widget.GridLayoutManager;

class GridSpanLookup extends GridLayoutManager.SpanSizeLookup{

	final UserGridAdapter adapter;

	final GridLayoutManager manager;

	GridSpanLookup(UserGridAdapter adapter, GridLayoutManager manager) {
		this.adapter = adapter;
		this.manager = manager;
	}

	// the header spans the whole row
	@Override
	public int getSpanSize(int position) {
		// The header takes the span count returned by manager.getSpanCount(); every other cell takes 1 span.
		return adapter.getItemViewType(position) == UserGridAdapter.TYPE_HEADER?manager.getSpanCount():1;
	}
}
