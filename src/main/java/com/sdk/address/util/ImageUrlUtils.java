/*
 * Appends a fixed-size resize query to an image URL.
 */
package com.sdk.address.util;

import com.didi.sdk.tools.utils.TextUtil;

public class ImageUrlUtils {
    public static String resizeImageUrl(String imageUrl,int width,int height){
        if (TextUtil.isEmpty(imageUrl)) {
            return "";
        }
        // Example: "u", 100, 50 gives "u?x-s3-process=image/resize,m_fixed,w_100,h_50".
        String rxImageUrl = new StringBuilder(imageUrl)
                .append("?x-s3-process=image/resize,m_fixed,w_")
                .append(width)
                .append(",h_")
                .append(height)
                .toString();
        return rxImageUrl;
    }
}
