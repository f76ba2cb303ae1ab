/*
 * Checks that tapping the first page of the home banner opens the picture screen with that
 * banner's large image. The banner's first child is the ViewPager, and the test waits for its two
 * pages before clicking. The shown bitmap is then compared with one decoded directly from the
 * server at the same path.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.SimpleImageActivity;

/** A picture banner of the home page opens its picture. */
public class BannerPictureTest extends AppTest {

    @Test
    public void pictureBannerOpensThePicture() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.fragment_home_tab_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        click(pager.getChildAt(0));
        SimpleImageActivity picture = next(main, SimpleImageActivity.class);
        // The extra holds the image path relative to the server, not a full URL.
        assertEquals("upload/banner1_big.jpg", picture.getIntent().getStringExtra("banner"));
        assertEquals("图片详情", text(picture, R.id.tvTitle));

        // the picture the stand-in serves is shown
        ImageView cover = picture.findViewById(R.id.iv_cover);
        // The cast below needs a BitmapDrawable, so the wait ends only when the cover holds one.
        await(() -> cover.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // The same path is fetched straight from the server's base URL, and the top-left pixels of
        // the two bitmaps must match.
        try (InputStream served = new URL(server.baseUrl() + "/upload/banner1_big.jpg").openStream()) {
            assertEquals(BitmapFactory.decodeStream(served).getPixel(0, 0), shown.getPixel(0, 0));
        }
    }
}
