/*
 * Pages a hotel's picture addresses into a ViewPager. For each position a new centre-cropped
 * ImageView is created, filled by Glide from that position's address, added to the pager and
 * returned as the page's key. The pager removes it again when it drops the page. Because the key
 * is the view itself, isViewFromObject is an identity check.
 */
package ag.app.android.view.Hotel.Dashboard.Info;

import ag.app.android.view.Base.BaseActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A hotel's pictures, one page each.
 */
public class InfoImageViewPagerAdapter extends PagerAdapter {
    private final List<String> imageUrls;
    private final BaseActivity activity;

    public InfoImageViewPagerAdapter(List<String> imageUrls, BaseActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with(activity) ties the load to the activity's lifecycle, so loading stops when
        // the activity ends.
        Glide.with(activity).load(imageUrls.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
