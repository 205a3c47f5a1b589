/*
 * Builds an ImageDialog from the application context and a dialog style, sets a message and reads
 * it back from the content view, then uses Robolectric's shadow to check which picture the image
 * view shows.
 */
package com.quanenia.studentloanfamilyinfo.utils.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.quanenia.studentloanfamilyinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image dialog shows its message, and the picture that goes with it, whatever constructor made it. */
@RunWith(RobolectricTestRunner.class)
public class ImageDialogTest {

    @Test
    public void aDialogMadeWithAThemeShowsItsMessage() {
        ImageDialog dialog = new ImageDialog(RuntimeEnvironment.getApplication(), R.style.full_screen_dialog2);
        dialog.setMessage("竞赛已结束");
        assertEquals("竞赛已结束", ((TextView) dialog.findViewById(R.id.dialog_img_content)).getText().toString());
        ImageView image = dialog.findViewById(R.id.dialog_img_image);
        // getCreatedFromResId gives the resource the drawable came from, so the picture is checked
        // without comparing bitmaps.
        assertEquals(R.mipmap.icon_already_over, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
