package com.garvoza.zbx.widget.EmojiEdit;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns textual codes such as ":joy:" into image spans. A code renders only if it is registered in
 * the static block.
 */
public class SmileUtils {
    /**
     * The strings are public so callers can insert the exact codes that addSmiles recognises.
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
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    /**
     * Pattern keeps Object's identity-based equals and hashCode. Iteration order can therefore
     * change between runs, and registering the same code twice adds a second entry instead of
     * replacing the first.
     */
    private static final Map<Pattern, Integer> emoticons = new HashMap<>();

    static {
        // Each code is bound to the resource passed to ImageSpan. The suffix numbers and ids do
        // not run in step (ee_9 gets 2130837912 while ee_10 gets 2130837830), so edit entries by
        // name.
        addPattern(emoticons, ee_1, 2130837829);
        addPattern(emoticons, ee_2, 2130837840);
        addPattern(emoticons, ee_3, 2130837851);
        addPattern(emoticons, ee_4, 2130837862);
        addPattern(emoticons, ee_5, 2130837873);
        addPattern(emoticons, ee_6, 2130837884);
        addPattern(emoticons, ee_7, 2130837895);
        addPattern(emoticons, ee_8, 2130837906);
        addPattern(emoticons, ee_9, 2130837912);
        addPattern(emoticons, ee_10, 2130837830);
        addPattern(emoticons, ee_11, 2130837831);
        addPattern(emoticons, ee_12, 2130837832);
        addPattern(emoticons, ee_13, 2130837834);
        addPattern(emoticons, ee_14, 2130837833);
        addPattern(emoticons, ee_15, 2130837835);
        addPattern(emoticons, ee_16, 2130837836);
        addPattern(emoticons, ee_17, 2130837837);
        addPattern(emoticons, ee_18, 2130837838);
        addPattern(emoticons, ee_19, 2130837839);
        addPattern(emoticons, ee_20, 2130837841);
        addPattern(emoticons, ee_21, 2130837842);
        addPattern(emoticons, ee_22, 2130837843);
        addPattern(emoticons, ee_23, 2130837844);
        addPattern(emoticons, ee_24, 2130837845);
        addPattern(emoticons, ee_25, 2130837846);
        addPattern(emoticons, ee_26, 2130837847);
        addPattern(emoticons, ee_27, 2130837848);
        addPattern(emoticons, ee_28, 2130837849);
        addPattern(emoticons, ee_29, 2130837850);
        addPattern(emoticons, ee_30, 2130837852);
        addPattern(emoticons, ee_31, 2130837853);
        addPattern(emoticons, ee_32, 2130837854);
        addPattern(emoticons, ee_33, 2130837855);
        addPattern(emoticons, ee_34, 2130837856);
        addPattern(emoticons, ee_35, 2130837857);
        addPattern(emoticons, ee_36, 2130837858);
        addPattern(emoticons, ee_37, 2130837859);
        addPattern(emoticons, ee_38, 2130837860);
        addPattern(emoticons, ee_39, 2130837861);
        addPattern(emoticons, ee_40, 2130837863);
        addPattern(emoticons, ee_41, 2130837864);
        addPattern(emoticons, ee_42, 2130837865);
        addPattern(emoticons, ee_43, 2130837866);
        addPattern(emoticons, ee_44, 2130837867);
        addPattern(emoticons, ee_45, 2130837868);
        addPattern(emoticons, ee_46, 2130837869);
        addPattern(emoticons, ee_47, 2130837870);
        addPattern(emoticons, ee_48, 2130837871);
        addPattern(emoticons, ee_49, 2130837872);
        addPattern(emoticons, ee_50, 2130837874);
        addPattern(emoticons, ee_51, 2130837875);
        addPattern(emoticons, ee_52, 2130837876);
        addPattern(emoticons, ee_53, 2130837877);
        addPattern(emoticons, ee_54, 2130837878);
        addPattern(emoticons, ee_55, 2130837879);
        addPattern(emoticons, ee_56, 2130837880);
        addPattern(emoticons, ee_57, 2130837881);
        addPattern(emoticons, ee_58, 2130837882);
        addPattern(emoticons, ee_59, 2130837883);
        addPattern(emoticons, ee_60, 2130837885);
        addPattern(emoticons, ee_61, 2130837886);
        addPattern(emoticons, ee_62, 2130837887);
        addPattern(emoticons, ee_63, 2130837888);
        addPattern(emoticons, ee_64, 2130837889);
        addPattern(emoticons, ee_65, 2130837890);
        addPattern(emoticons, ee_66, 2130837891);
        addPattern(emoticons, ee_67, 2130837892);
        addPattern(emoticons, ee_68, 2130837893);
        addPattern(emoticons, ee_69, 2130837894);
        addPattern(emoticons, ee_70, 2130837896);
        addPattern(emoticons, ee_71, 2130837897);
        addPattern(emoticons, ee_72, 2130837898);
        addPattern(emoticons, ee_73, 2130837899);
        addPattern(emoticons, ee_74, 2130837900);
        addPattern(emoticons, ee_75, 2130837901);
        addPattern(emoticons, ee_76, 2130837902);
        addPattern(emoticons, ee_77, 2130837903);
        addPattern(emoticons, ee_78, 2130837904);
        addPattern(emoticons, ee_79, 2130837905);
        addPattern(emoticons, ee_80, 2130837907);
        addPattern(emoticons, ee_81, 2130837908);
        addPattern(emoticons, ee_82, 2130837909);
        addPattern(emoticons, ee_83, 2130837910);
        addPattern(emoticons, ee_84, 2130837911);
        addPattern(emoticons, gift_1, 2130837919);
        addPattern(emoticons, gift_2, 2130837921);
        addPattern(emoticons, gift_3, 2130837922);
        addPattern(emoticons, gift_4, 2130837923);
        addPattern(emoticons, gift_5, 2130837924);
        addPattern(emoticons, gift_6, 2130837925);
        addPattern(emoticons, gift_7, 2130837926);
        addPattern(emoticons, gift_8, 2130837927);
        addPattern(emoticons, gift_9, 2130837928);
        addPattern(emoticons, gift_10, 2130837920);
    }

