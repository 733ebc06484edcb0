/*
 * Builds the banner carousel from a list of BannerModel. It inflates the layout, pads short lists
 * so the BGABanner gets at least three pages, and adds one indicator dot per distinct banner. It
 * then attaches a page listener that maps the selected page back to its dot. Each page image
 * carries its model as a tag and gets a BannerClickListener, which resolves the tap from that tag.
 * selectIndicator is shared by both listener classes and leaves exactly one dot enabled.
 */
package com.garvoza.zbx.ui.subview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGABanner.TransitionEffect;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.ScreenUtil;
import com.garvoza.zbx.widget.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerViews{

    /**
     * Read only at creation time, so a change affects banners built afterwards, not ones already
     * shown.
     */
    public static TransitionEffect transitionEffect = TransitionEffect.Accordion;

    public static View createBannerView(BaseActivity activity,List<BannerModel> banners){
        View rootView = LayoutInflater.from(activity).inflate(R.layout.view_main_banner,null);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.banner_indicator);
        BGABanner bannerView = (BGABanner) rootView.findViewById(R.id.banner);
        // The caller's list is changed in place. A single banner is tripled into three identical
        // pages, the dot row is hidden, and the page change duration is 0.
        if(banners.size() == 1){
            layout.setVisibility(View.GONE);
            banners.add(banners.get(0));
            banners.add(banners.get(0));
            bannerView.setPageChangeDuration(0);
        }else if(banners.size() == 2){
            addIndicators(activity,layout,2);
            // Two banners become four pages in the order A, B, A, B, which PairIndicatorListener
            // maps back to two dots.
            banners.addAll(banners);
            bannerView.setTransitionEffect(transitionEffect);
            bannerView.addOnPageChangeListener(new PairIndicatorListener(layout));
        }else{
            // Three or more banners need no padding: one dot per banner, and
            // CyclicIndicatorListener reduces the page position modulo the count.
            addIndicators(activity,layout,banners.size());
            bannerView.setTransitionEffect(transitionEffect);
            bannerView.addOnPageChangeListener(new CyclicIndicatorListener(layout,banners.size()));
        }
        List<View> views = new ArrayList<>();
        // Runs over the padded list, so each duplicate gets its own page, image load and click
        // listener.
        for(int i = 0;i < banners.size();i++){
            BannerModel model = banners.get(i);
            View childView = View.inflate(activity,R.layout.view_main_banner_item,null);
            ImageView img = (ImageView) childView.findViewById(R.id.img_banner);
            ImageLoader.loadImage(activity,null,model.getImageUrl(),img,R.mipmap.ic_default_bg);
            // The key must match the one BannerClickListener reads, or the tap finds no model.
            img.setTag(R.id.image_key,model);
            img.setOnClickListener(new BannerClickListener(activity));
            views.add(childView);
        }
        bannerView.setViews(views);
        return rootView;
    }

    /* 添加轮播图片指示器 */
    private static void addIndicators(BaseActivity activity,LinearLayout layout, int size){
        // One params object is shared by every dot: a 5dp margin on each side, converted to pixels
        // per screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ScreenUtil.dip2px(activity, 5.0F), ScreenUtil.dip2px(activity, 5.0F), ScreenUtil.dip2px(activity, 5.0F), ScreenUtil.dip2px(activity, 5.0F));
        for(int i = 0; i < size; i++){
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.icon_st_dot);
            layout.addView(imageView);
        }
    }

    //选中一个指示器,同时只能一个点被选中
    static void selectIndicator(LinearLayout layout,int pos){
        // Every dot is disabled first so only pos ends up enabled; pos must lie between 0 and the
        // child count minus one.
        for(int i = 0;i < layout.getChildCount();i++){
            layout.getChildAt(i).setEnabled(false);
        }
        layout.getChildAt(pos).setEnabled(true);
    }
}
