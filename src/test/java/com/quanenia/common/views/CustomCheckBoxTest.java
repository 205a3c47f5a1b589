/*
 * Builds a CustomCheckBox in code and checks that it starts unchecked with the unchecked drawable,
 * then that one click checks it and swaps in the checked drawable. Robolectric's shadow tells
 * which resource each drawable came from.
 */
package com.quanenia.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quanenia.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new box starts unchecked and a click checks it. */
@RunWith(RobolectricTestRunner.class)
public class CustomCheckBoxTest {

    @Test
    public void aNewBoxIsUncheckedUntilClicked() {
        CustomCheckBox box = new CustomCheckBox(RuntimeEnvironment.getApplication());
        assertFalse(box.isChecked());
        assertEquals(R.drawable.lib_checkbox_uncheck, shadowOf(box.getDrawable()).getCreatedFromResId());
        // performClick goes through the view's click handling as a tap would.
        box.performClick();
        assertTrue(box.isChecked());
        assertEquals(R.drawable.lib_checkbox_checked, shadowOf(box.getDrawable()).getCreatedFromResId());
    }
}
