/*
 * Turns textual emoji codes such as :joy: into inline images. A static table, filled once when the
 * class loads, pairs a literal regex for each code with a drawable resource id. addSmiles scans a
 * Spannable with every pattern and lays an ImageSpan over each match. getSmiledText wraps plain
 * text in a new Spannable and runs addSmiles on it, and containsKey reports whether any code
 * appears in a string. The public constants hold the exact code text, so callers can insert the
 * same strings the scanner looks for.
 */
package com.garvoza.zbx.widget.EmojiEdit;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.garvoza.zbx.R;

public class SmileUtils {
    /**
     * Each constant is the literal code searched for in text. They are declared in order of code
     * text, so the ee_ suffixes 1 to 45 and 46 to 84 interleave and say nothing about position.
     */
    public static final String ee_46 = ":100:";
    public static final String ee_47 = ":airplane:";
    public static final String ee_48 = ":ambulance:";
    public static final String ee_1 = ":angry:";
    public static final String ee_2 = ":anguished:";
    public static final String ee_3 = ":astonished:";
    public static final String ee_49 = ":baby_chick:";
    public static final String ee_50 = ":beer:";
    public static final String ee_51 = ":beers:";
    public static final String ee_4 = ":blush:";
    public static final String ee_52 = ":bus:";
    public static final String ee_53 = ":christmas_tree:";
    public static final String ee_54 = ":clap:";
    public static final String ee_5 = ":cold_sweat:";
    public static final String ee_6 = ":confounded:";
    public static final String ee_7 = ":confused:";
    public static final String ee_55 = ":congratulations:";
    public static final String ee_56 = ":crown:";
    public static final String ee_8 = ":disappointed:";
    public static final String ee_9 = ":disappointed_relieved:";
    public static final String ee_57 = ":dolphin:";
    public static final String ee_10 = ":fearful:";
    public static final String ee_11 = ":flushed:";
    public static final String ee_58 = ":gift_heart:";
    public static final String ee_12 = ":grin:";
    public static final String ee_13 = ":grinning:";
    public static final String ee_59 = ":guitar:";
    public static final String ee_14 = ":heart_eyes:";
    public static final String ee_15 = ":hushed:";
    public static final String ee_60 = ":icecream:";
    public static final String ee_16 = ":imp:";
    public static final String ee_17 = ":innocent:";
    public static final String ee_18 = ":joy:";
    public static final String ee_19 = ":kissing_heart:";
    public static final String ee_20 = ":kissing_smiling_eyes:";
    public static final String ee_21 = ":laughing:";
    public static final String ee_61 = ":lollipop:";
    public static final String ee_62 = ":mahjong:";
    public static final String ee_22 = ":mask:";
    public static final String ee_63 = ":moneybag:";
    public static final String ee_64 = ":muscle:";
    public static final String ee_65 = ":ok_hand:";
    public static final String ee_23 = ":pensive:";
    public static final String ee_24 = ":persevere:";
    public static final String ee_66 = ":pig:";
    public static final String ee_67 = ":point_up:";
    public static final String ee_68 = ":police_car:";
    public static final String ee_69 = ":pray:";
    public static final String ee_70 = ":punch:";
    public static final String ee_71 = ":racehorse:";
    public static final String ee_25 = ":rage:";
    public static final String ee_72 = ":ramen:";
    public static final String ee_73 = ":ring:";
    public static final String ee_74 = ":rose:";
    public static final String ee_26 = ":scream:";
    public static final String ee_27 = ":sleeping:";
    public static final String ee_28 = ":sleepy:";
    public static final String ee_29 = ":smile:";
    public static final String ee_30 = ":smiley:";
    public static final String ee_31 = ":smiling_imp:";
    public static final String ee_32 = ":smirk:";
    public static final String ee_75 = ":snake:";
    public static final String ee_33 = ":sob:";
    public static final String ee_76 = ":strawberry:";
    public static final String ee_34 = ":stuck_out_tongue:";
    public static final String ee_35 = ":stuck_out_tongue_closed_eyes:";
    public static final String ee_36 = ":stuck_out_tongue_winking_eye:";
    public static final String ee_37 = ":sunglasses:";
    public static final String ee_77 = ":sunny:";
    public static final String ee_38 = ":sweat:";
    public static final String ee_39 = ":sweat_smile:";
    public static final String ee_78 = ":thumbsdown:";
    public static final String ee_79 = ":thumbsup:";
    public static final String ee_40 = ":triumph:";
    public static final String ee_80 = ":trophy:";
    public static final String ee_81 = ":umbrella:";
    public static final String ee_41 = ":unamused:";
    public static final String ee_82 = ":v:";
    public static final String ee_83 = ":violin:";
    public static final String ee_84 = ":watermelon:";
    public static final String ee_42 = ":weary:";
    public static final String ee_43 = ":wink:";
    public static final String ee_44 = ":worried:";
    public static final String ee_45 = ":yum:";
    /**
     * Gift codes share the :g_ prefix and end in a colon like the emoji codes, and they are
     * scanned by the same loop.
     */
    public static final String gift_2 = ":g_baobao:";
    public static final String gift_8 = ":g_fenhongpaoche:";
    public static final String gift_10 = ":g_gubaobieshu:";
    public static final String gift_1 = ":g_guzhang:";
    public static final String gift_9 = ":g_haohuayouting:";
    public static final String gift_4 = ":g_jinhuatong:";
    public static final String gift_5 = ":g_miqingxiangshui:";
    public static final String gift_7 = ":g_nvwanghuanguan:";
    public static final String gift_3 = ":g_wenni:";
    public static final String gift_6 = ":g_woaini:";
    /**
     * Shared factory obtained once; getSmiledText uses it to build the Spannable it returns.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    /**
     * Keys are Pattern objects, which compare by identity, so each addPattern call adds a new
     * entry even for a repeated code. HashMap iteration order is not fixed, and that order decides
     * which code wins when two matches overlap (see addSmiles). After the static block the map
     * holds 94 entries: 84 ee_ and 10 gift_.
     */
    private static final Map<Pattern, Integer> emoticons = new HashMap<>();

