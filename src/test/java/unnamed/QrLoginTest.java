package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MainScreenTest.screen;
import static unnamed.TestSupport.click;
import static unnamed.TestSupport.find;
import static unnamed.TestSupport.idle;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import dev.ralvizo.webvoice.app.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrLoginTest {
    private static final String LINK = "webvoice://login?site=http%3A%2F%2F127.0.0.1%3A9&code=424242";

    /** A picture with this QR Code (or a blank one for null), as a photo of a screen would be. */
    private static Bitmap picture(String text) throws Exception {
        final Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        if (text != null) {
            final BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) if (m.get(x, y)) b.setPixel(x, y, Color.BLACK);
        }
        return b;
    }

    private static Uri image(String name, String text) throws Exception {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(text).compress(Bitmap.CompressFormat.PNG, 100, png);
        final Uri uri = Uri.parse("content://media/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private static DeepLink link(MainActivity a) {
        return (DeepLink) a.deepLinkState.getValue();
    }

    @Test
    public void sharedImageFillsCard() throws Exception {
        final Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image("qr.png", LINK));
        final MainActivity a = Robolectric.buildActivity(MainActivity.class, send).setup().get();
        waitFor(() -> link(a) != null);
        assertEquals("424242", link(a).code);
        assertEquals("http://127.0.0.1:9", link(a).site);
        assertNotNull(find(screen(a), "424242"));
    }

    @Test
    public void pickedImageFillsCardAndImageWithoutCodeSaysSo() throws Exception {
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ShadowActivity sa = shadowOf(a);
        click(screen(a), "ou escolher um print/foto do QR Code");
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image("blank.png", null)));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Nenhum QR Code de login encontrado na imagem.", ShadowToast.getTextOfLatestToast());
        assertNull(link(a));

        click(screen(a), "ou escolher um print/foto do QR Code");
        pick = sa.getNextStartedActivityForResult();
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image("qr.png", LINK)));
        waitFor(() -> link(a) != null);
        assertEquals("424242", link(a).code);
    }

    @Test
    public void cameraAsksPermissionThenScansUntilCodeFound() throws Exception {
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View s = screen(a);
        click(s, "Ler QR Code com a câmera");
        click(s, "Permitir câmera");
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(CameraFeed.isOpen());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(CameraFeed.isOpen());
        click(s, "Cancelar");
        assertFalse(CameraFeed.isOpen());
        assertNotNull(find(s, "Ler QR Code com a câmera"));

        click(s, "Ler QR Code com a câmera");
        assertTrue(CameraFeed.show(picture(null)));
        idle();
        assertNull(link(a));
        assertTrue(CameraFeed.isOpen());
        CameraFeed.show(picture(LINK));
        idle();
        assertEquals("424242", link(a).code);
        assertFalse(CameraFeed.isOpen());
        assertNotNull(find(s, "424242"));
    }
}
