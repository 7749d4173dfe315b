/*
 * Feeds a ViewPager with one ImageView per image address. Each page is built when the pager asks
 * for it, gets its picture loaded by Glide, and is removed when the pager drops it. Because the
 * item object handed back to the pager is the view itself, isViewFromObject can match pages by
 * identity. The two listeners are stored here but not called in this class.
 */
package ag.app.android.view.BookAStay.BookAStay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The gallery's large images, one page each, loaded from their addresses.
 */
public class PropertyImageViewPagerAdapter extends PagerAdapter {
    /** The screen that shows the pages. */
    public interface PropertyImageListener {
    }

    private final List<String> images;
    private final Context context;
    public final PropertyImageListener listener;
    public final PropertyImagesAdapter.IBookAStayPropertyImagesAdapter imagesListener;

    public PropertyImageViewPagerAdapter(List<String> images, Context context, PropertyImageListener listener,
                                         PropertyImagesAdapter.IBookAStayPropertyImagesAdapter imagesListener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
        this.imagesListener = imagesListener;
    }

    @Override
    public int getCount() {
        // The count follows the list's current size. The list is kept as passed, not copied, so
        // the pager sees changes to it only after notifyDataSetChanged.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide fills the view later, so the page is added to the container before its picture
        // arrives.
        Glide.with(context).load(images.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, so casting it back removes
        // exactly that page.
        container.removeView((View) object);
    }
}