    static {
        // Each code is bound to the resource passed to ImageSpan. The suffix numbers and ids do
        // not run in step (ee_9 gets R.drawable.ee_9 while ee_10 gets R.drawable.ee_10), so edit entries by
        // name.
        addPattern(emoticons, ee_1, R.drawable.ee_1);
        addPattern(emoticons, ee_2, R.drawable.ee_2);
        addPattern(emoticons, ee_3, R.drawable.ee_3);
        addPattern(emoticons, ee_4, R.drawable.ee_4);
        addPattern(emoticons, ee_5, R.drawable.ee_5);
        addPattern(emoticons, ee_6, R.drawable.ee_6);
        addPattern(emoticons, ee_7, R.drawable.ee_7);
        addPattern(emoticons, ee_8, R.drawable.ee_8);
        addPattern(emoticons, ee_9, R.drawable.ee_9);
        addPattern(emoticons, ee_10, R.drawable.ee_10);
        addPattern(emoticons, ee_11, R.drawable.ee_11);
        addPattern(emoticons, ee_12, R.drawable.ee_12);
        addPattern(emoticons, ee_13, R.drawable.ee_14);
        addPattern(emoticons, ee_14, R.drawable.ee_13);
        addPattern(emoticons, ee_15, R.drawable.ee_15);
        addPattern(emoticons, ee_16, R.drawable.ee_16);
        addPattern(emoticons, ee_17, R.drawable.ee_17);
        addPattern(emoticons, ee_18, R.drawable.ee_18);
        addPattern(emoticons, ee_19, R.drawable.ee_19);
        addPattern(emoticons, ee_20, R.drawable.ee_20);
        addPattern(emoticons, ee_21, R.drawable.ee_21);
        addPattern(emoticons, ee_22, R.drawable.ee_22);
        addPattern(emoticons, ee_23, R.drawable.ee_23);
        addPattern(emoticons, ee_24, R.drawable.ee_24);
        addPattern(emoticons, ee_25, R.drawable.ee_25);
        addPattern(emoticons, ee_26, R.drawable.ee_26);
        addPattern(emoticons, ee_27, R.drawable.ee_27);
        addPattern(emoticons, ee_28, R.drawable.ee_28);
        addPattern(emoticons, ee_29, R.drawable.ee_29);
        addPattern(emoticons, ee_30, R.drawable.ee_30);
        addPattern(emoticons, ee_31, R.drawable.ee_31);
        addPattern(emoticons, ee_32, R.drawable.ee_32);
        addPattern(emoticons, ee_33, R.drawable.ee_33);
        addPattern(emoticons, ee_34, R.drawable.ee_34);
        addPattern(emoticons, ee_35, R.drawable.ee_35);
        addPattern(emoticons, ee_36, R.drawable.ee_36);
        addPattern(emoticons, ee_37, R.drawable.ee_37);
        addPattern(emoticons, ee_38, R.drawable.ee_38);
        addPattern(emoticons, ee_39, R.drawable.ee_39);
        addPattern(emoticons, ee_40, R.drawable.ee_40);
        addPattern(emoticons, ee_41, R.drawable.ee_41);
        addPattern(emoticons, ee_42, R.drawable.ee_42);
        addPattern(emoticons, ee_43, R.drawable.ee_43);
        addPattern(emoticons, ee_44, R.drawable.ee_44);
        addPattern(emoticons, ee_45, R.drawable.ee_45);
        addPattern(emoticons, ee_46, R.drawable.ee_46);
        addPattern(emoticons, ee_47, R.drawable.ee_47);
        addPattern(emoticons, ee_48, R.drawable.ee_48);
        addPattern(emoticons, ee_49, R.drawable.ee_49);
        addPattern(emoticons, ee_50, R.drawable.ee_50);
        addPattern(emoticons, ee_51, R.drawable.ee_51);
        addPattern(emoticons, ee_52, R.drawable.ee_52);
        addPattern(emoticons, ee_53, R.drawable.ee_53);
        addPattern(emoticons, ee_54, R.drawable.ee_54);
        addPattern(emoticons, ee_55, R.drawable.ee_55);
        addPattern(emoticons, ee_56, R.drawable.ee_56);
        addPattern(emoticons, ee_57, R.drawable.ee_57);
        addPattern(emoticons, ee_58, R.drawable.ee_58);
        addPattern(emoticons, ee_59, R.drawable.ee_59);
        addPattern(emoticons, ee_60, R.drawable.ee_60);
        addPattern(emoticons, ee_61, R.drawable.ee_61);
        addPattern(emoticons, ee_62, R.drawable.ee_62);
        addPattern(emoticons, ee_63, R.drawable.ee_63);
        addPattern(emoticons, ee_64, R.drawable.ee_64);
        addPattern(emoticons, ee_65, R.drawable.ee_65);
        addPattern(emoticons, ee_66, R.drawable.ee_66);
        addPattern(emoticons, ee_67, R.drawable.ee_67);
        addPattern(emoticons, ee_68, R.drawable.ee_68);
        addPattern(emoticons, ee_69, R.drawable.ee_69);
        addPattern(emoticons, ee_70, R.drawable.ee_70);
        addPattern(emoticons, ee_71, R.drawable.ee_71);
        addPattern(emoticons, ee_72, R.drawable.ee_72);
        addPattern(emoticons, ee_73, R.drawable.ee_73);
        addPattern(emoticons, ee_74, R.drawable.ee_74);
        addPattern(emoticons, ee_75, R.drawable.ee_75);
        addPattern(emoticons, ee_76, R.drawable.ee_76);
        addPattern(emoticons, ee_77, R.drawable.ee_77);
        addPattern(emoticons, ee_78, R.drawable.ee_78);
        addPattern(emoticons, ee_79, R.drawable.ee_79);
        addPattern(emoticons, ee_80, R.drawable.ee_80);
        addPattern(emoticons, ee_81, R.drawable.ee_81);
        addPattern(emoticons, ee_82, R.drawable.ee_82);
        addPattern(emoticons, ee_83, R.drawable.ee_83);
        addPattern(emoticons, ee_84, R.drawable.ee_84);
        addPattern(emoticons, gift_1, R.drawable.gift_1);
        addPattern(emoticons, gift_2, R.drawable.gift_2);
        addPattern(emoticons, gift_3, R.drawable.gift_3);
        addPattern(emoticons, gift_4, R.drawable.gift_4);
        addPattern(emoticons, gift_5, R.drawable.gift_5);
        addPattern(emoticons, gift_6, R.drawable.gift_6);
        addPattern(emoticons, gift_7, R.drawable.gift_7);
        addPattern(emoticons, gift_8, R.drawable.gift_8);
        addPattern(emoticons, gift_9, R.drawable.gift_9);
        addPattern(emoticons, gift_10, R.drawable.gift_10);
    }

