/*
 * Supplies a ViewPager with one inflated slide page per image resource. Each page also gets
 * caption and server text when those lists reach its position. instantiateItem returns the page
 * view itself as the page key, which isViewFromObject compares by identity and destroyItem removes
 * from the container.
 */
package bralanor.com.cabuscopy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import bralanor.com.cabuscopy.getter_setter.IntroSlideResponse;

import java.util.ArrayList;

/**
 * Intro slides of Welcome: page i shows images[i], captions.get(i) and, when the server sent that
 * many, the title and description of slides.get(i).
 */
public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private int[] images;
    private ArrayList<String> captions;
    private ArrayList<IntroSlideResponse.Result> slides;

    public ViewPagerAdapter(Context context, int[] images, ArrayList<String> captions, ArrayList<IntroSlideResponse.Result> slides) {
        this.context = context;
        this.images = images;
        this.captions = captions;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        // The image array alone sets the page count; captions and slides may be shorter, which is
        // why instantiateItem checks their sizes.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.slide_item, container, false);
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(images[position]);
        // A position past either list leaves those text views as the layout inflated them.
        if (position < captions.size()) {
            ((TextView) page.findViewById(R.id.slide_caption)).setText(captions.get(position));
        }
        if (position < slides.size()) {
            ((TextView) page.findViewById(R.id.slide_title)).setText(slides.get(position).getTitle());
            ((TextView) page.findViewById(R.id.slide_text)).setText(slides.get(position).getDescription());
        }
        // The pager expects the page to be attached here; destroyItem later removes this same
        // view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
