/*
 * Tests the Me tab's avatar flow: tapping the avatar offers a two-item chooser, the camera item
 * leads to Durban's crop activity, and the crop result is uploaded to the StubServer and shown.
 * Crop results are faked as Intents listing file paths under CROP_OUTPUT, built by cropResult from
 * pictures that picture copies into the cache directory. headImage asks the server what it stores
 * for the user, so uploads are checked from the server's side. Request codes 200 and 300 are fed
 * straight into MeFragment.onActivityResult, for a crop result and for a picked image.
 */
package com.quanenia.studentloanfamilyinfo.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonElement;
import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.yanzhenjie.durban.DurbanActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * A new avatar taken with the camera, cropped with Durban and uploaded to the
 * stand-in server, and the crop result that the upload sends.
 */
public class AvatarTest extends AppTestBase {

    /** Where Durban puts its input paths and its results. */
    private static final String CROP_INPUT = "AlbumCrop.KEY_INPUT_PATH_ARRAY";
    /**
     * Literal extra keys; cropResult and cropInput only work while these match the keys Durban
     * uses.
     */
    private static final String CROP_OUTPUT = "AlbumCrop.KEY_OUTPUT_IMAGE_LIST";

    @Test
    public void aTakenPhotoIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        User user = MeScreens.loggedIn(server, "13900000041", "abc123");
        MainActivity activity = startMain();
        final MeFragment me = MeScreens.openMeTab(activity);
        // Granted before the tap so the camera path does not stop at a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        me.userAvatarImageView.performClick();
        idle();
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The chooser must list exactly these two items in this order; clicking item 0 takes the
        // camera path the test follows.
        assertEquals(Arrays.asList("拍照", "从相册选择"), Arrays.asList(choice.getItems()));
        choice.clickOnItem(0);
        idle();

        // The camera step ends by starting the crop activity for a result. Its first input path
        // must be an existing file, so the photo is on disk before cropping.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DurbanActivity.class.getName(), crop.intent.getComponent().getClassName());
        // resolveActivity returns null unless the manifest declares the crop activity, so this
        // checks it could really start.
        assertNotNull("crop screen declared", activity.getPackageManager().resolveActivity(crop.intent, 0));
        assertTrue("the photo is cropped", new File(crop.intent.getStringArrayListExtra(CROP_INPUT).get(0)).isFile());

        File cropped = picture(activity, "person1.png");
        // Delivers the fake crop result to the activity as if the crop screen had finished with
        // RESULT_OK.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropResult(cropped));
        waitUntil("the new head image shown", () -> me.userAvatarImageView.getDrawable() instanceof BitmapDrawable);
        // The stored URL must start with img/head- followed by this user's custId, which ties the
        // upload to the logged-in user.
        assertTrue(headImage(user).getAsString().startsWith(server.baseUrl() + "img/head-" + user.getCustId()));
    }

    @Test
    public void theFirstCropResultIsTheFileUploaded() throws Exception {
        final User user = MeScreens.loggedIn(server, "13900000042", "abc123");
        MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        File first = picture(activity, "person1.png");
        File second = picture(activity, "person2.png");

        // Two crop results are passed, and the bytes served at the stored URL must equal the first
        // file's bytes, not the second's.
        me.onActivityResult(200, Activity.RESULT_OK, cropResult(first, second));
        // The server's data stays JSON null until an upload arrives, so the poll ends once the
        // asynchronous upload is stored.
        waitUntil("uploaded", () -> !headImage(user).isJsonNull());
        assertArrayEquals(Files.readAllBytes(first.toPath()), MeScreens.get(headImage(user).getAsString()));
    }

    /** A picked image is cropped from its row's file path; a row without one is not taken for the last. */
    @Test
    public void aPickedImageIsCroppedFromItsOwnRow() throws Exception {
        MainActivity activity = startMain();
        MeFragment me = MeScreens.openMeTab(activity);
        final File first = picture(activity, "person1.png");
        // The provider under the media.test authority answers every query with one row. For id 1
        // that row has a DATA column holding a real file path; for any other id it has only a
        // display name.
        ShadowContentResolver.registerProviderInternal("media.test", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                boolean withPath = uri.getLastPathSegment().equals("1");
                MatrixCursor row = new MatrixCursor(new String[]{withPath ? MediaStore.Images.Media.DATA : "_display_name"});
                row.addRow(new Object[]{withPath ? first.getAbsolutePath() : "2.png"});
                return row;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });

        // With a DATA path in the row, the crop starts from that file path.
        me.onActivityResult(300, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.test/1")));
        assertEquals(first.getAbsolutePath(), cropInput(activity));
        // The row for id 2 has no path, so the crop input must be the URI string itself and not
        // the path from the previous pick.
        me.onActivityResult(300, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.test/2")));
        assertEquals("content://media.test/2", cropInput(activity));
    }

    private static String cropInput(Activity activity) {
        // getNextStartedActivityForResult takes the intent off the queue, so each call reads the
        // crop started by the latest onActivityResult.
        return shadowOf(activity).getNextStartedActivityForResult().intent.getStringArrayListExtra(CROP_INPUT).get(0);
    }

    /** The head image URL the server holds for the user (form post cust/headImg). */
    private static JsonElement headImage(User user) {
        // Posts only the user's token; the stored head image URL is read from the reply's data
        // field.
        return MeScreens.post(server, "cust/headImg", user.getToken()).get("data");
    }

    private static Intent cropResult(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        return new Intent().putStringArrayListExtra(CROP_OUTPUT, paths);
    }

    /** A picture file as the crop screen leaves one, from the server's data pictures. */
    private static File picture(Activity activity, String name) throws Exception {
        // REPLACE_EXISTING lets the same name be copied again when a test or a later test asks for
        // the same picture.
        File f = new File(activity.getCacheDir(), "crop_" + name);
        try (InputStream in = AvatarTest.class.getResourceAsStream("/server/img/" + name)) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }
}
