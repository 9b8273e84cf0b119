package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import dev.ralvizo.webvoice.app.MainActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * kind 24 reads the QR Code in an image (a shared or picked print/photo) on this thread. Its text is
 * the webvoice:// login link, handed to the activity as a VIEW intent, so the link card opens.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Uri uri;

    public IndexedRunnable(int kind, MainActivity activity, Uri uri) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        String text = null;
        try {
            // Bounds first, so a large photo is read at no more than about 1600 px a side.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1600) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap != null) {
                    text = decode(bitmap);
                }
            }
        } catch (Exception e) {
            text = null;
        }
        final String link = text;
        activity.runOnUiThread(() -> {
            if (!open(activity, link)) {
                Toast.makeText(activity, "Nenhum QR Code de login encontrado na imagem.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Opens a webvoice:// link through the activity's link parser; false for any other text. */
    public static boolean open(MainActivity activity, String link) {
        if (link == null || !link.startsWith("webvoice:")) {
            return false;
        }
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return true;
    }

    /** The text of the QR Code in the picture, or null when none is found. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, java.util.Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
