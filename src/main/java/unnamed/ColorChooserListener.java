package unnamed;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The colour dialog calls the activity that shows it through this.
 */
public interface ColorChooserListener extends ColorPickerDialogListener {
}
