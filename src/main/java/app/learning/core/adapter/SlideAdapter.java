/*
 * Pages the intro images. Each page is an ImageView created on demand, cropped to fill the page,
 * added to the container and returned as the page key. isViewFromObject therefore compares the
 * view with itself, and destroyItem removes the view again.
 */
package app.learning.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** The intro's pages: one full-size image per drawable id. */
public class SlideAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<Integer> images;

    public SlideAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key from instantiateItem is the view itself, so matching is by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // CENTER_CROP fills the whole page and cuts off whatever does not fit the page's aspect
        // ratio.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(images.get(position));
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view is the only cleanup; the pager rebuilds the page through
        // instantiateItem when it comes back.
        container.removeView((View) object);
    }
}
