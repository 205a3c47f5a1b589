/*
 * Runs PortraitCameraAvatorFragmentF on Robolectric's shadow camera. The test registers a back and
 * a front camera, starts the fragment with the Bundle keys the app uses, and fakes the preview
 * surface and the permission grant. It then drives focus, shutter and confirm. An RxBus subscriber
 * collects everything posted, and the test checks that Events.MeAvator carries the requested path
 * and that the file on disk has the scaled size. Camera info is cleared after each test because
 * ShadowCamera holds it in static state.
 */
package com.quanenia.studentloanfamilyinfo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.enumeration.CameraFacingType;
import com.quanenia.studentloanfamilyinfo.enumeration.MediaAction;
import com.quanenia.studentloanfamilyinfo.enumeration.MediaType;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The camera screen, started as PickImageFragmentMeAvatorF starts it, takes a
 * picture with the device's camera, shows it, and hands its file on in Events.MeAvator.
 */
public class CameraScreenTest extends AppTestBase {

    @After
    public void forgetCameras() {
        // Without this the two cameras added here would still be registered in the next test.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void aPictureTakenIsShownAndOnConfirmItsFileIsPosted() throws Exception {
        // Id 0 is the back camera with orientation 90 and id 1 the front with 270, so the
        // assertions below can tell which was opened.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        MainActivity activity = startMain();
        // Autofocus is declared on the package manager. The shutter below then waits on an
        // autofocus callback the test fires by hand.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
        final List<Object> posted = new ArrayList<>();
        // Subscribed before the screen starts so no event posted during the flow is missed;
        // disposed once the confirm has been handled.
        Disposable bus = RxBus.get().toObservable().subscribe(posted::add);

        // As PickImageFragmentMeAvatorF.take() starts it
        String path = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator
                + "Camera" + File.separator + System.currentTimeMillis() + ".jpg";
        // These four keys and values mirror the arguments the app passes when it starts the camera
        // screen.
        Bundle args = new Bundle();
        args.putString("media file path key", path);
        args.putSerializable("media type key", MediaType.NormalPicture);
        args.putSerializable("media action key", MediaAction.CREATE_MEDIA);
        args.putSerializable("media face type key", CameraFacingType.CAMERA_FACING_BACK);
        MainFragment mainFragment = activity.findFragment(MainFragment.class);
        mainFragment.start(BaseFragmentForApp.newInstance(PortraitCameraAvatorFragmentF.class, args));
        idle();
        PortraitCameraAvatorFragmentF screen = activity.findFragment(PortraitCameraAvatorFragmentF.class);
        View view = screen.getView();

        // The device makes the preview surface; the camera waits for the permissions it asks for
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) view.findViewById(R.id.lib_camera_surface_view)).getFakeSurfaceHolder();
        // Loops over a copy so callbacks added or removed while surfaceCreated runs do not disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // No camera is opened yet, because the CAMERA permission has only been requested, not
        // granted.
        assertNull(screen.takePictureCamera);
        String[] perms = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, perms[0]);
        // Granted in the system prompt, the back camera opens on that surface
        shadowOf(activity.getApplication()).grantPermissions(perms);
        // Request code 1 with an int array of zeros, and 0 is PackageManager.PERMISSION_GRANTED,
        // so every requested permission reads as granted.
        screen.onRequestPermissionsResult(1, perms, new int[perms.length]);
        Camera camera = screen.takePictureCamera;
        // Id 0 matches the back facing type in the arguments.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        // The display orientation of 90 comes from the back camera's CameraInfo added above.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        // The device (stubs/device) takes a 1500 by 2000 picture
        Camera.Parameters params = camera.getParameters();
        // Fixes the picture size so the written file's dimensions can be predicted below.
        params.setPictureSize(1500, 2000);
        camera.setParameters(params);
        // The shutter focuses the camera first, then takes the picture
        view.findViewById(R.id.lib_view_take_picture_toolbox_right_button).performClick();
        // Reports focus success, which lets the screen go on to take the picture.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        final ImageView shown = view.findViewById(R.id.lib_view_take_picture_finished_preview_image_view);
        waitUntil("the picture shown", () -> shown.getDrawable() != null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.lib_view_take_ok_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.lib_view_take_picture_view).getVisibility());

        view.findViewById(R.id.lib_view_take_picture_finished_toolbox_right_button).performClick();
        idle();
        bus.dispose();
        Events.MeAvator event = null;
        // Keeps the last MeAvator among everything posted, ignoring other event types.
        for (Object o : posted) {
            if (o instanceof Events.MeAvator) {
                event = (Events.MeAvator) o;
            }
        }
        assertNotNull("Events.MeAvator posted", event);
        assertEquals(path, event.mBundle.getString("media file path key"));
        // Written as a JPEG scaled to 1000 pixels high
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Scaling 1500 by 2000 to 1000 high keeps the 3:4 ratio: 1500 × 1000 / 2000 = 750 wide.
        assertEquals(750, bounds.outWidth);
        assertEquals(1000, bounds.outHeight);
        // Confirming also closes the camera screen.
        assertNull("the camera screen is left", activity.findFragment(PortraitCameraAvatorFragmentF.class));
    }

    /**
     * Registers one camera with ShadowCamera under the given id; cleared again by forgetCameras.
     */
    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }
}
