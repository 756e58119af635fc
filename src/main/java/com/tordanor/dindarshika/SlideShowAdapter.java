/*
 * Feeds a ViewPager with 13 zoomable pages, each inflated from one layout, with a drawable loaded
 * by Glide into its PhotoView. The pager asks getCount for the page total, builds pages through
 * instantiateItem and removes them through destroyItem, matching each page to the object
 * instantiateItem returned. The first instantiateItem call, whatever its position, swaps in the
 * current month's image; every later call shows images[position]. The inflater, view and photoView
 * fields are overwritten on each call, so they only hold the page most recently built.
 */
package com.tordanor.dindarshika;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Calendar;

/**
 * Pages the month images. Page order is the images array, which begins at March, so page i shows
 * images[i], except that the first page made shows the current month.
 */
public class SlideShowAdapter extends PagerAdapter {

    Calendar c = Calendar.getInstance();
    /**
     * Zero-based month (JANUARY is 0), read once when the adapter is constructed, so it does not
     * change while the adapter lives.
     */
    int curmonth = c.get(Calendar.MONTH);
    /**
     * Starts at curmonth, so the first page made shows the current month. It is raised only inside
     * the block guarded by curmonth == mo, so that block runs at most once per adapter.
     */
    int mo = curmonth;
    /**
     * Thirteen entries; the month blocks below use indexes 0 to 11 only, through images[(curmonth
     * + 10) % 12], so March (2) gives 0 and January (0) gives 10. Index 12 is shown only as
     * position 12.
     */
    public int[] images = {R.drawable.marchaaaa, R.drawable.aprilla, R.drawable.mayyy, R.drawable.junnna, R.drawable.juulya, R.drawable.augusta, R.drawable .seeepa, R.drawable.oct, R.drawable.novvvema, R.drawable.decemmbera, R.drawable.januarya, R.drawable.feburarya, R.drawable.furturejana};


    LayoutInflater inflater;
    View view, view1;
    PhotoView photoView;


    /**
     * Null when the no-argument constructor is used, yet instantiateItem needs it for the inflater
     * and for Glide.
     */
    private Context context;


    public SlideShowAdapter() {

    }

    public SlideShowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Thirteen pages, positions 0 to 12.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view that instantiateItem returned, so pages match by identity; the
        // cast throws if that object is not a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so that addView below adds it once, explicitly.
        view = inflater.inflate(R.layout.slideshow_layout, container, false);

        photoView = view.findViewById(R.id.imageView_id);
        // Glide loads the image asynchronously, so the view is added before the picture appears.
        Glide.with(context).load(images[position]).into(photoView);
        container.addView(view);


       // Replace the page with the image for the current month (images start at March)
       if (curmonth == mo) {
            // At most one of these twelve checks can match, since curmonth holds a single value;
            // the match removes the page just added and builds a new one, so the page at this
            // position shows the current month's image instead.
            if (curmonth == Calendar.JANUARY) {
                // Removed first so the container keeps only the replacement for this position; the
                // view built above is dropped and not returned.
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[10]).into(photoView);
                container.addView(view);
            }

            // February (1) maps to index 11, the last month in array order.
            if (curmonth == Calendar.FEBRUARY) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[11]).into(photoView);
                container.addView(view);
            }

            // March (2) maps to index 0, the first entry in images.
            if (curmonth == Calendar.MARCH) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[0]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.APRIL) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[1]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.MAY) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[2]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.JUNE) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[3]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.JULY) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[4]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.AUGUST) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[5]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.SEPTEMBER) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[6]).into(photoView);
                container.addView(view);
            }
            if (curmonth == Calendar.OCTOBER) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[7]).into(photoView);
                container.addView(view);
            }

            if (curmonth == Calendar.NOVEMBER) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[8]).into(photoView);
                container.addView(view);
            }

            // December (11) maps to index 9, since (11 + 10) % 12 is 9.
            if (curmonth == Calendar.DECEMBER) {
                container.removeView(view);
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.slideshow_layout, container, false);

                photoView = view.findViewById(R.id.imageView_id);
                Glide.with(context).load(images[9]).into(photoView);
                container.addView(view);
            }


            // In July, for example, curmonth is 6 and mo becomes 7, so the guard is false on every
            // later call.
            mo++;
        }

        // After a swap this is the replacement view, which the pager keeps as the page's object
        // for isViewFromObject and destroyItem.
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view instantiateItem returned for this position, which after a swap is the
        // replacement.
        container.removeView((LinearLayout) object);

    }
}
