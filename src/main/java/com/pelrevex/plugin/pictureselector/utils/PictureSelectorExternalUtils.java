/*
 * Reads EXIF metadata for an image and converts EXIF coordinate strings of the form
 * "num/den,num/den,num/den" (degrees, minutes, seconds) into decimal degrees. getExifInterface
 * returns null on any failure, and the two converters differ in how they handle bad input.
 */
package com.pelrevex.plugin.pictureselector.utils;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureContentResolver;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.InputStream;

public class PictureSelectorExternalUtils {
    /**
     * 读取图片的Exif信息，失败时返回null
     */
    public static ExifInterface getExifInterface(Context context, String path) {
        InputStream inputStream = null;
        try {
            ExifInterface exifInterface;
            // 适配Android Q以上版本
            if (SdkVersionUtils.isQ() && PictureMimeType.isContent(path)) {
                inputStream = PictureContentResolver.openInputStream(context, Uri.parse(path));
                if (inputStream == null) {
                    return null;
                }
                exifInterface = new ExifInterface(inputStream);
            } else {
                exifInterface = new ExifInterface(path);
            }
            return exifInterface;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early null return and exceptions, so an opened
            // stream is released.
            PictureFileUtils.close(inputStream);
        }
        return null;
    }

    public static double score2dimensionality(String coord) {
        if (coord == null) {
            return 0D;
        }
        String[] split = coord.split(",");
        String[] fraction;
        double dimensionality = 0d;
        // Part i is divided by 60^i, so "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26;
        // malformed parts throw rather than being skipped.
        for (int i = 0; i < split.length; i++) {
            fraction = split[i].split("/");
            dimensionality += Double.parseDouble(fraction[0])
                    / Double.parseDouble(fraction[1])
                    / Math.pow(60, i);
        }
        return dimensionality;
    }

    public static double dms2Dbl(String coord){
        // Returned as is only if the first part fails to parse; later failures return the sum
        // built so far.
        double dimensionality = 999D;
        try {
            // Fewer than three parts throws inside the try, which is caught and printed.
            String[] split = coord.split(",", 3);
            String[] s = split[0].split("/", 2);
            dimensionality = Double.parseDouble(s[0]) / Double
                    .parseDouble(s[1]);
            s = split[1].split("/", 2);
            dimensionality += Double.parseDouble(s[0])
                    / Double.parseDouble(s[1]) / 60;
            s = split[2].split("/", 2);
            dimensionality += Double.parseDouble(s[0])
                    / Double.parseDouble(s[1]) / 3600;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dimensionality;
    }
}
