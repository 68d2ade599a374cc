/*
 * Tests, under Robolectric, the helpers that read EXIF data from a file path or content URI and
 * turn a GPS rational triple into decimal degrees, covering normal, null and malformed input.
 */
package com.pelrevex.plugin.pictureselector.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectorExternalUtilsTest {
    /**
     * Degrees, minutes and seconds as rationals: 30 + 15/60 + 3.6/3600 gives 30.251, the value
     * both converters must return.
     */
    private static final String LATITUDE = "30/1,15/1,360/100";

    @Test
    public void getExifInterfaceReadsGpsLatitudeByPathAndContentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String path = new File(getClass().getResource("/gps.jpg").toURI()).getPath();
        String uri = "content://media/external/images/media/7";
        // The shadow resolver serves the same image bytes for this URI, so both sources should
        // yield identical EXIF data.
        Shadows.shadowOf(context.getContentResolver())
                .registerInputStream(Uri.parse(uri), getClass().getResourceAsStream("/gps.jpg"));

        for (String source : new String[]{path, uri}) {
            ExifInterface exif = PictureSelectorExternalUtils.getExifInterface(context, source);
            assertEquals(LATITUDE, exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        }
        // A nonexistent file yields null rather than an exception.
        assertNull(PictureSelectorExternalUtils.getExifInterface(context, path + ".missing"));
    }

    @Test
    public void score2dimensionalityDividesPartIBy60PowI() {
        assertEquals(30.251, PictureSelectorExternalUtils.score2dimensionality(LATITUDE), 1e-9);
        assertEquals(0, PictureSelectorExternalUtils.score2dimensionality(null), 0);
        // A part that is not a rational makes this converter throw.
        assertThrows(RuntimeException.class, () -> PictureSelectorExternalUtils.score2dimensionality("30/1,x"));
    }

    @Test
    public void dms2DblGivesDecimalDegrees999OrTheSumSoFar() {
        assertEquals(30.251, PictureSelectorExternalUtils.dms2Dbl(LATITUDE), 1e-9);
        // An unreadable degree part gives 999.
        assertEquals(999, PictureSelectorExternalUtils.dms2Dbl("x/1,15/1,360/100"), 0);
        // With only two parts the result stops at 30 + 15/60.
        assertEquals(30.25, PictureSelectorExternalUtils.dms2Dbl("30/1,15/1"), 1e-9);
    }
}
