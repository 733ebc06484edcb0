/*
 * Turns text that carries bracket markup into a SpannableStringBuilder. linkify replaces each tag
 * with its label carrying a clickable span, and colorize replaces it with the label carrying only
 * a color span. Both run four passes in a fixed order: at, url, ourl, then jump. Each pass pairs a
 * label map with a source map, both built by running the tag's regex over the original string. It
 * then finds the full tag text in the builder and swaps it for the styled label.
 */
package com.garvoza.zbx;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextFormatter {
    /**
     * Group 1 is the id digits and group 2 the label. Reluctant quantifiers stop at the first
     * closing tag. Because '.' does not match line breaks, a tag split across lines is left as raw
     * text.
     */
    private static final Pattern atPattern = Pattern.compile("\\[AT=(\\d+?)\\](.*?)\\[/AT]");
    /**
     * Group 1 is the URL and group 2 the link text; ourlPattern below has the same shape under a
     * different tag name.
     */
    private static final Pattern urlPattern = Pattern.compile("\\[url=(.*?)\\](.*?)\\[/url]");
    private static final Pattern ourlPattern = Pattern.compile("\\[ourl=(.*?)\\](.*?)\\[/ourl]");
    /**
     * Exactly one space must come before ext. Group 1 is the target id, group 2 the ext number and
     * group 3 the label.
     */
    private static final Pattern jumpPattern = Pattern.compile("\\[jump=(\\d+?) ext=(\\d+?)\\](.*?)\\[/jump]");

    /**
     * Blank input returns an empty builder. Each pass tests and parses the original s, but its
     * edits go into ssb, so every tag is located by searching the current builder text for its
     * source string.
     */
    public static SpannableStringBuilder linkify(BaseActivity activity, String s)
    {
        SpannableStringBuilder ssb;
        if(StringUtil.isBlank(s))
            ssb = new SpannableStringBuilder("");
        else
        {
            ssb = new SpannableStringBuilder(s);
            if(hasAtTags(s))
            {
                // Both maps are keyed by id. If several tags share an id, the later match
                // overwrites the earlier, so only one label and one source string survive for that
                // id.
                Map atMap = parseAtTags(s);
                Map atSourceMap = parseAtTagSources(s);
                for(Integer atId : (Set<Integer>) atMap.keySet())
                {
                    SpannableStringBuilder tempSsb = new SpannableStringBuilder((CharSequence)atMap.get(atId));
                    tempSsb.setSpan(createNoopSpan(atId.intValue(), activity), 0, tempSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Example: in "Hi [AT=42]Bob[/AT]!" the source "[AT=42]Bob[/AT]" is found at
                    // index 3 with length 15. The range 3..18 becomes "Bob" carrying its span,
                    // giving "Hi Bob!". indexOf takes the first occurrence, so for identical
                    // duplicate tags only the first is replaced.
                    ssb = ssb.replace(ssb.toString().indexOf((String)atSourceMap.get(atId)), ssb.toString().indexOf((String)atSourceMap.get(atId)) + ((String)atSourceMap.get(atId)).length(), tempSsb);
                }

            }
            if(hasUrlTags(s))
            {
                // Keyed by link text rather than by URL, so two url tags with the same text keep
                // only the last URL and the last source string.
                Map urlMap = parseUrlTags(s);
                Map map = parseUrlTagSources(s);
                for(String key : (Set<String>) urlMap.keySet())
                {
                    SpannableStringBuilder urlSsb = new SpannableStringBuilder(key);
                    // The URL from group 1 goes to ActivityLinkSpan, which adds the user's id and
                    // token when the link is tapped.
                    urlSsb.setSpan(createOpenUrlSpan((String)urlMap.get(key), activity), 0, urlSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb = ssb.replace(ssb.toString().indexOf((String)map.get(key)), ssb.toString().indexOf((String)map.get(key)) + ((String)map.get(key)).length(), urlSsb);
                }

            }
            if(hasOurlTags(s))
            {
                Map ourlMap = parseOurlTags(s);
                Map map = parseOurlTagSources(s);
                for(String key : (Set<String>) ourlMap.keySet())
                {
                    SpannableStringBuilder oUrlSsb = new SpannableStringBuilder(key);
                    // ourl links get an OurlLinkSpan built from their URL instead.
                    oUrlSsb.setSpan(createInternalUrlSpan((String)ourlMap.get(key), activity), 0, oUrlSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb = ssb.replace(ssb.toString().indexOf((String)map.get(key)), ssb.toString().indexOf((String)map.get(key)) + ((String)map.get(key)).length(), oUrlSsb);
                }

            }
            if(hasJumpTags(s))
            {
                Map jumpMap = parseJumpLabels(s);
                // Maps target id to ext digits. The map is handed to each TargetLinkSpan as its
                // extras, so a tap can read the ext for its own id.
                HashMap<Integer, String> jumpTargets = parseJumpTargets(s);
                Map map = parseJumpTagSources(s);
                for(Integer targetId : (Set<Integer>) jumpMap.keySet())
                {
                    SpannableStringBuilder jumpSsb = new SpannableStringBuilder((CharSequence)jumpMap.get(targetId));
                    jumpSsb.setSpan(createTargetSpan(targetId.intValue(), activity, jumpTargets), 0, jumpSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Same search-and-replace as the at pass. The end index is written length
                    // first but still equals start plus source length.
                    ssb = ssb.replace(ssb.toString().indexOf((String)map.get(targetId)), ((String)map.get(targetId)).length() + ssb.toString().indexOf((String)map.get(targetId)), jumpSsb);
                }

            }
        }
        return ssb;
    }

	/**
	 * Ignores both arguments and returns a new PlainLinkSpan, so @ labels look like links but do
	 * nothing when tapped.
	 */
	public static ClickableSpan createNoopSpan(final int targetId, final BaseActivity activity)
    {
        return new PlainLinkSpan();
    }

	/**
	 * Every span from one linkify call shares the same extras map, and each span reads only the
	 * entry for its own id.
	 */
	public static ClickableSpan createTargetSpan(final int targetId, final BaseActivity activity, final Map<Integer, String> extras)
    {
        return new TargetLinkSpan(targetId, activity, extras);
    }

    public static ClickableSpan createOpenUrlSpan(final String url, final BaseActivity activity)
    {
        return new ActivityLinkSpan(activity, url);
    }

    public static ClickableSpan createInternalUrlSpan(final String url, final BaseActivity activity)
    {
        return new OurlLinkSpan(url, activity);
    }

    public static boolean hasAtTags(String str)
    {
        return atPattern.matcher(str).find();
    }

    @SuppressLint({"UseSparseArrays"})
    public static HashMap<Integer, String> parseAtTags(String str)
    {
        HashMap atMap;
        if(StringUtil.isBlank(str))
            atMap = new HashMap();
        else
        {
            Matcher m = atPattern.matcher(str);
            atMap = new HashMap();
            // The loop body is empty: each find() moves to the next tag, and the update step
            // records id to label.
            for(; m.find(); atMap.put(Integer.valueOf(Integer.parseInt(m.group(1))), m.group(2)));
        }
        return atMap;
    }

    public static HashMap<Integer, String> parseAtTagSources(String str)
    {
        HashMap atMap;
        if(StringUtil.isBlank(str))
            atMap = null;
        else
        {
            Matcher m = atPattern.matcher(str);
            atMap = new HashMap();
            // group(0) is the full tag text, used later as the search string for replacement.
            for(; m.find(); atMap.put(Integer.valueOf(Integer.parseInt(m.group(1))), m.group(0)));
        }
        return atMap;
    }

    public static boolean hasUrlTags(String str)
    {
        return urlPattern.matcher(str).find();
    }

    /**
     * Maps link text (group 2) to URL (group 1); returns null for blank input.
     */
    public static HashMap<String, String> parseUrlTags(String str)
    {
        HashMap urlMap;
        if(StringUtil.isBlank(str))
            urlMap = null;
        else
        {
            Matcher m = urlPattern.matcher(str);
            urlMap = new HashMap();
            for(; m.find(); urlMap.put(m.group(2), m.group(1)));
        }
        return urlMap;
    }

    public static HashMap<String, String> parseUrlTagSources(String str)
    {
        HashMap urlMap;
        if(StringUtil.isBlank(str))
            urlMap = null;
        else
        {
            Matcher m = urlPattern.matcher(str);
            urlMap = new HashMap();
            for(; m.find(); urlMap.put(m.group(2), m.group(0)));
        }
        return urlMap;
    }

    public static boolean hasOurlTags(String str)
    {
        return ourlPattern.matcher(str).find();
    }

    /**
     * Same as parseUrlTags but for ourl tags: link text to URL, or null when the input is blank.
     */
    public static HashMap<String, String> parseOurlTags(String str)
    {
        HashMap ourlMap;
        if(StringUtil.isBlank(str))
            ourlMap = null;
        else
        {
            Matcher m = ourlPattern.matcher(str);
            ourlMap = new HashMap();
            for(; m.find(); ourlMap.put(m.group(2), m.group(1)));
        }
        return ourlMap;
    }

    public static HashMap<String, String> parseOurlTagSources(String str)
    {
        HashMap ourlMap;
        if(StringUtil.isBlank(str))
            ourlMap = null;
        else
        {
            Matcher m = ourlPattern.matcher(str);
            ourlMap = new HashMap();
            for(; m.find(); ourlMap.put(m.group(2), m.group(0)));
        }
        return ourlMap;
    }

    public static boolean hasJumpTags(String str)
    {
        return jumpPattern.matcher(str).find();
    }

    /**
     * Maps target id to its ext digits, kept as a String so TargetLinkSpan can parse them only
     * when needed.
     */
    public static HashMap<Integer, String> parseJumpTargets(String str)
    {
        HashMap atMap;
        if(StringUtil.isBlank(str))
            atMap = null;
        else
        {
            Matcher m = jumpPattern.matcher(str);
            atMap = new HashMap();
            for(; m.find(); atMap.put(Integer.valueOf(Integer.parseInt(m.group(1))), m.group(2)));
        }
        return atMap;
    }

    /**
     * Maps target id to label text. This map, parseJumpTagSources and parseJumpTargets all share
     * the id key, which lets linkify join them.
     */
    public static HashMap<Integer, String> parseJumpLabels(String str)
    {
        HashMap atMap;
        if(StringUtil.isBlank(str))
            atMap = null;
        else
        {
            Matcher m = jumpPattern.matcher(str);
            atMap = new HashMap();
            for(; m.find(); atMap.put(Integer.valueOf(Integer.parseInt(m.group(1))), m.group(3)));
        }
        return atMap;
    }

    @SuppressLint({"UseSparseArrays"})
    public static HashMap<Integer, String> parseJumpTagSources(String str)
    {
        HashMap atMap;
        if(StringUtil.isBlank(str))
            atMap = null;
        else
        {
            Matcher m = jumpPattern.matcher(str);
            atMap = new HashMap();
            for(; m.find(); atMap.put(Integer.valueOf(Integer.parseInt(m.group(1))), m.group(0)));
        }
        return atMap;
    }

    /**
     * Runs the same four passes as linkify with the same lookup rules, but each label gets only a
     * ForegroundColorSpan in the shared link color. Nothing becomes clickable, and jump ext values
     * are never parsed.
     */
    public static SpannableStringBuilder colorize(String s)
    {
        SpannableStringBuilder ssb;
        if(StringUtil.isBlank(s))
            ssb = new SpannableStringBuilder("");
        else
        {
            ssb = new SpannableStringBuilder(s);
            if(hasAtTags(s))
            {
                Map atMap = parseAtTags(s);
                Map atSourceMap = parseAtTagSources(s);
                for(Integer atId : (Set<Integer>) atMap.keySet())
                {
                    SpannableStringBuilder tempSsb = new SpannableStringBuilder((CharSequence)atMap.get(atId));
                    tempSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffeb5b")), 0, tempSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb = ssb.replace(ssb.toString().indexOf((String)atSourceMap.get(atId)), ssb.toString().indexOf((String)atSourceMap.get(atId)) + ((String)atSourceMap.get(atId)).length(), tempSsb);
                }

            }
            if(hasUrlTags(s))
            {
                Map urlMap = parseUrlTags(s);
                Map map = parseUrlTagSources(s);
                for(String key : (Set<String>) urlMap.keySet())
                {
                    SpannableStringBuilder atTempSsb = new SpannableStringBuilder(key);
                    atTempSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffeb5b")), 0, atTempSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb = ssb.replace(ssb.toString().indexOf((String)map.get(key)), ssb.toString().indexOf((String)map.get(key)) + ((String)map.get(key)).length(), atTempSsb);
                }

            }
            if(hasOurlTags(s))
            {
                Map ourlMap = parseOurlTags(s);
                Map map = parseOurlTagSources(s);
                for(String key : (Set<String>) ourlMap.keySet())
                {
                    SpannableStringBuilder urlTempSsb = new SpannableStringBuilder(key);
                    urlTempSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffeb5b")), 0, urlTempSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb = ssb.replace(ssb.toString().indexOf((String)map.get(key)), ssb.toString().indexOf((String)map.get(key)) + ((String)map.get(key)).length(), urlTempSsb);
                }

            }
            if(hasJumpTags(s))
            {
                Map jumpMap = parseJumpLabels(s);
                Map map = parseJumpTagSources(s);
                for(Integer jumpId : (Set<Integer>) jumpMap.keySet())
                {
                    SpannableStringBuilder ourlTempSsb = new SpannableStringBuilder((CharSequence)jumpMap.get(jumpId));
                    ourlTempSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffeb5b")), 0, ourlTempSsb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb = ssb.replace(ssb.toString().indexOf((String)map.get(jumpId)), ssb.toString().indexOf((String)map.get(jumpId)) + ((String)map.get(jumpId)).length(), ourlTempSsb);
                }

            }
        }
        return ssb;
    }
}
