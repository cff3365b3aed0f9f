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

/**
 * A screen as a phone draws it (tests under native graphics): writes it to target/NAME.png, and checks that the
 * views the code fills are shown with a size, apart from each other.
 */
public final class Drawn {

    private Drawn() {
    }

    /** Writes the view (an activity's decor view or a dialog's window) to target/NAME.png. */
    public static void png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Each view is shown with a size (a text not wrapped a character a line), and no two overlap on screen. */
    public static void apart(View... views) {
        Rect[] rects = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            String name = name(view);
            rects[i] = new Rect();
            assertTrue(name + " is not shown", view.isShown() && view.getGlobalVisibleRect(rects[i]));
            assertTrue(name + " has no size: " + rects[i], rects[i].width() > 0 && rects[i].height() > 0);
            if (view instanceof TextView && ((TextView) view).getText().length() > 1) {
                TextView text = (TextView) view;
                assertTrue(name + " is cut or wrapped a character a line: " + text.getText(),
                        text.getLayout() != null && text.getLayout().getLineCount() < text.getText().length());
            }
            for (int j = 0; j < i; j++) {
                String other = name(views[j]);
                assertFalse(name + " " + rects[i] + " overlaps " + other + " " + rects[j], Rect.intersects(rects[i], rects[j]));
            }
        }
    }
}
