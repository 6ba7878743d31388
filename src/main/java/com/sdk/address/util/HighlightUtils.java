/*
 * Colours regex matches in text with foreground-colour spans and trims a trailing city suffix from
 * city names. Each pattern is compiled on every call, and a separate span is added per match.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字高亮工具类
 */
public class HighlightUtils {

    /**
     * 通过正则找到对应文字并高亮显示
     *
     * @param textColor  高亮文字的颜色
     * @param userContent   原始文字
     * @param regex   正则表达式
     * @return 高亮文字
     */
    public static SpannableString highlight(int textColor, String userContent, String regex) {
        SpannableString spannableString = new SpannableString(userContent);
        // Matching runs over the SpannableString itself, so match indices are directly valid span
        // positions.
        Matcher matcher = Pattern.compile(regex).matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of a match is not
            // coloured.
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 城市名长度大于2且末字为 poi_one_address_city 对应文字时去掉末字
     */
    public static String trimCityName(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence subCity = cityName.subSequence(cityName.length() - 1, cityName.length());
            // The length > 2 condition keeps two-character names intact. Example: a
            // three-character name ending in the suffix returns its first two characters, while a
            // two-character one is returned unchanged.
            if (context.getResources().getString(R.string.poi_one_address_city).equals(subCity) && cityName.length() > 2) {
                return cityName.subSequence(0, cityName.length() - 1).toString();
            }
            return cityName.toString();
        }
        // Null or empty input gives "".
        return "";
    }

    public static SpannableString highlightAll(int textColor, String userContent, String... regexs) {
        SpannableString spannableString = new SpannableString(userContent);
        // Patterns are applied in order and spans accumulate, so overlapping matches get more than
        // one span. With no patterns, the text comes back uncoloured.
        for (int i = 0; i < regexs.length; i++) {
            Matcher matcher = Pattern.compile(regexs[i]).matcher(spannableString);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
