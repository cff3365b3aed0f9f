/*
 * Inflates the phone-input layout under the app theme, binds it with PhoneInputBinding.bind and
 * checks the result. The binding must keep the inflated root, its views must carry the layout's
 * title text and id, and the country picker must resolve a country to its dialling prefix.
 */
package app.ui.binding6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.fentetix.bolt.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: the project's layout, inflated and bound by the first-commit binding. */
@RunWith(RobolectricTestRunner.class)
public class PhoneInputBindingTest {

    @Test
    public void bindsEveryViewOfThePhoneInputLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme goes on the context before inflating, because inflation reads theme attributes
        // from the context it is given.
        context.setTheme(R.style.AppTheme);
        // A null parent with attachToRoot false returns the layout's own top view, which bind must
        // hand back as its root.
        View root = LayoutInflater.from(context).inflate(R.layout.phone_input, null, false);

        PhoneInputBinding binding = PhoneInputBinding.bind(root);

        assertSame(root, binding.getRoot());
        assertEquals("Your phone number", binding.pickerTitle.getText().toString());
        assertEquals(0x7f0a020f, binding.phoneInput.getId());
        // Selecting by name code and then reading the code with its plus sign checks the picker's
        // lookup: US gives +1.
        binding.countryPicker.setCountryForNameCode("US");
        assertEquals("+1", binding.countryPicker.getSelectedCountryCodeWithPlus());
    }
}
