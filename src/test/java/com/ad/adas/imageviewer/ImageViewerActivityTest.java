/*
 * Checks that the image viewer opened at a position shows the file at that position of the
 * photo-directory listing as its title.
 */
package com.ad.adas.imageviewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.util.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    @Test
    public void showsThePictureAtThePositionOfTheRecordsList() throws Exception {
        File dir = new File(AppConfig.getPhotoDir(RuntimeEnvironment.getApplication()));
        dir.mkdirs();
        // Two empty files are enough, because the title comes from the file name only.
        new File(dir, "2015-03-01_10_00_00.jpg").createNewFile();
        new File(dir, "2015-03-02_10_00_00.jpg").createNewFile();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("pos", 1);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        // Position 1 gives the file created first, so the other name must be listed at position 0.
        assertEquals("2015-03-01_10_00_00.jpg", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
    }
}
