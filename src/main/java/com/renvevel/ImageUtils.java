package com.renvevel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Arrays;

/**
 * Turns bitmaps into the printer's 1-bit rows. The printable width is maxImgPrintWidth dots
 * (384 for 48 mm paper, 576 for 72 mm); a row is maxImgPrintWidth / 8 bytes, the leftmost dot
 * in the most significant bit, 1 for a black dot.
 */
final class ImageUtils {
    private static int maxImgPrintWidth = 384;

    private ImageUtils() {
    }

    static int getMaxImgPrintWidth() {
        return maxImgPrintWidth;
    }

    static void setMaxImgPrintWidth(int width) {
        maxImgPrintWidth = width;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * One grey level per pixel, row after row: 0 is black, 255 (as a byte, -1) white.
     * Transparent parts count as white paper.
     */
    static byte[] bitmapToPixels(Bitmap bitmap) {
        int[] colors = onWhite(bitmap);
        byte[] pixels = new byte[colors.length];
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            pixels[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
        }
        return pixels;
    }

    /**
     * 1 for a dark pixel (grey level below 128), 0 for a light one.
     */
    static byte[] pixelsToBits(byte[] pixels) {
        byte[] bits = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            bits[i] = (byte) ((pixels[i] & 0xFF) < 128 ? 1 : 0);
        }
        return bits;
    }

    /**
     * Same dots as pixelsToBits, read from the reversed grey level (the ink, 255 - grey): 1 where
     * the ink reaches half.
     */
    static byte[] pixelsToBitsReversed(byte[] pixels) {
        byte[] bits = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            bits[i] = (byte) ((255 - (pixels[i] & 0xFF)) >= 128 ? 1 : 0);
        }
        return bits;
    }

    /**
     * An opaque ARGB_8888 copy on white, scaled down to the printable width if wider.
     */
    static Bitmap prepareBitmap(Bitmap bitmap) {
        if (bitmap.getWidth() > maxImgPrintWidth) {
            int height = Math.max(1, bitmap.getHeight() * maxImgPrintWidth / bitmap.getWidth());
            bitmap = scaleBitmap(bitmap, maxImgPrintWidth, height);
        }
        return Bitmap.createBitmap(onWhite(bitmap), bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * The bitmap placed on a white strip of the printable width: ALIGN_NORMAL at the left,
     * ALIGN_CENTER in the middle, ALIGN_OPPOSITE at the right.
     */
    static Bitmap alignBitmap(Bitmap bitmap, Layout.Alignment alignment) {
        Bitmap prepared = prepareBitmap(bitmap);
        int w = prepared.getWidth();
        int h = prepared.getHeight();
        int left = 0;
        if (alignment == Layout.Alignment.ALIGN_CENTER) {
            left = (maxImgPrintWidth - w) / 2;
        } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
            left = maxImgPrintWidth - w;
        }
        int[] src = new int[w * h];
        prepared.getPixels(src, 0, w, 0, 0, w, h);
        int[] dest = new int[maxImgPrintWidth * h];
        Arrays.fill(dest, Color.WHITE);
        for (int y = 0; y < h; y++) {
            System.arraycopy(src, y * w, dest, y * maxImgPrintWidth + left, w);
        }
        return Bitmap.createBitmap(dest, maxImgPrintWidth, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * The text laid out at the printable width, black on white.
     */
    static Bitmap textToBitmap(String text, Layout.Alignment alignment, TextPaint paint) {
        StaticLayout layout = new StaticLayout(text, paint, maxImgPrintWidth, alignment, 1.0f, 0.0f, false);
        Bitmap bitmap = Bitmap.createBitmap(maxImgPrintWidth, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * @return the decoded image, or null if the file is missing or not an image
     */
    static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    static Bitmap loadAlignedBitmap(String path, Layout.Alignment alignment) {
        Bitmap bitmap = loadBitmap(path);
        return bitmap == null ? null : alignBitmap(bitmap, alignment);
    }

    /**
     * The image as 1-bit rows (left-aligned), with no command bytes.
     */
    static byte[] imageToBytes(Bitmap bitmap) {
        return alignedImageToBytes(bitmap, Layout.Alignment.ALIGN_NORMAL);
    }

    static byte[] textImageToBytes(Bitmap bitmap) {
        return imageToBytes(bitmap);
    }

    /**
     * mode: 0 normal, 1 condensed (3/4 width), 2 expanded (3/2 width), 3 double height, 4 double
     * width. The result is cut to the printable width.
     */
    static byte[] styledTextImageToBytes(Bitmap bitmap, int mode) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        switch (mode) {
            case 1: w = w * 3 / 4; break;
            case 2: w = w * 3 / 2; break;
            case 3: h = h * 2; break;
            case 4: w = w * 2; break;
            default: break;
        }
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            bitmap = scaleBitmap(bitmap, Math.max(1, w), Math.max(1, h));
        }
        if (bitmap.getWidth() > maxImgPrintWidth) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, maxImgPrintWidth, bitmap.getHeight());
        }
        return imageToBytes(bitmap);
    }

    static byte[] alignedImageToBytes(Bitmap bitmap, Layout.Alignment alignment) {
        return toRows(alignBitmap(bitmap, alignment));
    }

    /**
     * The aligned image as GS v 0 raster commands, one per dot row: 1D 76 30 00, bytes per row
     * (low, high), 01 00, then the row.
     */
    static byte[] alignedImageToRaster(Bitmap bitmap, Layout.Alignment alignment, int len) {
        byte[] rows = alignedImageToBytes(bitmap, alignment);
        int lineBytes = maxImgPrintWidth / 8;
        int lines = rows.length / lineBytes;
        byte[] dest = new byte[lines * (lineBytes + 8)];
        int d = 0;
        for (int i = 0; i < lines; i++) {
            byte[] header = {0x1d, 0x76, 0x30, 0, (byte) lineBytes, (byte) (lineBytes >> 8), 1, 0};
            System.arraycopy(header, 0, dest, d, 8);
            System.arraycopy(rows, i * lineBytes, dest, d + 8, lineBytes);
            d += lineBytes + 8;
        }
        return dest;
    }

    /**
     * Packs a bitmap of the printable width into width / 8 bytes a row.
     */
    private static byte[] toRows(Bitmap bitmap) {
        int lineBytes = bitmap.getWidth() / 8;
        byte[] bits = pixelsToBits(bitmapToPixels(bitmap));
        byte[] rows = new byte[lineBytes * bitmap.getHeight()];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < lineBytes * 8; x++) {
                if (bits[y * bitmap.getWidth() + x] == 1) {
                    rows[y * lineBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return rows;
    }

    /**
     * The pixels of the bitmap, row after row, with any transparency blended onto white.
     */
    private static int[] onWhite(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] colors = new int[w * h];
        bitmap.getPixels(colors, 0, w, 0, 0, w, h);
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            int a = Color.alpha(c);
            colors[i] = Color.rgb(255 - a * (255 - Color.red(c)) / 255,
                    255 - a * (255 - Color.green(c)) / 255,
                    255 - a * (255 - Color.blue(c)) / 255);
        }
        return colors;
    }
}
