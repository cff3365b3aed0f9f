/*
 * Renders views into ARGB bitmaps and checks what was drawn. bitmap() draws a view tree onto a
 * canvas, png() saves images under target, and middle(), apart() and readable() assert on colours
 * and on where views sit on screen. Positions come from getGlobalVisibleRect, so the views must be
 * laid out and attached under the given root. readable() measures contrast from the relative
 * luminance of sRGB colours.
 */
package com.fentetix.bolt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A screen as a phone draws it (tests under native graphics): writes it to target/NAME.png, and checks that the
 * views the code fills are shown with a size, apart from each other.
 */
public final class Drawn {

    private Drawn() {
    }

    /** The view (an activity's decor view, a dialog's window or a panel alone) as a phone draws it, with nothing beneath. */
    public static Bitmap bitmap(View root) {
        // Sizes are clamped to at least 1 because createBitmap rejects a zero width or height,
        // which a view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the view (an activity's decor view or a dialog's window) to target/NAME.png. */
    public static void png(View root, String name) throws Exception {
        png(bitmap(root), name);
    }

    /** Writes the image (a marker's art, say) to target/NAME.png. */
    public static void png(Bitmap bitmap, String name) throws Exception {
        // The target directory must already exist, because FileOutputStream does not create it;
        // PNG is lossless, so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The colour drawn at the middle of the view, the whole screen (root) drawn as a phone draws it. */
    public static int middle(View root, View view) {
        Bitmap bitmap = bitmap(root);
        Rect box = new Rect();
        assertTrue(name(view) + " is not shown", view.getGlobalVisibleRect(box));
        // Global coordinates are relative to the window's root view, so they index the bitmap
        // correctly when root is that view.
        return bitmap.getPixel(box.centerX(), box.centerY());
    }

    private static String name(View view) {
        // Failure messages use the view's resource entry name, or its class name for a view
        // without an id.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Each view is shown with a size (a text not wrapped a character a line), and no two overlap on screen. */
    public static void apart(View... views) {
        Rect[] rects = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            String name = name(view);
            rects[i] = new Rect();
            // Checks run in order for each view: shown and visible, a non-empty rect, the text
            // layout, then overlap with every earlier view; the first failure stops the test.
            assertTrue(name + " is not shown", view.isShown() && view.getGlobalVisibleRect(rects[i]));
            assertTrue(name + " has no size: " + rects[i], rects[i].width() > 0 && rects[i].height() > 0);
            if (view instanceof TextView && ((TextView) view).getText().length() > 1) {
                TextView text = (TextView) view;
                assertTrue(name + " is cut or wrapped a character a line: " + text.getText(),
                        text.getLayout() != null && text.getLayout().getLineCount() < text.getText().length());
            }
            // Comparing only with earlier views checks each pair once, so n views give n(n-1)/2
            // checks.
            for (int j = 0; j < i; j++) {
                String other = name(views[j]);
                // Rect.intersects needs a strict overlap, so two views that only share an edge
                // count as apart.
                assertFalse(name + " " + rects[i] + " overlaps " + other + " " + rects[j], Rect.intersects(rects[i], rects[j]));
            }
        }
    }

    /**
     * The text stands out from what is drawn behind it: within its box, drawn as a phone draws the whole screen (root),
     * some pixel has a contrast of at least 3 to the box's most common colour (its background), which is returned.
     */
    public static int readable(View root, TextView text) {
        Bitmap bitmap = bitmap(root);
        Rect box = new Rect();
        // The box is clipped to the root's size so the pixel loop stays inside the bitmap; a box
        // wholly outside makes intersect return false, and the assertion fails.
        assertTrue(name(text) + " is not shown", text.isShown() && text.getGlobalVisibleRect(box) && box.intersect(0, 0, root.getWidth(), root.getHeight()));
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = box.left; x < box.right; x++) {
            for (int y = box.top; y < box.bottom; y++) {
                counts.merge(bitmap.getPixel(x, y), 1, Integer::sum);
            }
        }
        // The most frequent colour in the box is taken as its background.
        int background = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        // The strongest contrast of any colour in the box against that background; the background
        // itself scores 1, so a box of one colour always fails.
        double most = counts.keySet().stream().mapToDouble(pixel -> contrast(pixel, background)).max().getAsDouble();
        assertTrue(name(text) + " \"" + text.getText() + "\" barely shows on " + Integer.toHexString(background) + ": contrast " + most, most >= 3);
        return background;
    }

    /** The contrast ratio of two colours, 1 (the same) to 21 (black on white). */
    public static double contrast(int a, int b) {
        double la = luminance(a);
        double lb = luminance(b);
        // Adding 0.05 to both values keeps black from dividing by zero: white on black is (1 +
        // 0.05) / (0 + 0.05) = 21.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color) {
        // Alpha is ignored; only the red, green and blue bytes are read, each scaled to 0..1.
        double[] c = {(color >> 16 & 0xff) / 255.0, (color >> 8 & 0xff) / 255.0, (color & 0xff) / 255.0};
        for (int i = 0; i < 3; i++) {
            // Undoes the sRGB gamma curve: low channel values scale linearly, and the rest follow
            // the 2.4 power curve.
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        // Green weighs most, then red, then blue; pure white gives 0.2126 + 0.7152 + 0.0722 = 1.
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