    /**
     * Pattern.quote makes the whole code match literally, so characters in a code are never read
     * as regex syntax. The resource id is boxed because the map holds Integer values.
     */
    private static void addPattern(Map<Pattern, Integer> map, String smile, int resource) {
        map.put(Pattern.compile(Pattern.quote(smile)), Integer.valueOf(resource));
    }

    /**
     * Returns true when at least one ImageSpan was set, and false for empty text or text with no
     * codes. It changes the given Spannable in place and needs the Context only to build
     * ImageSpans from resource ids. Each code is a separate pass over the whole text, so the work
     * grows with text length times the 94 patterns. Running it twice on the same text still
     * returns true: on ":joy:" the second pass finds its own earlier span lying exactly inside the
     * match, removes it and sets a fresh one, leaving one span.
     */
    public static boolean addSmiles(Context context, Spannable spannable) {
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            // The Spannable itself is the CharSequence being matched, so match offsets are offsets
            // into it and can be used directly as span bounds.
            Matcher matcher = entry.getKey().matcher(spannable);
            // find resumes after the end of the previous match, so matches of one code never
            // overlap; ":joy::joy:" yields spans at 0-5 and 5-10.
            while (matcher.find()) {
                boolean set = true;
                // Collects the image spans already set over this range, whichever code laid them.
                ImageSpan[] spans = spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
                int length = spans.length;
                int i = 0;
                // Drop image spans lying inside the match; a span reaching outside it blocks the replacement.
                while (true) {
                    if (i < length) {
                        ImageSpan span = spans[i];
                        // Worked case: in ":smile:joy:" the two codes share the colon at index 6.
                        // If :smile: is handled first, its span covers 0-7. The :joy: match covers
                        // 6-11 and that span starts before it, so set turns false and :joy: stays
                        // as text. In the other order, :smile: loses instead.
                        if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                            // Removing the inner span first keeps two ImageSpans from being
                            // stacked on the same characters once the new one is set.
                            spannable.removeSpan(span);
                            i++;
                        } else {
                            // A span reaching past the match means another code already claims
                            // some of these characters, so this match is left as text.
                            set = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (set) {
                    hasChanges = true;
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the code
                    // outside the image span. The drawable comes from the resource id paired with
                    // this pattern.
                    spannable.setSpan(new ImageSpan(context, entry.getValue().intValue()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    /**
     * Uses find, not matches, so the result is true when any code occurs anywhere in key. For
     * example, "hi :joy:" gives true, while "joy" and the empty string give false. The loop stops
     * at the first pattern that matches.
     */
    public static boolean containsKey(String key) {
        boolean b = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(key);
            if (matcher.find()) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Returns a new Spannable built from text by the shared factory, with emoji spans added. The
     * result of addSmiles is discarded, so callers cannot tell from the return value whether any
     * code was replaced.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        addSmiles(context, spannable);
        return spannable;
    }
}
