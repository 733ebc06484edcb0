/*
 * Builds a paged gift picker: the gift list is split into pages of columnCount times rowCount
 * items, each shown in its own GridView inside a ViewPager, with one dot per page in an indicator
 * row. createPage drives the work, calling countPages for the page count, createGridPage for each
 * page's slice and createDotIndicator for each dot, and the first dot starts selected and enabled.
 */
package com.garvoza.zbx.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvoza.zbx.R;
import com.garvoza.zbx.adapter.GiftAdapter;
import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftPageFactory {

    public static int countPages(List<GiftModel> giftModels, int columnCount, int rowCount,
                                  List<View> pageViews) {
        // Ceiling division: 19 gifts on 4 by 2 pages gives 19 % 8 = 3, so 2 + 1 = 3 pages. An
        // empty list gives 0, and a zero columnCount or rowCount throws ArithmeticException.
        return giftModels.size() % (columnCount * rowCount) == 0 ? giftModels.size()
                / (columnCount * rowCount) : giftModels.size() / (columnCount * rowCount) + 1;
    }

    /**
     * 创建单个简单的ViewPage
     */
    public static View createPage(BaseActivity context, List<GiftModel> giftModels,
                                  int columnCount, int rowCount) {
        /**
         * 1. 创建ViewPage 布局
         * 2. 创建普通views集合 ArrayList<View>
         * 3. 动态计算分页数据，
         * 4. 通过gridview和adapter渲染每一页.
         * 5. 通过adapter绑定pagerview视图集合.
         * 6. 添加分页线.
         */
        View viewPagerView = LayoutInflater.from(context).inflate(R.layout.gift_view_pager, null);
        ViewPager viewPager = (ViewPager) viewPagerView.findViewById(R.id.view_pager);

        LinearLayout linearLayout = (LinearLayout) viewPagerView.findViewById(R.id.linear_layout);

        // When everything fits on one page the dot row is hidden, since there is only one page to
        // show.
        if (giftModels.size() <= columnCount * rowCount) {
            linearLayout.setVisibility(View.GONE);
        }

        // 绑定页面改变监听事件
        viewPager.setOnPageChangeListener(new TabPageListener(linearLayout));

        ArrayList<View> gridViews = null;

        if (gridViews == null) {
            // Clears old dots before adding one per page, so dot positions match page indices.
            linearLayout.removeAllViews();
            gridViews = new ArrayList<View>();
            int tmpPageCount = countPages(giftModels, columnCount, rowCount, gridViews);
            for (int curr = 0; curr < tmpPageCount; curr++) {
                View gridview = createGridPage(context, giftModels, columnCount, rowCount, curr);
                gridViews.add(gridview);

                // Each dot is 6 dp square with 5 dp on either side, converted to pixels for this
                // device.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ScreenUtil.dip2px(context, 6.0f), ScreenUtil.dip2px(context, 6.0f));

                lp.setMargins(ScreenUtil.dip2px(context, 5.0f), 0, ScreenUtil.dip2px(context, 5.0f),
                        0);

                linearLayout.addView(createDotIndicator(context, curr), lp);
            }

            ViewPagerAdapter vpa = new ViewPagerAdapter(gridViews);
            viewPager.setAdapter(vpa);

            // Marks the first dot as selected. With no gifts there are no dots, and this is
            // skipped.
            if (linearLayout.getChildCount() > 0) {
                linearLayout.getChildAt(0).setSelected(true);
            }
        }

        return viewPagerView;

    }

    public static View createGridPage(BaseActivity context, List<GiftModel> giftModels,
                                      int columnCount, int rowCount, int page) {
        GridView gridView = new GridView(context);

        /**
         * 反弹，可以通过xml进行设置.
         */
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);

        // 滚动条
        gridView.setVerticalScrollBarEnabled(false);

        // 选择效果
        gridView.setSelector(R.color.gift_item_selector);
        // 拉伸列宽
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // 横向列数.
        gridView.setNumColumns(GridView.AUTO_FIT);

        List<GiftModel> subGiftModels = new ArrayList<GiftModel>();

        // Slice for this page, cut off at the list end: with 19 gifts and 8 per page, page 2
        // covers indices 16 to 19, giving 3 items. The items are copied into a separate list
        // rather than kept as a subList view.
        subGiftModels.addAll(giftModels.subList(
                page * (columnCount * rowCount),
                (columnCount * rowCount) * (page + 1) > giftModels.size() ? giftModels.size()
                        : (columnCount * rowCount) * (page + 1)));

        /**
         * 绑定adapter.
         */
        GiftAdapter titleAdapter = new GiftAdapter(context);

        gridView.setAdapter(titleAdapter);

        titleAdapter.setDatas(subGiftModels);

        // Replaces the AUTO_FIT setting made above, so every page has exactly columnCount columns.
        gridView.setNumColumns(columnCount);

        return gridView;

    }

    public static ImageView createDotIndicator(BaseActivity context, int id) {
        LayoutInflater tmpInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = tmpInflater.inflate(R.layout.dot_index, null);
        ImageView tmpImageView = (ImageView) view.findViewById(R.id.dot_index);

        // Only the dot for page 0 starts enabled, and each dot's id is set to its page index.
        if (id == 0) {
            tmpImageView.setEnabled(true);
        } else {
            tmpImageView.setEnabled(false);
        }
        tmpImageView.setId(id);
        return tmpImageView;

    }
}
