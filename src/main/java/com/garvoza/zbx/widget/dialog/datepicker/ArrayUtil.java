/*
 * Copies a slice of a generic array into a new array of the same runtime component type; the date
 * picker uses it to cut month labels down to the month wheel's current range.
 */
package com.garvoza.zbx.widget.dialog.datepicker;

import java.lang.reflect.Array;

public class ArrayUtil {

   // 复制数组的 [start, end) 区间，超出原数组长度的位置保持为 null
   public static  <T> T[] copyOfRange(T[] original, int start, int end) {
       final int originalLength = original.length;
       if (start > end)
           throw new IllegalArgumentException();
       if (start < 0 || start > originalLength)
           throw new ArrayIndexOutOfBoundsException();
       final int resultLength = end - start;
       // Only the part that exists in the source is copied: original length 12, start 10, end 14
       // gives a length-4 result with two copied entries.
       final int copyLength = Math.min(resultLength, originalLength - start);
       // Array.newInstance keeps the runtime component type, so a String[] input yields a real
       // String[] that callers can assign directly.
       final T[] result = (T[])Array.newInstance(original.getClass().getComponentType(), resultLength);
       System.arraycopy(original, start, result, 0, copyLength);
       return result;
   }

}