    /**
     * Quoting makes colons and underscores literal, so each code matches only its exact text.
     */
    private static void addPattern(Map<Pattern, Integer> map, String smile, int resource) {
        map.put(Pattern.compile(Pattern.quote(smile)), Integer.valueOf(resource));
    }

    /**
     * Returns true if at least one span was set. Re-running it on the same text replaces the
     * earlier spans instead of stacking them, so it returns true again even when nothing visible
     * changes.
     */
    public static boolean addSmiles(Context context, Spannable spannable) {
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            // All occurrences are handled. Codes that share a colon, as in ":joy:sob:", overlap,
            // and whichever entry the map yields first wins, because the later match is then
            // blocked by the earlier span.
            while (matcher.find()) {
                boolean set = true;
                // This covers every ImageSpan overlapping the match, including spans from other
                // codes and spans set by callers.
                ImageSpan[] spans = spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
                int length = spans.length;
                int i = 0;
                // Drop image spans lying inside the match; a span reaching outside it blocks the replacement.
                while (true) {
                    if (i < length) {
                        ImageSpan span = spans[i];
                        if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                            spannable.removeSpan(span);
                            i++;
                        } else {
                            // The match stays plain text. Spans checked before this one have
                            // already been removed.
                            set = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (set) {
                    hasChanges = true;
                    // A new ImageSpan is created per occurrence, covering exactly the matched
                    // characters.
                    spannable.setSpan(new ImageSpan(context, entry.getValue().intValue()), matcher.start(), matcher.end(), 33);
                }
            }
        }
        return hasChanges;
    }

    /**
     * True if any code occurs anywhere in key, not only when key equals a code. For example, "hi
     * :joy: there" returns true and "" returns false. A null key throws from matcher.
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
     * Always returns the new Spannable, whether or not any code was replaced.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        addSmiles(context, spannable);
        return spannable;
    }
}
