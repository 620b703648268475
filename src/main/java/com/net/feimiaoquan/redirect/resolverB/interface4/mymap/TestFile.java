/*
 * Scans a binary file for control bytes and prints counts of evenly spaced groups of their
 * positions. Do reads the file from byte 100 to the end through ReayBytes, which returns null on
 * any failure, and records the index of every byte valued 0 to 31. Then, for spacings 30 down to
 * 15, it walks that index array and prints a running count each time a span of the current spacing
 * closes.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.mymap;

import java.io.FileInputStream;
import java.nio.channels.FileChannel;

public class TestFile
{
    public static void Do()
    {
        String path = "D:/Downloads/files/p11.amb";
        byte[] Ver = ReayBytes(path, 100 , -1);
        if (Ver == null)
        {
            return;
        }
        // Only the first Point slots are filled; the rest stay 0, yet the loop below still walks
        // the whole array.
        int[] LowNum = new int[Ver.length];
        int Point = 0;
        for (int i = 0; i < Ver.length; i++)
        {
            byte Element = Ver[i];
            if (Element >= 0 && Element <= 31) {
                LowNum[Point] = i;
                Point++;
            }
        }
        // Start and TheMax are declared once for the whole outer loop, so each smaller Distance
        // resumes where the previous one stopped and adds to the same count. Example: Distance 30
        // from Start 0 counts at OuterBreak 30 and 61, moving Start to 31 and then 62.
        for(int Distance = 30, Start = 0, TheMax = 0; Distance >= 15; Distance--)
        {
            for (int OuterBreak = Start; OuterBreak < LowNum.length; OuterBreak++) {
                // 1 means more than Distance slots past Start, 0 exactly Distance, -1 fewer. The
                // first switch resets the state and ends the inner loop for 1, and the second
                // counts for 0.
                int JudgeMark = (OuterBreak - Start > Distance) ? 1 : ((OuterBreak - Start == Distance) ? 0 : -1);
                switch (JudgeMark) {
                    case -1:break;
                    case 1:TheMax = 0;Start = 0;OuterBreak = LowNum.length;break;
                    case 0:break;
                }
                switch (JudgeMark) {
                    case -1:break;
                    case 1:break;
                    case 0:TheMax++;System.out.println("间隔"+Distance+"数量:"+TheMax);Start = OuterBreak + 1;break;
                }

            }
            System.out.println();
        }
    }

    /**
     * 从文件的 _offset 处读取字节；_maxCount 不大于 0 时读取到文件末尾
     */
    public static byte[] ReayBytes(String _path, int _offset, int _maxCount)
    {
        FileInputStream fis = null;
        byte[] data;
        try
        {
            fis = new FileInputStream(_path);
            // A non-positive _maxCount sizes the buffer to the rest of the file, e.g. a 1000-byte
            // file with _offset 100 gives 900 bytes; an _offset past the end makes the size
            // negative, which the catch turns into null.
            if (_maxCount <= 0)
            {
                FileChannel fc = fis.getChannel();
                data = new byte[(int) fc.size() - _offset];
            }
            else
            {
                data = new byte[_maxCount];
            }
            long skipped = 0;
            while (skipped < _offset)
            {
                // skip may return 0 before the end, so one byte is read instead, either to advance
                // or to detect end of file.
                long n = fis.skip(_offset - skipped);
                if (n <= 0)
                {
                    if (fis.read() < 0)
                    {
                        break;
                    }
                    n = 1;
                }
                skipped += n;
            }
            int total = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (total < data.length)
            {
                int n = fis.read(data, total, data.length - total);
                if (n < 0)
                {
                    break;
                }
                total += n;
            }
            // A file shorter than _maxCount yields a trimmed array rather than one padded with
            // zeros.
            if (total < data.length)
            {
                data = java.util.Arrays.copyOf(data, total);
            }
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            return null;
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                }
            }
        }
        return data;
    }
}
